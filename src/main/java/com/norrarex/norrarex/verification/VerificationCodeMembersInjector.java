/*
 * Copies four dependencies into the public @Inject fields of VerificationCodeActivity.
 * injectMembers casts the instance and calls injectFields, which asks each provider once per
 * injection in this order: presenter, navigator, tracker, fragment injector. The static setters
 * write the fields directly, so those fields must stay public and non-final.
 */
package com.norrarex.norrarex.verification;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.app.navigation.Navigator;
import com.norrarex.norrarex.phoneverification.PhoneVerificationContract;
import com.norrarex.norrarex.services.ExperimentService;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;

public final class VerificationCodeMembersInjector implements MembersInjector {
    private Provider<PhoneVerificationContract.PhoneVerificationPresenter> presenterProvider;
    private Provider<Navigator> appNavigatorProvider;
    private Provider<ExperimentService> trackerProvider;
    private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    @Override
    public void injectMembers(Object instance) {
        // An instance that is not a VerificationCodeActivity throws ClassCastException.
        this.injectFields((VerificationCodeActivity) instance);
    }

    public void injectFields(@NotNull VerificationCodeActivity instance) {
        // Each get() runs once per injection. Whether two activities share an instance depends on
        // how each provider is scoped.
        setPresenter(instance, this.presenterProvider.get());
        setAppNavigator(instance, this.appNavigatorProvider.get());
        setTracker(instance, this.trackerProvider.get());
        setFragmentInjector(instance, this.fragmentInjectorProvider.get());
    }

    public static void setPresenter(@NotNull VerificationCodeActivity instance, @NotNull PhoneVerificationContract.PhoneVerificationPresenter presenter) {
        // A plain field write, which the activity's getPresenter later checks for null.
        instance.presenter = presenter;
    }

    public static void setAppNavigator(@NotNull VerificationCodeActivity instance, @NotNull Navigator appNavigator) {
        instance.appNavigator = appNavigator;
    }

    public static void setTracker(@NotNull VerificationCodeActivity instance, @NotNull ExperimentService tracker) {
        instance.tracker = tracker;
    }

    public static void setFragmentInjector(@NotNull VerificationCodeActivity instance, @NotNull DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }
}

package com.norrarex.norrarex.ui.activities;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.presenter.passcode.PasscodeRegistrationContracts.PasscodeRegistrationPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Members injector for SetPassCodeActivity. The presenter is set before the fragment injector, one
 * get() per provider each time.
 */
public final class SetPassCodeActivityInjector implements MembersInjector {
    private Provider<PasscodeRegistrationPresenter> presenterProvider;
    private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    public SetPassCodeActivityInjector(Provider<PasscodeRegistrationPresenter> presenterProvider, Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
        this.presenterProvider = presenterProvider;
        this.fragmentInjectorProvider = fragmentInjectorProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        // Any instance that is not a SetPassCodeActivity throws ClassCastException.
        injectFields((SetPassCodeActivity) instance);
    }

    public void injectFields(SetPassCodeActivity setPassCodeActivity) {
        setPresenter(setPassCodeActivity, presenterProvider.get());
        setFragmentInjector(setPassCodeActivity, fragmentInjectorProvider.get());
    }

    public static void setPresenter(SetPassCodeActivity setPassCodeActivity, PasscodeRegistrationPresenter presenter) {
        setPassCodeActivity.presenter = presenter;
    }

    public static void setFragmentInjector(SetPassCodeActivity setPassCodeActivity, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        setPassCodeActivity.fragmentInjector = fragmentInjector;
    }
}

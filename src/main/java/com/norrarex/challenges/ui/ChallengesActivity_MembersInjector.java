/*
 * Dagger members injector for ChallengesActivity. injectMembers calls injectFields, which takes
 * one value from each of the three providers and assigns it through the static setters: the
 * fragment injector first, then the SupportService, then the presenter. The static setters write
 * the activity's fields directly, so those fields must be reachable from this class.
 */
package com.norrarex.challenges.ui;

import androidx.fragment.app.Fragment;

import com.norrarex.challenges.seasons.ChallengesContract;
import com.norrarex.norrarex.connectivity.support.SupportService;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ChallengesActivity_MembersInjector implements MembersInjector<ChallengesActivity> {
    private Provider<DispatchingAndroidInjector<Fragment>> dispatchingInjectorProvider;
    private Provider<SupportService> factoryProvider;
    private Provider<ChallengesContract.ChallengesPresenter> presenterProvider;

    @Override
    public void injectMembers(ChallengesActivity instance) {
        injectFields(instance);
    }

    public static void injectDispatchingInjector(ChallengesActivity instance, DispatchingAndroidInjector<Fragment> value) {
        instance.fragmentInjector = value;
    }

    public static void injectFactory(ChallengesActivity instance, SupportService value) {
        instance.zendeskService = value;
    }

    public static void injectPresenter(ChallengesActivity instance, ChallengesContract.ChallengesPresenter value) {
        instance.presenter = value;
    }

    public void injectFields(ChallengesActivity instance) {
        injectDispatchingInjector(instance, this.dispatchingInjectorProvider.get());
        injectFactory(instance, this.factoryProvider.get());
        injectPresenter(instance, this.presenterProvider.get());
    }
}

/*
 * Performs Dagger member injection for PrizeActivity, assigning a SupportService and a fragment
 * injector. injectMembers casts the target, and injectFields passes one value from each provider
 * to a static setter.
 */
package com.norrarex.norrarex.ui.activities;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.connectivity.support.SupportService;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PrizeActivityInjector implements MembersInjector {
    private Provider<SupportService> zendeskServiceProvider;
    private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    @Override
    public void injectMembers(Object instance) {
        // Any other type throws ClassCastException before either field is set.
        injectFields((PrizeActivity) instance);
    }

    public void injectFields(PrizeActivity prizeActivity) {
        setZendeskService(prizeActivity, zendeskServiceProvider.get());
        // The fragment injector is set after the support service; if the first get() throws, this
        // field stays unset.
        setFragmentInjector(prizeActivity, fragmentInjectorProvider.get());
    }

    public static void setZendeskService(PrizeActivity prizeActivity, SupportService zendeskService) {
        prizeActivity.zendeskService = zendeskService;
    }

    public static void setFragmentInjector(PrizeActivity prizeActivity, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        prizeActivity.fragmentInjector = fragmentInjector;
    }
}

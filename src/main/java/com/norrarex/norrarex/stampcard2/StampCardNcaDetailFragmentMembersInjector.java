/*
 * Assigns the fragment's four injected fields from Dagger providers. injectMembers takes one
 * instance from each provider in a fixed order and writes it to the matching public field, which
 * is why those fields are not private. The static methods set one field each, so a caller can
 * inject a field alone with a ready value.
 */
package com.norrarex.norrarex.stampcard2;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import com.norrarex.norrarex.activitymodules.Navigator;

public final class StampCardNcaDetailFragmentMembersInjector implements MembersInjector<StampCardNcaDetailFragment> {

    private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
    private Provider<StampCardDetailPresenter> presenter;
    private Provider<Navigator> userSession;
    private Provider<RetailerAnalytics> analytics;

    /**
     * The presenter provider needs the fragment as view and as lifecycle source, which the
     * subcomponent has already bound.
     */
    @Override
    public void injectMembers(StampCardNcaDetailFragment instance) {
        injectFragmentInjector(instance, fragmentInjector.get());
        injectPresenter(instance, presenter.get());
        injectUserSession(instance, userSession.get());
        injectAnalytics(instance, analytics.get());
    }

    /**
     * Each setter is a plain field write, and a later call overwrites the earlier value.
     */
    public static void injectFragmentInjector(StampCardNcaDetailFragment instance,
                                              DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

    public static void injectPresenter(StampCardNcaDetailFragment instance, StampCardDetailPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectUserSession(StampCardNcaDetailFragment instance, Navigator userSession) {
        instance.userSession = userSession;
    }

    public static void injectAnalytics(StampCardNcaDetailFragment instance, RetailerAnalytics analytics) {
        instance.analytics = analytics;
    }
}

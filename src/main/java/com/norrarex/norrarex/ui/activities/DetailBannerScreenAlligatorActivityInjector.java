/*
 * Performs Dagger member injection for DetailBannerScreenAlligatorActivity, giving it an
 * announcement presenter, an AppConfigService2 and a fragment injector. The constructor keeps
 * three providers. injectMembers casts the target, and injectFields pulls one value from each
 * provider and writes it through the matching static setter.
 */
package com.norrarex.norrarex.ui.activities;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.presentation.announcement.AnnouncementContract;
import com.norrarex.norrarex.services.AppConfigService2;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DetailBannerScreenAlligatorActivityInjector implements MembersInjector {
    private Provider<AnnouncementContract.Presenter> presenterProvider;
    private Provider<AppConfigService2> appConfigServiceProvider;
    private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    /**
     * Takes the providers in the order presenter, config service, fragment injector; each has a
     * distinct type, so the compiler rejects a swapped pair.
     */
    public DetailBannerScreenAlligatorActivityInjector(Provider<AnnouncementContract.Presenter> presenterProvider, Provider<AppConfigService2> appConfigServiceProvider, Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
        this.presenterProvider = presenterProvider;
        this.appConfigServiceProvider = appConfigServiceProvider;
        this.fragmentInjectorProvider = fragmentInjectorProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        injectFields((DetailBannerScreenAlligatorActivity) instance);
    }

    /**
     * Order is presenter, then config service, then fragment injector; a get() that throws leaves
     * the later fields unset.
     */
    public void injectFields(DetailBannerScreenAlligatorActivity detailBannerScreenAlligatorActivity) {
        setPresenter(detailBannerScreenAlligatorActivity, presenterProvider.get());
        setAppConfigService(detailBannerScreenAlligatorActivity, appConfigServiceProvider.get());
        setFragmentInjector(detailBannerScreenAlligatorActivity, fragmentInjectorProvider.get());
    }

    public static void setPresenter(DetailBannerScreenAlligatorActivity detailBannerScreenAlligatorActivity, AnnouncementContract.Presenter presenter) {
        detailBannerScreenAlligatorActivity.presenter = presenter;
    }

    public static void setAppConfigService(DetailBannerScreenAlligatorActivity detailBannerScreenAlligatorActivity, AppConfigService2 appConfigService) {
        detailBannerScreenAlligatorActivity.appConfigService = appConfigService;
    }

    /**
     * Public and static, so the field can be set on its own without a provider.
     */
    public static void setFragmentInjector(DetailBannerScreenAlligatorActivity detailBannerScreenAlligatorActivity, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        detailBannerScreenAlligatorActivity.fragmentInjector = fragmentInjector;
    }
}

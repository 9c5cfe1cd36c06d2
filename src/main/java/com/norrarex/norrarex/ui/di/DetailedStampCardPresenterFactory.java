/*
 * Produces StampCardPresenter through DetailedStampCardActivityModule.providePresenter. get()
 * calls createPresenter(), which passes the stored module and four providers to the static
 * provider overload. That overload resolves them and calls the overload that invokes the module.
 * No result is cached, so each get() builds a fresh presenter.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.lib.io.api.RetailerSpaceApi;
import com.norrarex.norrarex.stamp.StampCardContract.StampCardPresenter;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.analytics.ScreenAwareTracker;
import com.norrarex.norrarex.ui.activities.DetailedStampCardAlligatorActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DetailedStampCardPresenterFactory implements Factory {
    private DetailedStampCardActivityModule module;
    private Provider<DetailedStampCardAlligatorActivity> activityProvider;
    /**
     * The three service providers are passed in the order providePresenter declares its
     * parameters: tracker, app config service, then retailer API.
     */
    private Provider<ScreenAwareTracker> mixPanelServiceInterfaceProvider;
    private Provider<AppConfigService> appConfigServiceInterfaceProvider;
    private Provider<RetailerSpaceApi> retailerRequesterProvider;

    @Override
    public Object get() {
        return createPresenter();
    }

    public StampCardPresenter createPresenter() {
        return createPresenter(this.module, this.activityProvider, this.mixPanelServiceInterfaceProvider, this.appConfigServiceInterfaceProvider, this.retailerRequesterProvider);
    }

    public static StampCardPresenter createPresenter(DetailedStampCardActivityModule module,
                                                     Provider<DetailedStampCardAlligatorActivity> activityProvider,
                                                     Provider<ScreenAwareTracker> mixPanelServiceInterfaceProvider,
                                                     Provider<AppConfigService> appConfigServiceInterfaceProvider,
                                                     Provider<RetailerSpaceApi> retailerRequesterProvider) {
        // Every provider is asked for a value on each call, left to right. The activity comes
        // first, so a failure there prevents the services from being resolved.
        return createPresenter(module, activityProvider.get(), mixPanelServiceInterfaceProvider.get(), appConfigServiceInterfaceProvider.get(), retailerRequesterProvider.get());
    }

    public static StampCardPresenter createPresenter(DetailedStampCardActivityModule module,
                                                     DetailedStampCardAlligatorActivity activity,
                                                     ScreenAwareTracker mixPanelServiceInterface,
                                                     AppConfigService appConfigServiceInterface,
                                                     RetailerSpaceApi retailerRequester) {
        // A null module result is rejected with NullPointerException and this message.
        return Preconditions.checkNotNull(module.providePresenter(activity, mixPanelServiceInterface, appConfigServiceInterface, retailerRequester), "Cannot return null from a non-@Nullable @Provides method");
    }
}

package com.norrarex.norrarex.ui.di;

import com.norrarex.lib.io.api.ActivityApi;
import com.norrarex.lib.io.api.PointsApi;
import com.norrarex.norrarex.data.AppDataSource;
import com.norrarex.norrarex.presentation.points.PointsContract;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.services.LocationStatus;
import com.norrarex.norrarex.analytics.ScreenAwareTracker;
import com.norrarex.norrarex.ui.activities.DetailedPointRewardsAlligatorActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Resolves the seven points-screen dependencies from their providers, then delegates construction
 * to DetailedPointRewardsActivityModule.providePresenter.
 */
public final class DetailedPointRewardsPresenterFactory implements Factory {
    private DetailedPointRewardsActivityModule module;
    private Provider<DetailedPointRewardsAlligatorActivity> activityProvider;
    private Provider<PointsApi> pointsRequesterProvider;
    private Provider<ScreenAwareTracker> mixPanelServiceInterfaceProvider;
    private Provider<LocationStatus> connectivityServiceInterfaceProvider;
    private Provider<AppConfigService> appConfigServiceInterfaceProvider;
    private Provider<AppDataSource> interactorProvider;
    private Provider<ActivityApi> activityFeedRequesterProvider;

    public DetailedPointRewardsPresenterFactory(DetailedPointRewardsActivityModule module, Provider<DetailedPointRewardsAlligatorActivity> activityProvider, Provider<PointsApi> pointsRequesterProvider, Provider<ScreenAwareTracker> mixPanelServiceInterfaceProvider, Provider<LocationStatus> connectivityServiceInterfaceProvider, Provider<AppConfigService> appConfigServiceInterfaceProvider, Provider<AppDataSource> interactorProvider, Provider<ActivityApi> activityFeedRequesterProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.pointsRequesterProvider = pointsRequesterProvider;
        this.mixPanelServiceInterfaceProvider = mixPanelServiceInterfaceProvider;
        this.connectivityServiceInterfaceProvider = connectivityServiceInterfaceProvider;
        this.appConfigServiceInterfaceProvider = appConfigServiceInterfaceProvider;
        this.interactorProvider = interactorProvider;
        this.activityFeedRequesterProvider = activityFeedRequesterProvider;
    }

    /**
     * Factory is used raw, so get() is typed Object even though it always returns a
     * PointsContract.Presenter.
     */
    @Override
    public Object get() {
        return createPresenter();
    }

    /**
     * Reads the module and all seven providers from the fields, so each must be non-null before
     * the first call.
     */
    public PointsContract.Presenter createPresenter() {
        return createPresenter(this.module, this.activityProvider, this.pointsRequesterProvider, this.mixPanelServiceInterfaceProvider, this.connectivityServiceInterfaceProvider, this.appConfigServiceInterfaceProvider, this.interactorProvider, this.activityFeedRequesterProvider);
    }

    /**
     * Each provider's get() is called once per presenter, left to right as Java evaluates
     * arguments. Unscoped dependencies are therefore created fresh for every presenter.
     */
    public static PointsContract.Presenter createPresenter(DetailedPointRewardsActivityModule module,
                                            Provider<DetailedPointRewardsAlligatorActivity> activityProvider,
                                            Provider<PointsApi> pointsRequesterProvider,
                                            Provider<ScreenAwareTracker> mixPanelServiceInterfaceProvider,
                                            Provider<LocationStatus> connectivityServiceInterfaceProvider,
                                            Provider<AppConfigService> appConfigServiceInterfaceProvider,
                                            Provider<AppDataSource> interactorProvider,
                                            Provider<ActivityApi> activityFeedRequesterProvider) {
        return createPresenter(module, activityProvider.get(), pointsRequesterProvider.get(), mixPanelServiceInterfaceProvider.get(), connectivityServiceInterfaceProvider.get(), appConfigServiceInterfaceProvider.get(), interactorProvider.get(), activityFeedRequesterProvider.get());
    }

    /**
     * Lets callers pass ready instances instead of providers. A null presenter from the module
     * becomes a NullPointerException with this message.
     */
    public static PointsContract.Presenter createPresenter(DetailedPointRewardsActivityModule module,
                                            DetailedPointRewardsAlligatorActivity activity,
                                            PointsApi pointsRequester,
                                            ScreenAwareTracker mixPanelServiceInterface,
                                            LocationStatus connectivityServiceInterface,
                                            AppConfigService appConfigServiceInterface,
                                            AppDataSource interactor,
                                            ActivityApi activityFeedRequester) {
        return Preconditions.checkNotNull(module.providePresenter(activity, pointsRequester, mixPanelServiceInterface, connectivityServiceInterface, appConfigServiceInterface, interactor, activityFeedRequester), "Cannot return null from a non-@Nullable @Provides method");
    }
}

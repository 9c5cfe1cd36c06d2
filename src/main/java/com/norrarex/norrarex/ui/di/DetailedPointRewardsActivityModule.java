/*
 * Builds the points rewards presenter by hand from the activity and six services, rather than
 * letting Dagger construct PointsPresenter. The method carries no scope annotation, so each
 * request for PointsContract.Presenter calls it again and gets a new PointsPresenter.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.lib.io.api.ActivityApi;
import com.norrarex.lib.io.api.PointsApi;
import com.norrarex.norrarex.data.AppDataSource;
import com.norrarex.norrarex.presentation.points.PointsContract;
import com.norrarex.norrarex.presentation.points.PointsPresenter;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.services.LocationStatus;
import com.norrarex.norrarex.analytics.ScreenAwareTracker;
import com.norrarex.norrarex.ui.activities.DetailedPointRewardsAlligatorActivity;

import dagger.Module;
import dagger.Provides;

@Module
public final class DetailedPointRewardsActivityModule {

    /**
     * Each call invokes activity.observeEvents() once and passes that stream to the new presenter.
     * The six services follow in the order the PointsPresenter constructor declares them.
     */
    @Provides
    public final PointsContract.Presenter providePresenter(DetailedPointRewardsAlligatorActivity activity,
                                            PointsApi pointsRequester,
                                            ScreenAwareTracker mixPanelServiceInterface,
                                            LocationStatus connectivityServiceInterface,
                                            AppConfigService appConfigServiceInterface,
                                            AppDataSource interactor,
                                            ActivityApi activityFeedRequester) {
        // The activity serves as both the view and the lifecycle source. It must implement
        // PointsContract.View2, or the cast throws ClassCastException.
        return new PointsPresenter((PointsContract.View2) activity, activity.observeEvents(), pointsRequester, mixPanelServiceInterface, connectivityServiceInterface,
                appConfigServiceInterface, interactor, activityFeedRequester);
    }
}

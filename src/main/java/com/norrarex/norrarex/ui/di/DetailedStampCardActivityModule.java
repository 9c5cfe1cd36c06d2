/*
 * Builds the stamp card presenter by hand from the activity, which supplies both the
 * StampCardView2 role and the lifecycle stream. A tracker, the app config service and the retailer
 * API are passed in as well. The binding is unscoped, so each request creates a new
 * StampCardPresenterImpl.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.lib.io.api.RetailerSpaceApi;
import com.norrarex.norrarex.stamp.StampCardContract.StampCardPresenter;
import com.norrarex.norrarex.stamp.StampCardContract.StampCardView2;
import com.norrarex.norrarex.stamp.StampCardPresenterImpl;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.analytics.ScreenAwareTracker;
import com.norrarex.norrarex.ui.activities.DetailedStampCardAlligatorActivity;

import dagger.Module;
import dagger.Provides;

@Module
public final class DetailedStampCardActivityModule {

    /**
     * The cast fails with ClassCastException when the activity does not implement StampCardView2.
     */
    @Provides
    public final StampCardPresenter providePresenter(DetailedStampCardAlligatorActivity activity, ScreenAwareTracker mixPanelServiceInterface, AppConfigService appConfigServiceInterface, RetailerSpaceApi retailerRequester) {
        return new StampCardPresenterImpl((StampCardView2) activity, activity.observeEvents(), mixPanelServiceInterface, appConfigServiceInterface, retailerRequester);
    }
}

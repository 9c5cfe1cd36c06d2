/*
 * Supplies the bindings for the add-card fragment's subcomponent. providePresenter builds a
 * LoyaltyCardPresenter around the fragment and the injected APIs and services, and provideView
 * exposes the summary activity as LoyaltySummaryView. Both methods check every argument for null
 * first, so a missing dependency fails at the call rather than later inside the presenter.
 * LoyaltyPresenterFactory and SummaryActivityViewFactory call these two methods and reject a null
 * result.
 */
package com.norrarex.addLoyaltyCard.injection;

import com.norrarex.addLoyaltyCard.presenter.LoyaltyCardContract;
import com.norrarex.addLoyaltyCard.presenter.LoyaltyCardPresenter;
import com.norrarex.addLoyaltyCard.ui.AddLoyaltyCardFragment;
import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryActivity;
import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryView;
import com.norrarex.lib.io.api.LoginApi;
import com.norrarex.lib.io.api.RetailerLoyaltyApi;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.services.ConnectivityMonitor;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.services.PermissionChecker;
import com.norrarex.norrarex.services.PermissionCheckerImpl;
import com.norrarex.norrarex.services.LocationRepository;
import com.norrarex.norrarex.services.LocationStatus;

import dagger.Module;
import dagger.Provides;
import kotlin.jvm.internal.Intrinsics;

@Module
public final class LoyaltyModule {

    /**
     * Each call builds a new presenter. The permission checker and connectivity monitor are
     * created here from the fragment's context rather than injected, so presenters never share
     * them.
     */
    @Provides
    public final LoyaltyCardContract.CardPresenter providePresenter(final AddLoyaltyCardFragment fragment,
                                                              final RetailerLoyaltyApi loyaltyRequester,
                                                              final LoginApi sessionRequester,
                                                              final LocationRepository regionManagerService,
                                                              final ExperimentService experimentService,
                                                              final AppConfigService2 appConfigService) {
        // Each check throws on a null argument, naming the parameter, before the presenter or its
        // helpers are created.
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        Intrinsics.checkParameterIsNotNull(loyaltyRequester, "loyaltyRequester");
        Intrinsics.checkParameterIsNotNull(sessionRequester, "sessionRequester");
        Intrinsics.checkParameterIsNotNull(regionManagerService, "regionManagerService");
        Intrinsics.checkParameterIsNotNull(experimentService, "experimentService");
        Intrinsics.checkParameterIsNotNull(appConfigService, "appConfigService");
        // The fragment serves both as the presenter's view and, through observeEvents, as its
        // event source; the cast fails at runtime if the fragment does not implement
        // LoyaltyCardView. requireSafeContext is called separately for each helper, and the
        // constructor takes the login API before the loyalty API, the reverse of this method's
        // parameter order.
        return (LoyaltyCardContract.CardPresenter) new LoyaltyCardPresenter((LoyaltyCardContract.LoyaltyCardView) fragment,
                fragment.observeEvents(),
                (PermissionChecker) new PermissionCheckerImpl(fragment.requireSafeContext()),
                (LocationStatus) new ConnectivityMonitor(fragment.requireSafeContext()),
                sessionRequester,
                loyaltyRequester,
                regionManagerService,
                experimentService,
                appConfigService);
    }

    /**
     * Returns the activity object itself rather than a new one; the cast fails at runtime if the
     * activity does not implement LoyaltySummaryView.
     */
    @Provides
    public final LoyaltySummaryView provideView(final LoyaltySummaryActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        return (LoyaltySummaryView) activity;
    }

}

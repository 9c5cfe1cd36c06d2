/*
 * Presents the rewards screen by sending the reward list and point totals to the view, and by
 * loading the retailer privacy term when an opt-in preference is enabled. It records screen views
 * and marketing opt-ins with the tracker and sends the marketing opt-in request. Asynchronous work
 * goes through safeAsyncIo or safeAsyncIoLoading with the injected lifecycle stream, and each
 * resulting subscription is registered with getDisposables(). The only mutable state is the points
 * field, which setPoints writes and trackRewardsView reads.
 */
package com.norrarex.norrarex.presentation.rewards;

import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.lib.io.model.yoyo.TermExtKt;
import com.norrarex.lib.io.model.yoyo.data.DataMarketingOptIn;
import com.norrarex.lib.io.api.TermsApi;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.preferences.PreferenceGateway;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.services.LocationStatus;
import com.norrarex.norrarex.analytics.ScreenAwareTracker;
import com.norrarex.norrarex.ui.adapters.PointRewardItem;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

/**
 * Implementation of {@link com.norrarex.norrarex.presentation.rewards.RewardsContract.RewardsPresenter}.
 */
public final class RewardsPresenterImpl extends BasePresenter implements RewardsContract.RewardsPresenter {

    public RewardsContract.RewardsView getView() {
        return view;
    }

    public Observable<Lifecycle.Event> getLifecycle() {
        return lifecycle;
    }

    private final RewardsContract.RewardsView view;

    private final Observable<Lifecycle.Event> lifecycle;

    private final ScreenAwareTracker mixpanel;

    private final PreferenceGateway userPreferenceInteractor;

    private final KeyValueStore preferenceService;

    private final LocationStatus connectivityService;

    private final TermsApi termsRequester;

    /**
     * Point total that trackRewardsView reports. Only setPoints writes it, so updatePoints changes
     * the display but not this value. Example: setPoints(120) followed by updatePoints(150) still
     * tracks 120.
     */
    private int points;

    @Inject
    public RewardsPresenterImpl(
            RewardsContract.RewardsView view,
            Observable<Lifecycle.Event> lifecycle,
            ScreenAwareTracker mixpanel,
            PreferenceGateway userPreferenceInteractor,
            KeyValueStore preferenceService,
            LocationStatus connectivityService,
            TermsApi termsRequester) {
        super();
        this.view = view;
        this.lifecycle = lifecycle;
        this.mixpanel = mixpanel;
        this.userPreferenceInteractor = userPreferenceInteractor;
        this.preferenceService = preferenceService;
        this.connectivityService = connectivityService;
        this.termsRequester = termsRequester;
    }

 
    @Override
    public void setPoints(int points) {
        this.points = points;
    }

    /**
     * Runs only when the "offers_opt_in_flag" preference is enabled; it fetches the terms list and
     * gives the view the first retailer privacy term. The success path and the error path both
     * write true under the same key to the key-value store, so that write happens however the
     * request ends.
     */
    private void loadRetailerPrivacyTerm() {
        if (userPreferenceInteractor.isPreferenceEnabled("offers_opt_in_flag")) {
            if (userPreferenceInteractor.isPreferenceEnabled("offers_opt_in_flag")) {
                Disposable subscription = ObservableExtensionsKt
                        .safeAsyncIo(termsRequester.getTermsList(), getLifecycle())
                        .subscribe(new Consumer() {
                            @Override
                            public void accept(Object o) {
                                handleTerms((List) o);
                            }

                            public final void handleTerms(List<Term> terms) {
                                // First retailer privacy term, or null if there is none.
                                Term it = null;
                                // Stops at the first match, so when there are several retailer
                                // privacy terms only the earliest in the list is shown; an empty
                                // list leaves the value null.
                                for (Term term : terms) {
                                    if (TermExtKt.isRetailerPrivacy(term)) {
                                        it = term;
                                        break;
                                    }
                                }
                                getView().showRetailerPrivacy(it);
                                preferenceService.putBoolean("offers_opt_in_flag", true);
                            }
                        }, new Consumer() {
                            @Override
                            public void accept(Object o) {
                                handleTermsError((Throwable) o);
                            }

                            public final void handleTermsError(Throwable it) {
                                // A failed request reaches the view the same way as a list with no
                                // retailer privacy term: as null.
                                getView().showRetailerPrivacy(null);
                                preferenceService.putBoolean("offers_opt_in_flag", true);
                            }
                        });
                getDisposables().add(subscription);
            }
        }
    }


    @Override
    public void loadRewards(List<PointRewardItem> rewardList) {
        // The list is shown before the privacy term request starts, so the rewards appear without
        // waiting for the terms.
        getView().showRewards(rewardList);
        loadRetailerPrivacyTerm();
    }

    @Override
    public void updatePoints(int points) {
        getView().showPoints(points);
    }

    @Override
    public void trackRewardsView() {
        // Sends the stored points, which stay 0 until setPoints is called.
        mixpanel.trackScreenView("Your Rewards", Integer.valueOf(points));
    }


    /**
     * With no connection nothing is requested, and the view shows its connectivity error instead.
     */
    @Override
    public void optInMarketing() {
        if (!connectivityService.isConnected()) {
            getView().showConnectivityError();
        } else {
            // safeAsyncIoLoading also receives the view. On success the handler only records an
            // opt-in from the "Point Rewards" source and never reads the returned
            // DataMarketingOptIn.
            Disposable subscription = ObservableExtensionsKt
                    .safeAsyncIoLoading(userPreferenceInteractor.optInMarketing(),
                            getLifecycle(), getView())
                    .subscribe(new Consumer() {
                        @Override
                        public void accept(Object o) {
                            handleMarketingOptIn((DataMarketingOptIn) o);
                        }

                        public final void handleMarketingOptIn(
                                final DataMarketingOptIn it) {
                            mixpanel.trackMarketingOptIn("Point Rewards");
                        }
                    }, new Consumer() {
                        @Override
                        public void accept(Object o) {
                            handleMarketingOptInError((Throwable) o);
                        }

                        public final void handleMarketingOptInError(Throwable it) {
                            RewardsContract.RewardsView view = getView();
                            // Any failure of the request, including a connection failure that
                            // happens after the check above, goes to the view's general error
                            // display.
                            view.showError(it);
                        }
                    });
            getDisposables().add(subscription);
        }
    }


}

/*
 * Drives the points reward detail view and handles voucher requests. Selecting a reward fills its
 * text and image and tracks it. Unless points and retailer banners are both switched off, it then
 * loads the retailer spaces asynchronously to show the matching retailer's logo and name. A
 * voucher request, when connected, fetches vouchers with a loading indicator, refreshes activities
 * and points, then shows the first voucher or dismisses the purchase sheet. Each subscription is
 * added to getDisposables(), and both streams are wrapped with the lifecycle observable.
 */
package com.norrarex.norrarex.presentation.points;

import com.norrarex.lib.io.model.yoyo.PointReward;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.api.ActivityApi;
import com.norrarex.lib.io.api.PointsApi;
import com.norrarex.norrarex.data.AppDataSource;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.services.LocationStatus;
import com.norrarex.norrarex.analytics.ScreenAwareTracker;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public final class PointsPresenter extends BasePresenter implements PointsContract.Presenter {
    private final PointsContract.View2 currentView;
    private final LocationStatus connectivityService;
    private final AppConfigService2 appConfigService;
    private final Observable<Lifecycle.Event> lifecycle;
    private final ScreenAwareTracker mixPanelService;
    private final PointsApi pointsRequester;
    private final ActivityApi activityFeedRequester;
    private final AppDataSource interactor;

    @Inject
    public PointsPresenter(PointsContract.View2 view,
                           Observable<Lifecycle.Event> lifecycle,
                           PointsApi pointsRequester,
                           ScreenAwareTracker mixPanelServiceInterface,
                           LocationStatus connectivityServiceInterface,
                           AppConfigService2 appConfigServiceInterface,
                           AppDataSource interactor,
                           ActivityApi activityFeedRequester) {
        this.currentView = view;
        this.lifecycle = lifecycle;
        this.pointsRequester = pointsRequester;
        this.mixPanelService = mixPanelServiceInterface;
        this.connectivityService = connectivityServiceInterface;
        this.appConfigService = appConfigServiceInterface;
        this.interactor = interactor;
        this.activityFeedRequester = activityFeedRequester;
    }

    public PointsContract.View2 currentView() {
        return this.currentView;
    }

    /**
     * Supplies the injected lifecycle stream to the safeAsyncIo wrappers below.
     */
    public Observable<Lifecycle.Event> lifecycleObservable() {
        return this.lifecycle;
    }

    @Override
    public void onRewardSelected(PointReward reward, String retailerId) {
        // The reward's name becomes the title and its description the subheading, and the
        // subtitle is hidden.
        currentView().showTitle(reward.getName());
        currentView().hideSubtitle(reward.getSubtitle());
        currentView().showSubheading(reward.getDescription());
        if (appConfigService.isLegacyMode()) {
            currentView().hideImage();
        } else {
            currentView().showImage(reward.getSecondaryAssetUrl());
        }
        currentView().showReward(reward);
        currentView().showRewardDetail(reward);
        // The caller's retailerId string is sent to tracking unchanged; it is parsed as an int
        // only when matching spaces.
        mixPanelService.trackDetail("Reward Detail", "Points Reward", reward.getId(), retailerId);
        // updateHeaderMargin is called for every reward, before the retailer space is loaded.
        currentView().updateHeaderMargin();
        // Retailer info is hidden only when points and the retailer banner are both disabled; if
        // either is enabled, the spaces are loaded. For example, points off with the banner on
        // loads the spaces and later shows the points detail.
        if (!appConfigService.isPointsEnabled()) {
            if (!appConfigService.isRetailerBannerEnabled()) {
                currentView().hideRetailerInfo();
                return;
            }
        }
        loadRetailerSpace(retailerId);
    }

    /**
     * A failed lookup leaves the view unchanged: a missing match shows nothing, and any error
     * reaches IgnoreErrors, which drops it.
     */
    private void loadRetailerSpace(String retailerId) {
        Disposable subscribe = ObservableExtensionsKt.safeAsyncIo(interactor.getRetailerSpacesObservable(), lifecycleObservable())
                .subscribe(new Consumer<List<RetailerSpace>>() {
                    @Override
                    public void accept(List<RetailerSpace> spaces) {
                        // Find the space of the selected retailer
                        RetailerSpace match = null;
                        // Takes the first space whose numeric retailer id equals retailerId, so
                        // "42" matches a space with id 42. parseInt runs on each pass, and a
                        // non-numeric id throws, which RxJava routes to the error consumer.
                        for (RetailerSpace space : spaces) {
                            if (space.getRetailerId() == Integer.parseInt(retailerId)) {
                                match = space;
                                break;
                            }
                        }
                        if (match != null) {
                            // The same banner flag as in onRewardSelected chooses between the
                            // coloured points detail and the plain retailer info.
                            if (appConfigService.isRetailerBannerEnabled()) {
                                currentView().showPointsDetail(match.getSecondaryLogoImage(), match.getPrimaryColor(), match.getName());
                            } else {
                                currentView().showRetailerInfo(match.getSecondaryLogoImage(), match.getName());
                            }
                        }
                    }
                }, IgnoreErrors.INSTANCE);
        getDisposables().add(subscribe);
    }

    @Override
    public void onVoucherRequested(long voucherId) {
        // With no connection, nothing is requested and the view shows its connectivity error
        // instead.
        if (this.connectivityService.isConnected()) {
            // The current view is also passed as the LoadingView for the loading wrapper.
            Disposable subscribe = ObservableExtensionsKt.safeAsyncIoLoading(this.pointsRequester.getRetailerVouchers(voucherId), lifecycleObservable(), (LoadingView) currentView())
                    .subscribe(new Consumer<List<Voucher>>() {
                        @Override
                        public void accept(List<Voucher> vouchers) {
                            // Points and activity are refreshed on every success, before the
                            // voucher list is checked, even when the list is empty.
                            refreshPoints();
                            // Only the first voucher is shown, and an empty list dismisses the
                            // purchase sheet instead.
                            if (!vouchers.isEmpty()) {
                                currentView().showVoucher(vouchers.get(0));
                            } else {
                                currentView().dismissPurchaseSheet();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable error) {
                            String message = error.getMessage();
                            // An error without a message shows nothing.
                            if (message != null) {
                                currentView().showMessage(message);
                            }
                        }
                    });
            getDisposables().add(subscribe);
            return;
        }
        currentView().showConnectivityError();
    }

    /**
     * Starts the activity and points fetches through the default-argument helpers, passing "Points
     * Detailed View" as the first points argument; their results are not used here.
     */
    public void refreshPoints() {
        ActivityApi.ActivityApiDefaults.getActivities$default(this.activityFeedRequester, false, 1, null);
        PointsApi.PointsApiDefaults.getPoints$default(this.pointsRequester, "Points Detailed View", null, false, 6, null);
    }
}

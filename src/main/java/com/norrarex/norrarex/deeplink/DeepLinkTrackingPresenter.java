/*
 * Records an incoming deep link and decides which screen state to show. handleDeepLink reports the
 * app-link scheme to analytics and, for a logged-in user, attaches the cached user to analytics.
 * It then hands off to trackDeepLink, which saves the key and path strings in the key-value store.
 * Finally it shows loading for a logged-in user or content otherwise.
 */
package com.norrarex.norrarex.deeplink;

import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.norrarex.refresh.userprofile.UserProfileRepository;
import com.norrarex.norrarex.deeplink.DeepLinkContract.DeepLinkPresenter;
import com.norrarex.norrarex.deeplink.DeepLinkContract.DeepLinkView;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.analytics.AnalyticsTracker;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class DeepLinkTrackingPresenter extends BasePresenter implements DeepLinkPresenter {
    private final DeepLinkView view;

    private final Observable<Lifecycle.Event> lifecycle;

    private final AnalyticsTracker analyticsService;

    private final UserProfileRepository userInteractor;

    private final KeyValueStore sharedPreferenceService;

    public DeepLinkView getView() {
        return view;
    }

    /**
     * All five dependencies are checked for null before any is stored, so a missing binding fails
     * at construction rather than on the first deep link.
     */
    @Inject
    public DeepLinkTrackingPresenter(
        DeepLinkView view,
        Observable<Lifecycle.Event> lifecycle,
        AnalyticsTracker analyticsService,
        UserProfileRepository userInteractor,
        KeyValueStore sharedPreferenceService
    ) {
        super();
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(lifecycle, "lifecycle");
        Intrinsics.checkParameterIsNotNull(analyticsService, "analyticsService");
        Intrinsics.checkParameterIsNotNull(userInteractor, "userInteractor");
        Intrinsics.checkParameterIsNotNull(sharedPreferenceService, "sharedPreferenceService");
        this.view = view;
        this.lifecycle = lifecycle;
        this.analyticsService = analyticsService;
        this.userInteractor = userInteractor;
        this.sharedPreferenceService = sharedPreferenceService;
    }

    @Override
    public void handleDeepLink(
        String appLinkData,
        String externalLinkData,
        String uniqueYoyoKeyData,
        String uniqueYoyoPathData
    ) {
        // A null app link is skipped without reporting, and the rest of the handling still runs.
        if (appLinkData != null) {
            analyticsService.trackDataScheme(appLinkData);
        }

        if (userInteractor.isLoggedIn()) {
            // The stream's current value can be null even while logged in; analytics then gets no
            // user, but tracking still continues.
            User cachedUser = userInteractor.getUserStream().getValue();
            if (cachedUser != null) {
                analyticsService.setUser(cachedUser);
            }

            this.trackDeepLink(true, uniqueYoyoKeyData, uniqueYoyoPathData);
        } else {
            this.trackDeepLink(false, uniqueYoyoKeyData, uniqueYoyoPathData);
        }
    }

    /**
     * Each non-null string overwrites the previous value under its fixed key, and a null leaves
     * the stored value as it was. For example, key "abc" with a null path stores only under
     * yoyo_android_app_link.
     */
    private void trackDeepLink(boolean isLoggedIn, String uniqueYoyoKeyData, String uniqueYoyoPathData) {
        if (uniqueYoyoKeyData != null) {
            sharedPreferenceService.putString("yoyo_android_app_link", uniqueYoyoKeyData);
        }

        if (uniqueYoyoPathData != null) {
            sharedPreferenceService.putString("yoyo_android_deeplink", uniqueYoyoPathData);
        }

        // Each call shows exactly one of the two view states.
        if (isLoggedIn) {
            getView().showLoading();
        } else if (!isLoggedIn) {
            getView().showContent();
        }
    }
}

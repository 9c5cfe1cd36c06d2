/*
 * Decides, for each loaded ordering partner, whether to show a prompt or open the partner's link
 * at once, using a counter kept in the key-value store. onPartnerLoaded stores the partner so a
 * later openCurrentPartner opens the same one. Article identifier requests are answered from the
 * ArticleIdProvider, and tracking calls go straight to the analytics tracker.
 */
package com.norrarex.norrarex.orderingPartner.ui;

import com.norrarex.lib.io.model.yoyo.OrderingPartner;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.orderingPartner.ArticleIdProvider;
import com.norrarex.norrarex.orderingPartner.ui.OrderingPartnerContract.View2;
import com.norrarex.norrarex.services.KeyValueStore;

import io.reactivex.Observable;

import javax.inject.Inject;

public final class OrderingPartnerPresenter implements OrderingPartnerContract.Presenter {

    private final View2 view;
    private final Observable<Lifecycle.Event> lifecycle;
    private final KeyValueStore sharedPreferences;
    private final ArticleIdProvider resourceProvider;
    private final AnalyticsTracker analyticsService;

    /**
     * The last partner passed to onPartnerLoaded; null until the first load.
     */
    private OrderingPartner orderingPartner;

    @Inject
    public OrderingPartnerPresenter(View2 view, Observable<Lifecycle.Event> lifecycle, final KeyValueStore sharedPreferences, ArticleIdProvider resourceProvider, AnalyticsTracker analyticsService) {
        this.view = view;
        this.lifecycle = lifecycle;
        this.sharedPreferences = sharedPreferences;
        this.resourceProvider = resourceProvider;
        this.analyticsService = analyticsService;
    }

    public View2 getView() {
        return view;
    }

    @Override
    public void onPartnerLoaded(OrderingPartner orderingPartner) {
        this.orderingPartner = orderingPartner;

        if (shouldShowPartnerPrompt()) {
            getView().showOrderingPartner(orderingPartner);
        } else {
            openPartnerLink(orderingPartner);
        }
    }

    @Override
    public void openCurrentPartner() {
        // Must follow onPartnerLoaded: if no partner is stored yet, openPartnerLink dereferences
        // null.
        openPartnerLink(orderingPartner);
    }

    private void openPartnerLink(OrderingPartner partner) {

        // Both the deep link and the URL are passed; the view decides how to use them.
        getView().openDeepLink(partner.getPartnerDeepLink(), partner.getPartnerUrl());
    }

    @Override
    public void onArticleIdRequested() {
        String articleId = resourceProvider.getArticleId();
        getView().showArticleId(articleId);
    }

    // The prompt is shown for the first few loads, then the partner link opens directly.
    private boolean shouldShowPartnerPrompt() {
        KeyValueStore sharedPreferences = this.sharedPreferences;
        boolean shouldShowPartnerPrompt = false;
        // Example: stored values 0, 1 and 2 each show the prompt and write back 1, 2 and 3. At 3
        // the prompt is skipped and nothing is written, so the counter stays at 3 and every later
        // load opens the link directly.
        int counter = sharedPreferences.getInt("ORDERING_PARTNER_COUNTER", 0);
        if (counter <= 2) {
            sharedPreferences.putInt("ORDERING_PARTNER_COUNTER", counter + 1);
            shouldShowPartnerPrompt = true;
        }
        return shouldShowPartnerPrompt;
    }

    @Override
    public void dispose() {

    }

    @Override
    public void trackPrimaryEvent(long partnerId, String partnerName) {
        analyticsService.trackIdSource(partnerId, partnerName);
    }

    @Override
    public void trackSecondaryEvent(long partnerId, String partnerName) {
        analyticsService.trackIdName(partnerId, partnerName);
    }
}

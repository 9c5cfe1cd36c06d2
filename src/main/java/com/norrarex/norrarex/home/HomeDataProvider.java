/*
 * Data source for the home presenter, built on two APIs. Announcements come from DiscountApi, and
 * the region name is the loyalty code from RetailerLoyaltyApi. It is bound as the presenter's
 * SigningChoiceFragment interactor.
 */
package com.norrarex.norrarex.home;

import com.norrarex.lib.io.model.yoyo.Announcement;
import com.norrarex.lib.io.api.DiscountApi;
import com.norrarex.lib.io.api.RetailerLoyaltyApi;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public final class HomeDataProvider implements SigningChoiceFragment {

    private final DiscountApi yoyoCampaignsRequesterField;

    private final RetailerLoyaltyApi yoyoLoyaltyRequesterField;

    @Override
    public Observable<List<Announcement>> getAnnouncements() {
        // Goes through the Kotlin default-argument helper, so getAnnouncements runs with its
        // declared default argument.
        return DiscountApi.DefaultImpls.getAnnouncements$default(yoyoCampaignsRequesterField, false, 1, null);
    }

    @Override
    public Observable<String> getRegionName() {
        // The region name stream is the loyalty API's loyalty code, passed through unchanged.
        return yoyoLoyaltyRequesterField.getLoyaltyCode();
    }

    @Inject
    public HomeDataProvider(DiscountApi yoyoCampaignsRequester,
            RetailerLoyaltyApi yoyoLoyaltyRequester) {
        super();
        this.yoyoCampaignsRequesterField = yoyoCampaignsRequester;
        this.yoyoLoyaltyRequesterField = yoyoLoyaltyRequester;
    }
}

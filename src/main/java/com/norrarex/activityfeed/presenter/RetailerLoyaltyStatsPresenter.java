/*
 * Fills a RetailerLoyaltyStatsView with a retailer's name and loyalty counts. Each
 * FeedItemPresenter callback is passed to FeedItemPresenterDefaults. Only bindRetailerLoyaltyStats
 * then pushes payload fields to the view, in a fixed order that ends with showContent.
 */
package com.norrarex.activityfeed.presenter;

import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.model.yoyo.EarnedPrizePayload;
import com.norrarex.lib.io.model.yoyo.EarnedVoucherPayload;
import com.norrarex.lib.io.model.yoyo.Payload;
import com.norrarex.lib.io.model.yoyo.QualifiedEntryPayload;
import com.norrarex.lib.io.model.yoyo.ReferralPayload;
import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStatsPayload;
import com.norrarex.lib.io.model.yoyo.SharedVoucherPayload;
import com.norrarex.lib.io.model.yoyo.TriggeredPayload;
import com.norrarex.activityfeed.model.DateHeader;
import com.norrarex.activityfeed.view.FeedItemPresenter;
import com.norrarex.activityfeed.view.FeedItemPresenter.FeedItemPresenterDefaults;

public final class RetailerLoyaltyStatsPresenter implements FeedItemPresenter {

    /**
     * Typed as the interface in this package, so any implementation of its three methods can back
     * this presenter.
     */
    private final RetailerLoyaltyStatsView view;

    public RetailerLoyaltyStatsPresenter(RetailerLoyaltyStatsView viewHolderView) {
        this.view = viewHolderView;
    }

    @Override
    public void reset() {
        FeedItemPresenterDefaults.reset(this);
    }

    @Override
    public void bindDateHeader(DateHeader dateHeader) {
        FeedItemPresenterDefaults.bindDateHeader(this, dateHeader);
    }

    @Override
    public void bindEarnedPrize(EarnedPrizePayload earnedPrizePayload) {
        FeedItemPresenterDefaults.bindEarnedPrize(this, earnedPrizePayload);
    }

    @Override
    public void bindEarnedVoucher(EarnedVoucherPayload earnedVoucherPayload) {
        FeedItemPresenterDefaults.bindEarnedVoucher(this, earnedVoucherPayload);
    }

    @Override
    public void bindPayload(Payload payload) {
        FeedItemPresenterDefaults.bindPayload(this, payload);
    }

    @Override
    public void bindQualifiedEntry(QualifiedEntryPayload qualifiedEntryPayload, CompetitionEntry entry) {
        FeedItemPresenterDefaults.bindQualifiedEntry(this, qualifiedEntryPayload, entry);
    }

    @Override
    public void bindReferral(ReferralPayload referralPayload, Boolean received, Boolean deviceSupported) {
        FeedItemPresenterDefaults.bindReferral(this, referralPayload, received, deviceSupported);
    }

    @Override
    public void bindSharedVoucher(SharedVoucherPayload sharedVoucherPayload, Boolean received) {
        FeedItemPresenterDefaults.bindSharedVoucher(this, sharedVoucherPayload, received);
    }

    @Override
    public void bindTriggered(TriggeredPayload triggeredPayload) {
        FeedItemPresenterDefaults.bindTriggered(this, triggeredPayload);
    }

    @Override
    public void bindRetailerLoyaltyStats(RetailerLoyaltyStatsPayload retailerLoyaltyStatsPayload) {
        FeedItemPresenterDefaults.bindLoyaltyStats(this, retailerLoyaltyStatsPayload);
        RetailerLoyaltyStatsPayload payload = retailerLoyaltyStatsPayload;
        // A null payload gets only the defaults call, and this method then makes no view call at
        // all, so showContent is never reached for it.
        if (payload != null) {
            view.showRetailerName(payload.getRetailerName());
            // Points, vouchers and stamps are boxed Integers and go to the view as they are, nulls
            // included. showContent comes only after the name and stats are set.
            view.showStats(payload.getPoints(), payload.getVouchers(), payload.getStamps());
            view.showContent();
        }
    }
}

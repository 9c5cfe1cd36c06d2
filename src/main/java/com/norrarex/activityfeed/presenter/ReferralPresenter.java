/*
 * Fills a ReferralView for a referral feed item. Every FeedItemPresenter callback goes to
 * FeedItemPresenterDefaults. Only bindReferral adds its own work afterwards: it sets the title,
 * subtitle and icon, then passes the payload and received flag to the view. The view and listener
 * are fixed at construction.
 */
package com.norrarex.activityfeed.presenter;

import com.norrarex.activityfeed.R;
import com.norrarex.activityfeed.model.ActivityItemListener;
import com.norrarex.activityfeed.model.DateHeader;
import com.norrarex.activityfeed.view.FeedItemPresenter;
import com.norrarex.activityfeed.view.FeedItemPresenter.FeedItemPresenterDefaults;
import com.norrarex.activityfeed.view.ReferralView;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.model.yoyo.EarnedPrizePayload;
import com.norrarex.lib.io.model.yoyo.EarnedVoucherPayload;
import com.norrarex.lib.io.model.yoyo.Payload;
import com.norrarex.lib.io.model.yoyo.QualifiedEntryPayload;
import com.norrarex.lib.io.model.yoyo.ReferralPayload;
import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStatsPayload;
import com.norrarex.lib.io.model.yoyo.SharedVoucherPayload;
import com.norrarex.lib.io.model.yoyo.TriggeredPayload;
import com.norrarex.norrarex.app.AppConfig;

public final class ReferralPresenter implements FeedItemPresenter {

    private final ReferralView view;
    private final ActivityItemListener listener;

    public ReferralPresenter(ReferralView viewHolderView, ActivityItemListener listener) {
        this.view = viewHolderView;
        this.listener = listener;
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
        // There are three outcomes. With names enabled and present, the title is set. With names
        // enabled but the name null, no title call is made, so the title keeps whatever was set
        // before. With names disabled, the title is cleared with null.
        if (AppConfig.Companion.isRetailerNameEnabled()) {
            // When names are enabled, referralPayload must be non-null, because getRetailerName is
            // called on it here.
            String retailerName = referralPayload.getRetailerName();
            if (retailerName != null) {
                view.setTitle(retailerName);
            }
        } else {
            view.setTitle(null);
        }
        // Subtitle and icon use fixed drawables whatever the payload or received flag.
        view.setSubtitleRes(R.drawable.ic_activityfeed_reward_50dp);
        view.setIconRes(R.drawable.ic_activityfeed_card_background_342dp);
        // Only received reaches the view. deviceSupported is used only by the defaults call
        // above.
        view.showReferral(referralPayload, received);
    }

    @Override
    public void bindRetailerLoyaltyStats(RetailerLoyaltyStatsPayload retailerLoyaltyStatsPayload) {
        FeedItemPresenterDefaults.bindLoyaltyStats(this, retailerLoyaltyStatsPayload);
    }

    @Override
    public void bindSharedVoucher(SharedVoucherPayload sharedVoucherPayload, Boolean received) {
        FeedItemPresenterDefaults.bindSharedVoucher(this, sharedVoucherPayload, received);
    }

    @Override
    public void bindTriggered(TriggeredPayload triggeredPayload) {
        FeedItemPresenterDefaults.bindTriggered(this, triggeredPayload);
    }
}

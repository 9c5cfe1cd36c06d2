package com.norrarex.activityfeed.presenter;

import com.norrarex.activityfeed.view.StringSink;
import com.norrarex.activityfeed.model.DateHeader;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.model.yoyo.EarnedPrizePayload;
import com.norrarex.lib.io.model.yoyo.EarnedVoucherPayload;
import com.norrarex.lib.io.model.yoyo.Payload;
import com.norrarex.lib.io.model.yoyo.QualifiedEntryPayload;
import com.norrarex.lib.io.model.yoyo.ReferralPayload;
import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStatsPayload;
import com.norrarex.lib.io.model.yoyo.SharedVoucherPayload;
import com.norrarex.lib.io.model.yoyo.TriggeredPayload;
import com.norrarex.norrarex.utils.context.DateUtilsKt;

import java.util.Date;

/**
 * Presenter for a date-header row that writes one string to its view. Every other callback only
 * runs the interface default and adds nothing.
 */
public final class FeedItemPresenter implements com.norrarex.activityfeed.view.FeedItemPresenter {
    
    private final StringSink view;
    
    public FeedItemPresenter(StringSink viewHolderView) {
        this.view = viewHolderView;
    }
    
    @Override
    public void showDateHeader(DateHeader dateHeader) {
        // The interface default runs first, so the date text set below is the last thing this
        // method writes to the view.
        com.norrarex.activityfeed.view.FeedItemPresenter.DefaultImpls.showDateHeader(this, dateHeader);
        Date date = dateHeader.getCreatedAt();
        // A missing creation date skips formatting. A formatter that returns null also falls
        // through to "Unknown", so this method never passes null to the view.
        String deltaText = date != null ? DateUtilsKt.toPrettyDateString(date) : null;
        if (deltaText == null) deltaText = "Unknown";
        this.view.setText(deltaText);
    }
    
    /**
     * The remaining overrides only run the interface defaults.
     */
    @Override
    public void showEarnedPrize(EarnedPrizePayload earnedPrizePayload) {
        com.norrarex.activityfeed.view.FeedItemPresenter.DefaultImpls.showEarnedPrize(this, earnedPrizePayload);
    }
    
    @Override
    public void showEarnedVoucher(EarnedVoucherPayload earnedVoucherPayload) {
        com.norrarex.activityfeed.view.FeedItemPresenter.DefaultImpls.showEarnedVoucher(this, earnedVoucherPayload);
    }
    
    @Override
    public void showPayload(Payload payload) {
        com.norrarex.activityfeed.view.FeedItemPresenter.DefaultImpls.showPayload(this, payload);
    }
    
    @Override
    public void showQualifiedEntry(QualifiedEntryPayload qualifiedEntryPayload,
                                   CompetitionEntry entry) {
        com.norrarex.activityfeed.view.FeedItemPresenter.DefaultImpls.showQualifiedEntry(this, qualifiedEntryPayload, entry);
    }
    
    @Override
    public void showReferral(ReferralPayload referralPayload, Boolean isLink, Boolean isPromotion) {
        com.norrarex.activityfeed.view.FeedItemPresenter.DefaultImpls.showReferral(this, referralPayload, isLink, isPromotion);
    }
    
    @Override
    public void showRetailerLoyaltyStats(RetailerLoyaltyStatsPayload payload) {
        com.norrarex.activityfeed.view.FeedItemPresenter.DefaultImpls.showRetailerLoyaltyStats(this, payload);
    }
    
    @Override
    public void showSharedVoucher(SharedVoucherPayload sharedVoucherPayload, Boolean isLink) {
        com.norrarex.activityfeed.view.FeedItemPresenter.DefaultImpls.showSharedVoucher(this, sharedVoucherPayload, isLink);
    }
    
    @Override
    public void showTriggered(TriggeredPayload triggeredPayload) {
        com.norrarex.activityfeed.view.FeedItemPresenter.DefaultImpls.showTriggered(this, triggeredPayload);
    }
    
    @Override
    public void reset() {
        com.norrarex.activityfeed.view.FeedItemPresenter.DefaultImpls.reset(this);
    }
}

/*
 * Presents a feed row that shows a single piece of text, written to the StringSink given at
 * construction. Every interface method first forwards to the matching FeedItemPresenterDefaults
 * routine, passing this presenter. Only bindDateHeader adds its own work: it turns the header's
 * creation date into readable text and writes that text to the sink.
 */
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

public final class FeedItemPresenter implements com.norrarex.activityfeed.view.FeedItemPresenter {
    
    /**
     * The sink is the only output target. It is final, so one presenter stays tied to one view
     * holder.
     */
    private final StringSink view;
    
    public FeedItemPresenter(StringSink viewHolderView) {
        this.view = viewHolderView;
    }
    
    @Override
    public void bindDateHeader(DateHeader dateHeader) {
        // The shared default runs first, and the sink text is written only after it returns.
        com.norrarex.activityfeed.view.FeedItemPresenter.FeedItemPresenterDefaults.bindDateHeader(this, dateHeader);
        // The date may be null, so it is formatted only when present and toPrettyDateString is
        // never called with null.
        Date date = dateHeader.getCreatedAt();
        String deltaText = date != null ? DateUtilsKt.toPrettyDateString(date) : null;
        // The literal "Unknown" covers both a missing date and a null result from
        // toPrettyDateString, so setText always receives a non-null string.
        if (deltaText == null) deltaText = "Unknown";
        this.view.setText(deltaText);
    }
    
    @Override
    public void bindEarnedPrize(EarnedPrizePayload earnedPrizePayload) {
        // Earned prizes and the other payload kinds get no handling of their own in this class;
        // each override passes straight through to the defaults.
        com.norrarex.activityfeed.view.FeedItemPresenter.FeedItemPresenterDefaults.bindEarnedPrize(this, earnedPrizePayload);
    }
    
    @Override
    public void bindEarnedVoucher(EarnedVoucherPayload earnedVoucherPayload) {
        com.norrarex.activityfeed.view.FeedItemPresenter.FeedItemPresenterDefaults.bindEarnedVoucher(this, earnedVoucherPayload);
    }
    
    @Override
    public void bindPayload(Payload payload) {
        com.norrarex.activityfeed.view.FeedItemPresenter.FeedItemPresenterDefaults.bindPayload(this, payload);
    }
    
    @Override
    public void bindQualifiedEntry(QualifiedEntryPayload qualifiedEntryPayload,
                                   CompetitionEntry entry) {
        com.norrarex.activityfeed.view.FeedItemPresenter.FeedItemPresenterDefaults.bindQualifiedEntry(this, qualifiedEntryPayload, entry);
    }
    
    @Override
    public void bindReferral(ReferralPayload referralPayload, Boolean received, Boolean isPromotion) {
        com.norrarex.activityfeed.view.FeedItemPresenter.FeedItemPresenterDefaults.bindReferral(this, referralPayload, received, isPromotion);
    }
    
    @Override
    public void bindRetailerLoyaltyStats(RetailerLoyaltyStatsPayload payload) {
        com.norrarex.activityfeed.view.FeedItemPresenter.FeedItemPresenterDefaults.bindLoyaltyStats(this, payload);
    }
    
    @Override
    public void bindSharedVoucher(SharedVoucherPayload sharedVoucherPayload, Boolean received) {
        com.norrarex.activityfeed.view.FeedItemPresenter.FeedItemPresenterDefaults.bindSharedVoucher(this, sharedVoucherPayload, received);
    }
    
    @Override
    public void bindTriggered(TriggeredPayload triggeredPayload) {
        com.norrarex.activityfeed.view.FeedItemPresenter.FeedItemPresenterDefaults.bindTriggered(this, triggeredPayload);
    }
    
    @Override
    public void reset() {
        // Only the default reset runs here; this class does not clear the sink text itself.
        com.norrarex.activityfeed.view.FeedItemPresenter.FeedItemPresenterDefaults.reset(this);
    }
}

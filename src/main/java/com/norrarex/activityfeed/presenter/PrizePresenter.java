/*
 * Fills a prize card for an earned-prize feed item. Only bindEarnedPrize does its own work: after
 * the shared defaults, it parses the competition type to get the icon and sets the title and
 * subtitle according to the AppConfig retailer-name flag. It then hands the payload to one show
 * helper, chosen by prize type. Each helper passes the payload to the view together with a fixed
 * label.
 */
package com.norrarex.activityfeed.presenter;

import com.norrarex.activityfeed.R;
import com.norrarex.activityfeed.view.FeedItemPresenter;
import com.norrarex.activityfeed.view.PrizeView;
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
import com.norrarex.norrarex.app.AppConfig;
import com.norrarex.norrarex.utils.CompetitionType;
import com.norrarex.norrarex.utils.CompetitionTypeParser;

public final class PrizePresenter implements FeedItemPresenter {
    
    private final PrizeView view;
    
    public PrizePresenter(PrizeView viewHolderView) {
        this.view = viewHolderView;
    }
    
    @Override
    public void bindDateHeader(DateHeader dateHeader) {
        com.norrarex.activityfeed.view.FeedItemPresenter.FeedItemPresenterDefaults.bindDateHeader(this, dateHeader);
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
    public void bindEarnedPrize(EarnedPrizePayload earnedPrizePayload) {
        com.norrarex.activityfeed.view.FeedItemPresenter.FeedItemPresenterDefaults.bindEarnedPrize(this, earnedPrizePayload);
        String competitionType = earnedPrizePayload.getCompetitionType();
        // A missing competition type is parsed as the empty string, so the parser always gets a
        // non-null value, and the icon comes from whatever type it returns.
        CompetitionType type = CompetitionTypeParser.parseCompetitionType(competitionType != null?competitionType:"");
        // With the flag on, the title and subtitle come from the retailer and prize names, each
        // set only when not null. With the flag off, the title is cleared to null.
        if (AppConfig.Companion.isRetailerNameEnabled()) {
            String retailerName = earnedPrizePayload.getRetailerName();
            if (retailerName != null) this.view.setTitle(retailerName);
            String prizeName = earnedPrizePayload.getPrizeName();
            if (prizeName != null) {
                this.view.setSubtitle(prizeName);
            }
        } else {
            this.view.setTitle((String)null);
        }
        this.view.setIconRes(type.getImageRes());
        // The prize name is set as the subtitle here whatever the flag. With the flag on and a
        // name present, setSubtitle runs twice with the same value; with the flag off, this is the
        // only subtitle text.
        String prizeName = earnedPrizePayload.getPrizeName();
        if (prizeName != null) this.view.setSubtitle(prizeName);
        this.view.setSubtitleRes(R.drawable.ic_activityfeed_card_background_342dp);
        // Picks the prize display: VOUCHERS and STAMPS use showPrize with different labels,
        // THIRD_PARTY uses showPrizeDetail, and other types show no prize. A null prize type makes
        // the switch throw NullPointerException.
        EarnedPrizePayload.PrizeType prizeType = earnedPrizePayload.getPrizeType();
        switch (prizeType) {
            case VOUCHERS:
                this.showVoucherPrize(earnedPrizePayload);
                break;
            case STAMPS:
                this.showStampPrize(earnedPrizePayload);
                break;
            case THIRD_PARTY:
                this.showThirdPartyPrize(earnedPrizePayload);
                break;
            default:
                break;
        }
    }
    
    @Override
    public void reset() {
        com.norrarex.activityfeed.view.FeedItemPresenter.FeedItemPresenterDefaults.reset(this);
    }
    
    /**
     * These labels are string literals rather than resources, so they are the same in every
     * locale.
     */
    private final void showVoucherPrize(EarnedPrizePayload payload) {
        this.view.showPrize(payload, "Prize Voucher");
    }
    
    private final void showStampPrize(EarnedPrizePayload payload) {
        this.view.showPrize(payload, "Prize Stamp");
    }
    
    private final void showThirdPartyPrize(EarnedPrizePayload payload) {
        this.view.showPrizeDetail(payload, "Prize Third Party");
    }
}

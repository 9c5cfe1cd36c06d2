/*
 * Fills a voucher card for an earned-voucher feed item, with extra styling for in-app purchases,
 * points and stamp cards. Only bindEarnedVoucher does its own work: it runs the shared defaults,
 * then sets the title, badge, footer and voucher, and then calls the private show helpers in a
 * fixed order. Several of those helpers call setBadgeRes in turn, so the order of the calls
 * decides which badge is set last. The AppConfig retailer-name flag is read on every call and
 * switches between showing the retailer name and showing resource-based labels.
 */
package com.norrarex.activityfeed.presenter;

import com.norrarex.activityfeed.R;
import com.norrarex.activityfeed.view.FeedItemPresenter;
import com.norrarex.activityfeed.view.VoucherView;
import com.norrarex.activityfeed.model.DateHeader;
import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.model.yoyo.EarnedInAppPurchase;
import com.norrarex.lib.io.model.yoyo.EarnedPrizePayload;
import com.norrarex.lib.io.model.yoyo.EarnedVoucherPayload;
import com.norrarex.lib.io.model.yoyo.InAppPurchasePricing;
import com.norrarex.lib.io.model.yoyo.Payload;
import com.norrarex.lib.io.model.yoyo.QualifiedEntryPayload;
import com.norrarex.lib.io.model.yoyo.ReferralPayload;
import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStatsPayload;
import com.norrarex.lib.io.model.yoyo.SharedVoucherPayload;
import com.norrarex.lib.io.model.yoyo.TriggeredPayload;
import com.norrarex.norrarex.app.AppConfig;

public final class InAppPurchasePresenter implements FeedItemPresenter {
    
    private final VoucherView view;
    
    public InAppPurchasePresenter(VoucherView viewHolderView) {
        this.view = viewHolderView;
    }
    
    @Override
    public void bindDateHeader(DateHeader dateHeader) {
        com.norrarex.activityfeed.view.FeedItemPresenter.FeedItemPresenterDefaults.bindDateHeader(this, dateHeader);
    }
    
    @Override
    public void bindEarnedPrize(EarnedPrizePayload earnedPrizePayload) {
        com.norrarex.activityfeed.view.FeedItemPresenter.FeedItemPresenterDefaults.bindEarnedPrize(this, earnedPrizePayload);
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
    public void bindEarnedVoucher(EarnedVoucherPayload earnedVoucherPayload) {
        com.norrarex.activityfeed.view.FeedItemPresenter.FeedItemPresenterDefaults.bindEarnedVoucher(this, earnedVoucherPayload);
        // With the flag on, the title is set only when the payload has a retailer name, so a null
        // name leaves the title untouched. With the flag off, the title is cleared to null.
        if (AppConfig.Companion.isRetailerNameEnabled()) {
            String retailerName = earnedVoucherPayload.getRetailerName();
            if (retailerName != null) this.view.setTitle(retailerName);
        } else {
            this.view.setTitle((String)null);
        }
        this.view.setBadgeRes(R.drawable.ic_activityfeed_reward_50dp);
        this.view.setFooterRes(R.drawable.ic_activityfeed_card_background_342dp);
        this.view.showVoucher(earnedVoucherPayload);
        // The earned-voucher amount strings are applied only when the voucher has a name. If the
        // flag is off, showFreebie may later apply the freebie strings after these.
        if (earnedVoucherPayload.getVoucherName() != null) this.view.setAmounts(R.string.earned_iap_voucher, R.string.earned_iap_voucher_substring);
        // Points are boxed and may be null, so showPoints is reached only with a value.
        Integer points = earnedVoucherPayload.getPoints();
        if (points != null) {
            this.showPoints(points.intValue());
        }
        EarnedInAppPurchase inAppPurchase = earnedVoucherPayload.getInAppPurchase();
        if (inAppPurchase != null) this.showInAppPurchase(inAppPurchase);
        // The constant is on the left of equals, so a null source simply fails the test. The
        // stamp-card look also needs a voucher name, which becomes the subtitle.
        if ("stampCard".equals(earnedVoucherPayload.getSource())) {
            String voucherName = earnedVoucherPayload.getVoucherName();
            if (voucherName != null) this.showStampCard(voucherName);
        }
    }
    
    @Override
    public void reset() {
        com.norrarex.activityfeed.view.FeedItemPresenter.FeedItemPresenterDefaults.reset(this);
    }
    
    /**
     * Acts only for a positive count. For example, 5 points sets the trophy badge and passes 5 to
     * setStatusRes, while 0 or -3 change nothing. The icon resource is set only when the retailer
     * flag is off.
     */
    private final void showPoints(int points) {
        if (points > 0) {
            if (!AppConfig.Companion.isRetailerNameEnabled()) this.view.setIconRes(R.string.earned_iap_freebie_claimed);
            this.view.setBadgeRes(R.drawable.ic_activityfeed_trophy_50dp);
            this.view.setStatusRes(points);
        }
    }
    
    /**
     * Chooses the look by purchase category: FREEBIE goes to showFreebie, SINGLE_PURCHASE and
     * BULK_BUY share the saved badge and savings text, and any other category changes nothing. A
     * null category makes the enum switch throw NullPointerException.
     */
    private final void showInAppPurchase(EarnedInAppPurchase purchase) {
        Activity.InAppPurchaseType purchaseType = purchase.getCategory();
        switch (purchaseType) {
            case FREEBIE:
                this.showFreebie();
                break;
            case SINGLE_PURCHASE: // fall through
            case BULK_BUY:
                this.view.setBadgeRes(R.drawable.ic_activityfeed_iap_saved_50dp);
                if (!AppConfig.Companion.isRetailerNameEnabled()) {
                    // Missing pricing counts as 0 for both amounts, so the test 0 < 0 is false and
                    // no savings text appears.
                    InAppPurchasePricing pricing = purchase.getPricing();
                    int amount = pricing != null?pricing.getAmount():0;
                    InAppPurchasePricing originalPricing = purchase.getPricing();
                    int originalAmount = originalPricing != null?originalPricing.getOriginalAmount():0;
                    // Savings appear only when the paid amount is below the original. For example,
                    // amount 300 and original 500 give savings of 200, which is passed with the
                    // currency to setTitleWithCount. An equal or higher paid amount shows nothing.
                    if (amount < originalAmount) {
                        int savings = originalAmount - amount;
                        this.view.setIconRes(R.string.earned_iap_saving);
                        VoucherView voucherView = this.view;
                        InAppPurchasePricing currencyPricing = purchase.getPricing();
                        String currency = currencyPricing != null?currencyPricing.getCurrency():null;
                        // A null currency here throws NullPointerException and stops the bind
                        // before setTitleWithCount runs.
                        if (currency == null) throw new NullPointerException();
                        voucherView.setTitleWithCount(currency, savings);
                    }
                }
                break;
            default:
                break;
        }
    }
    
    private final void showFreebie() {
        this.view.setBadgeRes(R.drawable.ic_activityfeed_reward_50dp);
        if (!AppConfig.Companion.isRetailerNameEnabled()) this.view.setAmounts(R.string.earned_iap_freebie, R.string.earned_iap_freebie_substring);
    }
    
    /**
     * Marks a stamp-card reward: the voucher name goes into the subtitle, and with the retailer
     * flag off, setSubtitleRes also runs after it.
     */
    private final void showStampCard(String title) {
        this.view.setBadgeRes(R.drawable.ic_activityfeed_stampcard);
        this.view.setSubtitle(title);
        if (!AppConfig.Companion.isRetailerNameEnabled()) this.view.setSubtitleRes(R.string.earned_stampcard_title);
    }
}

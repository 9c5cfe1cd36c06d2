/*
 * Adapts the shared data-holder callback interface for a referrals row. It carries exactly one
 * view, passed in at construction. Referral campaign holders are unwrapped and their list is
 * handed to that view. Every other callback, including reset, passes this dispatcher and its
 * argument on to a static method in DataHolderListenerDefaults. ReferralsViewHolder builds one
 * dispatcher per row and returns it as that row's binder, so this object is where data for the row
 * arrives.
 */
package com.norrarex.norrarex.retailer.viewholders;

import androidx.annotation.NonNull;

import com.norrarex.norrarex.retailer2.DataHolderListener;
import com.norrarex.norrarex.retailer2.DiscountDataHolder;
import com.norrarex.norrarex.retailer2.MenuDataHolder;
import com.norrarex.norrarex.retailer2.OfferDataHolder;
import com.norrarex.norrarex.retailer2.OrderingDataHolder;
import com.norrarex.norrarex.retailer2.OutletDataHolder;
import com.norrarex.norrarex.retailer2.ReferralDataHolder;
import com.norrarex.norrarex.retailer2.RewardDataHolder;
import com.norrarex.norrarex.retailer2.SeasonDataHolder;
import com.norrarex.norrarex.retailer2.StampCardDataHolder;
import com.norrarex.norrarex.retailer2.StudentVerificationDataHolder;
import com.norrarex.norrarex.retailer2.TicketDataHolder;
import com.norrarex.norrarex.retailer2.TutorialDataHolder;
import com.norrarex.norrarex.retailer2.VoucherDataHolder;

// Only referral data reaches the view; every other holder falls back to the interface defaults.
public final class DataHolderDispatcher implements DataHolderListener {

    @NonNull
    private final ReferralsContract.ReferralsListener view;


    /**
     * Stores the view only; nothing is pushed to it until referral data arrives.
     */
    public DataHolderDispatcher(@NonNull ReferralsContract.ReferralsListener view) {
        this.view = view;
    }

    /**
     * Kotlin interface defaults live in DataHolderListenerDefaults. A Java implementor must forward to
     * them explicitly to keep the default behaviour, as each method here does.
     */
    @Override
    public void reset() {
        // Passes this dispatcher so the default acts on it; whatever attachDefaults does is
        // decided in DataHolderListenerDefaults, not here.
        DataHolderListener.DataHolderListenerDefaults.attachDefaults(this);
    }

    /**
     * This and the handlers below follow one pattern: forward this dispatcher and the holder
     * unchanged to the same-named default. None of them reach the view, so a new data type needs
     * no change here unless the row should show it.
     */
    @Override
    public void handleOrderingData(@NonNull OrderingDataHolder orderingDataHolder) {
        DataHolderListener.DataHolderListenerDefaults.handleOrderingData(this, orderingDataHolder);
    }

    @Override
    public void handleOutletData(@NonNull OutletDataHolder outletDataHolder) {
        DataHolderListener.DataHolderListenerDefaults.handleOutletData(this, outletDataHolder);
    }

    /**
     * Despite the method name, the argument is a DiscountDataHolder, so discount data enters
     * through this handler and goes to the retailer-space default.
     */
    @Override
    public void handleRetailerSpaceData(@NonNull DiscountDataHolder retailerSpaceDataHolder) {
        DataHolderListener.DataHolderListenerDefaults.handleRetailerSpaceData(this, retailerSpaceDataHolder);
    }

    @Override
    public void handleRewardData(@NonNull RewardDataHolder rewardDataHolder) {
        DataHolderListener.DataHolderListenerDefaults.handleRewardData(this, rewardDataHolder);
    }

    @Override
    public void handleSeasonData(@NonNull SeasonDataHolder seasonDataHolder) {
        DataHolderListener.DataHolderListenerDefaults.handleSeasonData(this, seasonDataHolder);
    }

    @Override
    public void handleStampCardData(@NonNull StampCardDataHolder stampCardDataHolder) {
        DataHolderListener.DataHolderListenerDefaults.handleStampCardData(this, stampCardDataHolder);
    }

    @Override
    public void handleStudentVerificationData(@NonNull StudentVerificationDataHolder studentVerificationHolder) {
        DataHolderListener.DataHolderListenerDefaults.handleStudentVerificationData(this, studentVerificationHolder);
    }

    @Override
    public void handleTicketData(@NonNull TicketDataHolder ticketDataHolder) {
        DataHolderListener.DataHolderListenerDefaults.handleTicketData(this, ticketDataHolder);
    }

    @Override
    public void handleTutorialData(@NonNull TutorialDataHolder tutorialDataHolder) {
        DataHolderListener.DataHolderListenerDefaults.handleTutorialData(this, tutorialDataHolder);
    }

    @Override
    public void handleVoucherData(@NonNull VoucherDataHolder voucherDataHolder) {
        DataHolderListener.DataHolderListenerDefaults.handleVoucherData(this, voucherDataHolder);
    }

    @Override
    public void handleMenuData(@NonNull MenuDataHolder menuDataHolder) {
        DataHolderListener.DataHolderListenerDefaults.handleMenuData(this, menuDataHolder);
    }

    @Override
    public void handleOfferData(@NonNull OfferDataHolder offerDataHolder) {
        DataHolderListener.DataHolderListenerDefaults.handleOfferData(this, offerDataHolder);
    }

    /**
     * The one handler that reaches the view. It pulls the campaign list from the holder and passes
     * it on unchanged. An empty list is still delivered; ReferralsViewHolder.showReferrals turns
     * it into a single ReferralItem.
     */
    @Override
    public void handleReferralCampaignData(@NonNull ReferralDataHolder referralCampaignDataHolder) {
        this.view.showReferrals(referralCampaignDataHolder.getCampaigns());
    }

}

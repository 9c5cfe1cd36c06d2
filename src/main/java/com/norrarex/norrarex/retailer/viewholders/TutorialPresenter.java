/*
 * Presenter for the tutorial card. It implements DataHolderListener, but only handleTutorialData
 * has its own body. On tutorial data it calls showTutorial and then hideTutorial on the view; in
 * TutorialViewHolder these flatten the card and wire its two buttons. Every other handler, and
 * reset, forwards to the interface's Java-visible defaults and passes this presenter along.
 */
package com.norrarex.norrarex.retailer.viewholders;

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
import com.norrarex.norrarex.retailer2.ViewEventsSource;

import org.jetbrains.annotations.NotNull;

public final class TutorialPresenter implements DataHolderListener {
    /**
     * The view this presenter drives; handleTutorialData is the only method that touches it.
     */
    private final TutorialContract.TutorialView view;
    private final ViewEventsSource eventsInterface;

    /**
     * mvpView is the shared events source, stored as eventsInterface.
     */
    public TutorialPresenter(@NotNull TutorialContract.TutorialView view, @NotNull ViewEventsSource mvpView) {
        this.view = view;
        this.eventsInterface = mvpView;
    }

    /**
     * From Java, Kotlin interface default bodies are reached through
     * DataHolderListener.DataHolderListenerDefaults, so each override here forwards to it explicitly.
     */
    @Override
    public void reset() {
        // Each forwarded call passes this as the receiver argument, so the default body runs
        // against this presenter.
        DataHolderListener.DataHolderListenerDefaults.attachDefaults(this);
    }

    @Override
    public void handleOrderingData(@NotNull OrderingDataHolder orderingDataHolder) {
        // Ordering data gets no tutorial-specific handling; whatever the interface default does
        // applies.
        DataHolderListener.DataHolderListenerDefaults.handleOrderingData(this, orderingDataHolder);
    }

    @Override
    public void handleOutletData(@NotNull OutletDataHolder outletDataHolder) {
        DataHolderListener.DataHolderListenerDefaults.handleOutletData(this, outletDataHolder);
    }

    @Override
    public void handleReferralCampaignData(@NotNull ReferralDataHolder referralCampaignDataHolder) {
        DataHolderListener.DataHolderListenerDefaults.handleReferralCampaignData(this, referralCampaignDataHolder);
    }

    @Override
    public void handleRetailerSpaceData(@NotNull DiscountDataHolder retailerSpaceDataHolder) {
        DataHolderListener.DataHolderListenerDefaults.handleRetailerSpaceData(this, retailerSpaceDataHolder);
    }

    @Override
    public void handleRewardData(@NotNull RewardDataHolder rewardDataHolder) {
        DataHolderListener.DataHolderListenerDefaults.handleRewardData(this, rewardDataHolder);
    }

    @Override
    public void handleSeasonData(@NotNull SeasonDataHolder seasonDataHolder) {
        DataHolderListener.DataHolderListenerDefaults.handleSeasonData(this, seasonDataHolder);
    }

    @Override
    public void handleStampCardData(@NotNull StampCardDataHolder stampCardDataHolder) {
        DataHolderListener.DataHolderListenerDefaults.handleStampCardData(this, stampCardDataHolder);
    }

    @Override
    public void handleStudentVerificationData(@NotNull StudentVerificationDataHolder studentVerificationHolder) {
        DataHolderListener.DataHolderListenerDefaults.handleStudentVerificationData(this, studentVerificationHolder);
    }

    @Override
    public void handleTicketData(@NotNull TicketDataHolder ticketDataHolder) {
        DataHolderListener.DataHolderListenerDefaults.handleTicketData(this, ticketDataHolder);
    }

    @Override
    public void handleVoucherData(@NotNull VoucherDataHolder voucherDataHolder) {
        DataHolderListener.DataHolderListenerDefaults.handleVoucherData(this, voucherDataHolder);
    }

    @Override
    public void handleMenuData(@NotNull MenuDataHolder menuDataHolder) {
        DataHolderListener.DataHolderListenerDefaults.handleMenuData(this, menuDataHolder);
    }

    @Override
    public void handleOfferData(@NotNull OfferDataHolder offerDataHolder) {
        DataHolderListener.DataHolderListenerDefaults.handleOfferData(this, offerDataHolder);
    }

    @Override
    public void handleTutorialData(@NotNull TutorialDataHolder tutorialDataHolder) {
        // Both calls run on every tutorial update. In TutorialViewHolder, showTutorial sets the
        // card elevation to zero and hideTutorial attaches the cancel and ok click listeners;
        // neither changes visibility. Each update therefore re-flattens the card and replaces both
        // listeners.
        this.view.showTutorial();
        this.view.hideTutorial();
    }
}

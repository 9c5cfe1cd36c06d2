/*
 * Presenter that binds the holder's in-app purchases to a PurchaseListContract.PurchaseListView
 * and shows a view-all button only when there are more than two. Reset and the remaining callbacks
 * in this class go to DataHolderListenerDefaults, with this presenter as the argument.
 */
package com.norrarex.norrarex.presenters;

import com.norrarex.norrarex.retailer2.DataHolderListener;
import com.norrarex.norrarex.retailer2.DataHolderListener.DataHolderListenerDefaults;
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
import com.norrarex.norrarex.u.c.contracts.PurchaseListContract;

public final class TicketPresenter implements DataHolderListener {

    /**
     * Target of the ticket binding and view-all button calls.
     */
    private final PurchaseListContract.PurchaseListView view;

    public TicketPresenter(final PurchaseListContract.PurchaseListView view) {
        this.view = view;
    }

    @Override
    public void reset() {
        // Reset logic lives in the shared defaults helper, which receives this presenter.
        DataHolderListenerDefaults.attachDefaults(this);
    }

    @Override
    public void handleOrderingData(final OrderingDataHolder orderingDataHolder) {
        // This and the following handlers, up to handleTicketData, add no logic and forward their
        // holder to the matching default.
        DataHolderListenerDefaults.handleOrderingData(this, orderingDataHolder);
    }

    @Override
    public void handleOutletData(final OutletDataHolder outletDataHolder) {
        DataHolderListenerDefaults.handleOutletData(this, outletDataHolder);
    }

    @Override
    public void handleReferralCampaignData(final ReferralDataHolder referralCampaignDataHolder) {
        DataHolderListenerDefaults.handleReferralCampaignData(this, referralCampaignDataHolder);
    }

    @Override
    public void handleRetailerSpaceData(final DiscountDataHolder retailerSpaceDataHolder) {
        DataHolderListenerDefaults.handleRetailerSpaceData(this, retailerSpaceDataHolder);
    }

    @Override
    public void handleRewardData(final RewardDataHolder rewardDataHolder) {
        DataHolderListenerDefaults.handleRewardData(this, rewardDataHolder);
    }

    @Override
    public void handleSeasonData(final SeasonDataHolder seasonDataHolder) {
        DataHolderListenerDefaults.handleSeasonData(this, seasonDataHolder);
    }

    @Override
    public void handleStampCardData(final StampCardDataHolder stampCardDataHolder) {
        DataHolderListenerDefaults.handleStampCardData(this, stampCardDataHolder);
    }

    @Override
    public void handleStudentVerificationData(final StudentVerificationDataHolder studentVerificationHolder) {
        DataHolderListenerDefaults.handleStudentVerificationData(this, studentVerificationHolder);
    }

    @Override
    public void handleTutorialData(final TutorialDataHolder tutorialDataHolder) {
        DataHolderListenerDefaults.handleTutorialData(this, tutorialDataHolder);
    }

    @Override
    public void handleVoucherData(final VoucherDataHolder voucherDataHolder) {
        DataHolderListenerDefaults.handleVoucherData(this, voucherDataHolder);
    }

    @Override
    public void handleMenuData(final MenuDataHolder menuDataHolder) {
        DataHolderListenerDefaults.handleMenuData(this, menuDataHolder);
    }

    @Override
    public void handleOfferData(final OfferDataHolder offerDataHolder) {
        DataHolderListenerDefaults.handleOfferData(this, offerDataHolder);
    }

    @Override
    public void handleTicketData(final TicketDataHolder ticketDataHolder) {
        // All purchases are bound first, whatever their count, so bindTickets always runs before
        // the button call.
        view.bindTickets(ticketDataHolder.getInAppPurchases());
        // The threshold is strict: 3 purchases show the button, while 0, 1 or 2 hide it.
        if (ticketDataHolder.getInAppPurchases().size() > 2) {
            // The button gets the same full purchase list plus the retailer id. getRetailer() is
            // read only on this branch, so the hide path never reads the retailer.
            view.bindViewAllButton(ticketDataHolder.getInAppPurchases(), ticketDataHolder.getRetailer().getRetailerId());
        } else {
            view.hideViewAllButton();
        }
    }
}

/*
 * Presenter for a retailer's vouchers section. Of the DataHolderListener handlers, only
 * handleVoucherData has its own body; the rest, and reset, forward to the interface's Java-visible
 * defaults and pass this presenter. handleVoucherData records the retailer id, sorts the vouchers
 * by expiry and pushes them to the view. requestRetailerVouchers later reuses that stored id in an
 * analytics event, so it relies on voucher data having arrived first.
 */
package com.norrarex.norrarex.retailer.viewholders;

import com.norrarex.norrarex.retailer2.DataHolderListener;
import com.norrarex.norrarex.retailer2.DiscountDataHolder;
import com.norrarex.norrarex.retailer2.MenuDataHolder;
import com.norrarex.norrarex.retailer2.OfferDataHolder;
import com.norrarex.norrarex.retailer2.OrderingDataHolder;
import com.norrarex.norrarex.retailer2.OutletDataHolder;
import com.norrarex.norrarex.retailer2.ReferralDataHolder;
import com.norrarex.norrarex.retailer2.RetailerScreenListener;
import com.norrarex.norrarex.retailer2.RewardDataHolder;
import com.norrarex.norrarex.retailer2.SeasonDataHolder;
import com.norrarex.norrarex.retailer2.StampCardDataHolder;
import com.norrarex.norrarex.retailer2.StudentVerificationDataHolder;
import com.norrarex.norrarex.retailer2.TicketDataHolder;
import com.norrarex.norrarex.retailer2.TutorialDataHolder;
import com.norrarex.norrarex.retailer2.VoucherDataHolder;
import com.norrarex.norrarex.retailer2.ViewEventsSource;
import com.norrarex.norrarex.actions.AnalyticsEvent;

import org.jetbrains.annotations.NotNull;

import java.util.Comparator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class VouchersPresenter implements DataHolderListener {
    /**
     * Written only by handleVoucherData and read by requestRetailerVouchers. It stays 0, the int
     * default, until voucher data arrives, so an earlier request reports retailer id 0.
     */
    private int retailerId;
    private final VouchersContract.VouchersView vouchersView;
    /**
     * Shared events source; requestRetailerVouchers is the only method here that pushes onto it.
     */
    private final ViewEventsSource eventsInterface;

    public VouchersPresenter(@NotNull VouchersContract.VouchersView view, @NotNull ViewEventsSource eventsInterface) {
        this.vouchersView = view;
        this.eventsInterface = eventsInterface;
    }

    @Override
    public void reset() {
        // Forwarded calls pass this, so the default body runs against this presenter.
        DataHolderListener.DataHolderListenerDefaults.attachDefaults(this);
    }

    @Override
    public void handleOrderingData(@NotNull OrderingDataHolder orderingDataHolder) {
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
    public void handleTutorialData(@NotNull TutorialDataHolder tutorialDataHolder) {
        // Tutorial data has no meaning for the vouchers section, so the interface default handles
        // it.
        DataHolderListener.DataHolderListenerDefaults.handleTutorialData(this, tutorialDataHolder);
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
    public void handleVoucherData(@NotNull VoucherDataHolder voucherDataHolder) {
        // Overwritten on every voucher update, so the id always matches the latest holder.
        this.retailerId = voucherDataHolder.getRetailer().getRetailerId();
        // Vouchers are shown ordered by expiry date
        List vouchers = CollectionsKt.sortedWith(voucherDataHolder.getVouchers(), new ExpiryDateComparator());
        if (vouchers.size() > 2) {
            this.vouchersView.showLoading();
        } else {
            this.vouchersView.showEmpty();
        }

        // showVouchers runs on every call, after exactly one of showLoading or showEmpty. It
        // receives the sorted list, the id just stored and the holder's sharing flag.
        this.vouchersView.showVouchers(vouchers, this.retailerId, voucherDataHolder.isBlockSharing());
    }

    public void requestRetailerVouchers() {
        // The analytics callback reads this.retailerId when the receiver runs it, not when the
        // event is built, so a later voucher update changes the id it reports.
        this.eventsInterface.events().onNext(new AnalyticsEvent(listener -> {
            listener.onVouchersRequested(this.retailerId);
            return Unit.INSTANCE;
        }));
    }
}

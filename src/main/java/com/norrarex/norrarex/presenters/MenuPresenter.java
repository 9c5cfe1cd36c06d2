/*
 * Presenter that turns incoming data holders into menu-list view calls and reacts only to menu
 * data. Every handler first rejects a null argument through the Kotlin intrinsic check.
 * handleMenuData then forwards the holder's menus to the view, while each other handler passes
 * itself and its holder to the matching static default in
 * DataHolderListener.DataHolderListenerDefaults. reset likewise hands itself to attachDefaults.
 * The only state is the view, fixed at construction, so the presenter holds nothing between calls.
 */
package com.norrarex.norrarex.presenters;

import com.norrarex.norrarex.retailer.viewholders.MenuListContract;
import com.norrarex.norrarex.retailer2.DataHolderListener;
import com.norrarex.norrarex.retailer2.DiscountDataHolder;
import com.norrarex.norrarex.retailer2.OfferDataHolder;
import com.norrarex.norrarex.retailer2.MenuDataHolder;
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
import kotlin.jvm.internal.Intrinsics;

final public class MenuPresenter implements DataHolderListener {

    /**
     * Receiver of every menu list this presenter shows; it is final and non-null after
     * construction, so the handlers never check it.
     */
    private final MenuListContract.MenuListListener view;

    public MenuPresenter(MenuListContract.MenuListListener view) {

        // Fails fast with an exception naming view when it is null, instead of a later
        // NullPointerException inside handleMenuData.
        Intrinsics.checkParameterIsNotNull(view, "view");

        this.view = view;
    }


    @Override
    public void reset() {
        // The presenter keeps no data of its own to clear, so the whole reset is done by the
        // shared defaults helper acting on this listener.
        DataHolderListener.DataHolderListenerDefaults.attachDefaults(this);
    }

    @Override
    public void handleOrderingData(OrderingDataHolder orderingDataHolder) {
        Intrinsics.checkParameterIsNotNull(orderingDataHolder, "orderingDataHolder");
        // Ordering data is not for this presenter; the static default receives this listener and
        // the holder, so changing behaviour for one data type means replacing that one delegation
        // line.
        DataHolderListener.DataHolderListenerDefaults.handleOrderingData(this, orderingDataHolder);
    }

    @Override
    public void handleOutletData(OutletDataHolder outletDataHolder) {
        Intrinsics.checkParameterIsNotNull(outletDataHolder, "outletDataHolder");
        DataHolderListener.DataHolderListenerDefaults.handleOutletData(this, outletDataHolder);
    }

    @Override
    public void handleReferralCampaignData(ReferralDataHolder referralCampaignDataHolder) {
        Intrinsics.checkParameterIsNotNull(referralCampaignDataHolder, "referralCampaignDataHolder");
        DataHolderListener.DataHolderListenerDefaults.handleReferralCampaignData(this, referralCampaignDataHolder);
    }

    @Override
    public void handleRetailerSpaceData(DiscountDataHolder retailerSpaceDataHolder) {
        Intrinsics.checkParameterIsNotNull(retailerSpaceDataHolder, "retailerSpaceDataHolder");
        DataHolderListener.DataHolderListenerDefaults.handleRetailerSpaceData(this, retailerSpaceDataHolder);
    }

    @Override
    public void handleRewardData(RewardDataHolder rewardDataHolder) {
        Intrinsics.checkParameterIsNotNull(rewardDataHolder, "rewardDataHolder");
        DataHolderListener.DataHolderListenerDefaults.handleRewardData(this, rewardDataHolder);
    }

    @Override
    public void handleSeasonData(SeasonDataHolder seasonDataHolder) {
        Intrinsics.checkParameterIsNotNull(seasonDataHolder, "seasonDataHolder");
        DataHolderListener.DataHolderListenerDefaults.handleSeasonData(this, seasonDataHolder);
    }

    @Override
    public void handleStampCardData(StampCardDataHolder stampCardDataHolder) {
        Intrinsics.checkParameterIsNotNull(stampCardDataHolder, "stampCardDataHolder");
        DataHolderListener.DataHolderListenerDefaults.handleStampCardData(this, stampCardDataHolder);
    }

    @Override
    public void handleStudentVerificationData(StudentVerificationDataHolder studentVerificationHolder) {
        Intrinsics.checkParameterIsNotNull(studentVerificationHolder, "studentVerificationHolder");
        DataHolderListener.DataHolderListenerDefaults.handleStudentVerificationData(this, studentVerificationHolder);
    }

    @Override
    public void handleTicketData(TicketDataHolder ticketDataHolder) {
        Intrinsics.checkParameterIsNotNull(ticketDataHolder, "ticketDataHolder");
        DataHolderListener.DataHolderListenerDefaults.handleTicketData(this, ticketDataHolder);
    }

    @Override
    public void handleTutorialData(TutorialDataHolder tutorialDataHolder) {
        Intrinsics.checkParameterIsNotNull(tutorialDataHolder, "tutorialDataHolder");
        DataHolderListener.DataHolderListenerDefaults.handleTutorialData(this, tutorialDataHolder);
    }

    @Override
    public void handleVoucherData(VoucherDataHolder voucherDataHolder) {
        Intrinsics.checkParameterIsNotNull(voucherDataHolder, "voucherDataHolder");
        DataHolderListener.DataHolderListenerDefaults.handleVoucherData(this, voucherDataHolder);
    }

    @Override
    public void handleOfferData(OfferDataHolder offerDataHolder) {
        Intrinsics.checkParameterIsNotNull(offerDataHolder, "offerDataHolder");
        // Offer data is likewise left to the default; OfferPresenter is the listener that acts on
        // it.
        DataHolderListener.DataHolderListenerDefaults.handleOfferData(this, offerDataHolder);
    }



    @Override
    public void handleMenuData(MenuDataHolder menuDataHolder) {

        // A null holder is rejected before getMenus is called, so the view only ever receives the
        // result of a real holder.
        Intrinsics.checkParameterIsNotNull(menuDataHolder, "menuDataHolder");

        // Menus are passed on exactly as the holder returns them, with no filtering here; any
        // handling of an empty list is up to the view.
        this.view.showMenu(menuDataHolder.getMenus());
    }
}

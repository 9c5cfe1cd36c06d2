/*
 * Presenter that shows in-app purchases from offer data and can later fire navigation to the full
 * offer list. handleOfferData stores the latest holder in offerData and drives the purchase view.
 * dispatchLoad reads that stored holder and publishes a NavigateToAllOffersEvent through the
 * events source, so it does nothing until offer data has arrived at least once. Every other
 * handler checks its argument for null and delegates to
 * DataHolderListener.DataHolderListenerDefaults, and reset delegates to attachDefaults.
 */
package com.norrarex.norrarex.presenters;

import com.norrarex.norrarex.actions.NavigateToAllOffersEvent;
import com.norrarex.norrarex.retailer2.DataHolderListener;
import com.norrarex.norrarex.retailer2.DiscountDataHolder;
import com.norrarex.norrarex.retailer2.OfferDataHolder;
import com.norrarex.norrarex.retailer2.MenuDataHolder;
import com.norrarex.norrarex.retailer2.OrderingDataHolder;
import com.norrarex.norrarex.retailer2.OutletDataHolder;
import com.norrarex.norrarex.retailer2.ReferralDataHolder;
import com.norrarex.norrarex.retailer2.ViewEventsSource;
import com.norrarex.norrarex.retailer2.RewardDataHolder;
import com.norrarex.norrarex.retailer2.SeasonDataHolder;
import com.norrarex.norrarex.retailer2.StampCardDataHolder;
import com.norrarex.norrarex.retailer2.StudentVerificationDataHolder;
import com.norrarex.norrarex.retailer2.TicketDataHolder;
import com.norrarex.norrarex.retailer2.TutorialDataHolder;
import com.norrarex.norrarex.retailer2.VoucherDataHolder;
import com.norrarex.norrarex.u.c.contracts.InAppPurchaseContract;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final public class OfferPresenter implements DataHolderListener {

    /**
     * Source whose events() stream receives the navigation event built in dispatchLoad.
     */
    private final ViewEventsSource eventsInterface;
    /**
     * View that receives the purchase list and the empty or loading state.
     */
    private final InAppPurchaseContract.InAppPurchaseView view;

    /**
     * Latest offer holder. It is null until the first handleOfferData call and is replaced on each
     * later call, so dispatchLoad always uses the most recent data.
     */
    private OfferDataHolder offerData;

    public OfferPresenter(InAppPurchaseContract.InAppPurchaseView view, ViewEventsSource eventsInterface) {

        Intrinsics.checkParameterIsNotNull(view, "view");
        // Both collaborators are required; a null in either one throws here rather than inside a
        // handler.
        Intrinsics.checkParameterIsNotNull(eventsInterface, "eventsInterface");

        this.view = view;
        this.eventsInterface = eventsInterface;

    }


    @Override
    public void reset() {
        DataHolderListener.DataHolderListenerDefaults.attachDefaults(this);
    }

    @Override
    public void handleOrderingData(OrderingDataHolder orderingDataHolder) {
        Intrinsics.checkParameterIsNotNull(orderingDataHolder, "orderingDataHolder");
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
    public void handleMenuData(MenuDataHolder menuDataHolder) {
        Intrinsics.checkParameterIsNotNull(menuDataHolder, "menuDataHolder");
        // Menu data is ignored by this presenter and handed to the shared default.
        DataHolderListener.DataHolderListenerDefaults.handleMenuData(this, menuDataHolder);
    }



    @Override
    public void handleOfferData(OfferDataHolder offerDataHolder) {

        Intrinsics.checkParameterIsNotNull(offerDataHolder, "offerDataHolder");

        // The holder is stored before any view call, so a dispatchLoad made during the view calls
        // below already sees it.
        this.offerData = offerDataHolder;
        // The full purchase list goes to the view on every call, whichever branch runs next.
        this.view.showPurchases(offerDataHolder.getInAppPurchases());

        // Only the count decides the second call: 3 purchases gives 3 > 2 and showEmpty, while 0,
        // 1 or 2 purchases give showLoading.
        if(offerDataHolder.getInAppPurchases().size() > 2) {
            this.view.showEmpty();
        }else{
            this.view.showLoading();
        }

    }


    public final Unit dispatchLoad() {

        // The field is read into a local once, so the null check and the event use the same holder
        // even if offerData is reassigned in between.
        OfferDataHolder holder = this.offerData;

        // Unit.INSTANCE signals that the event was sent; a null result means no offer data had
        // arrived and nothing was published.
        Unit result;

        if(holder != null){
            // The event carries the stored purchase list and the retailer id taken from the
            // holder's retailer.
            eventsInterface.events().onNext(new NavigateToAllOffersEvent(holder.getInAppPurchases(),
                    holder.getRetailer().getRetailerId()));

            result = Unit.INSTANCE;
        }else{
            result = null;
        }

        return result;

    }
}

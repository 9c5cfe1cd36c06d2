/*
 * Presenter that configures the discount banner view from retailer-space data and leaves every
 * other data type to shared defaults. handleRetailerSpaceData sets the visibility of the
 * all-discounts button and the onboarding cell from the banner count and the discount flags. It
 * then binds the views, shows the banners and sets up the button with the retailer id. Each other
 * handler checks its argument for null and forwards this listener and the holder to
 * DataHolderListener.DataHolderListenerDefaults, and reset hands this listener to attachDefaults.
 * The view and the events source are fixed at construction.
 */
package com.norrarex.norrarex.presenters;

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
import com.norrarex.norrarex.u.c.contracts.BannerContract;
import kotlin.jvm.internal.Intrinsics;

final public class RetailerSpacePresenter implements DataHolderListener {

    /**
     * Banner view driven entirely by handleRetailerSpaceData.
     */
    private final BannerContract.BannerView view;
    /**
     * Events source that must be non-null at construction and is held for the presenter's
     * lifetime.
     */
    private final ViewEventsSource eventsInterface;


    public RetailerSpacePresenter(BannerContract.BannerView view, ViewEventsSource eventsInterface) {

        Intrinsics.checkParameterIsNotNull(view, "view");
        // Both arguments throw here when null, naming the parameter, so the handlers below never
        // check the fields.
        Intrinsics.checkParameterIsNotNull(eventsInterface, "eventsInterface");

        this.view = view;
        this.eventsInterface = eventsInterface;

    }

    @Override
    public void reset() {
        // Reset is fully delegated; no field here changes.
        DataHolderListener.DataHolderListenerDefaults.attachDefaults(this);
    }

    @Override
    public void handleOrderingData(OrderingDataHolder orderingDataHolder) {
        Intrinsics.checkParameterIsNotNull(orderingDataHolder, "orderingDataHolder");
        // Ordering data is left to the default; OrderingPresenter is the listener that shows it.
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
        DataHolderListener.DataHolderListenerDefaults.handleMenuData(this, menuDataHolder);
    }

    @Override
    public void handleOfferData(OfferDataHolder offerDataHolder) {
        Intrinsics.checkParameterIsNotNull(offerDataHolder, "offerDataHolder");
        // Offer data goes to the shared default; OfferPresenter is the listener that displays
        // purchases.
        DataHolderListener.DataHolderListenerDefaults.handleOfferData(this, offerDataHolder);
    }

    @Override
    public void handleRetailerSpaceData(DiscountDataHolder retailerSpaceDataHolder) {

        // A null holder is rejected before any view call, so a null argument never leaves the view
        // partly configured.
        Intrinsics.checkParameterIsNotNull(retailerSpaceDataHolder, "retailerSpaceDataHolder");

        // The all-discounts button shows only with three or more banners. With zero, one or two banners
        // it is hidden.
        if(retailerSpaceDataHolder.getBanners().size() > 2) {
            view.showAllDiscountsButton();
        }else{
            view.hideAllDiscountsButton();
        }

        // Both conditions are required. If discounts are shown but the flag is null, the flag is
        // hidden, so showOnboardingCell never receives null.
        if(retailerSpaceDataHolder.getDiscountShow() && retailerSpaceDataHolder.getContentFlag() != null) {
            // The flag is read a second time here, so the null check above relies on
            // getContentFlag returning the same value on both calls.
            view.showOnboardingCell(retailerSpaceDataHolder.getContentFlag());
        }else{
            view.hideOnboardingCell();
        }

        // Binding happens after both visibility choices and before the banners are shown, and the
        // view receives these last calls in exactly this order.
        view.bindViews();

        // The full banner list is passed on every call, including when there are only zero to two
        // banners and the button is hidden.
        view.showBanners(retailerSpaceDataHolder.getBanners());

        // This runs on every call after either branch above, so the button is given the retailer
        // id even when it was just hidden.
        view.setupAllDiscountsButton(retailerSpaceDataHolder.getRetailer().getRetailerId());
    }
}

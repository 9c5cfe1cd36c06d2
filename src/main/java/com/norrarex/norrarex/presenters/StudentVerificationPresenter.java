/*
 * Presenter that chooses which student-verification banner a ProgressContract.ProgressView shows.
 * When the holder says the cell should not be shown, it calls hideBanner. Otherwise it maps the
 * holder's content flag string to the verify, resend or reverify banner. Reset and the remaining
 * callbacks in this class go to DataHolderListenerDefaults, with this presenter as the argument.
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
import com.norrarex.norrarex.retailer2.ViewEventsSource;
import com.norrarex.norrarex.u.c.contracts.ProgressContract;

public final class StudentVerificationPresenter implements DataHolderListener {

    private final ViewEventsSource eventsInterface;
    /**
     * Receives every banner call made by handleStudentVerificationData.
     */
    private final ProgressContract.ProgressView view;

    public StudentVerificationPresenter(final ProgressContract.ProgressView view, final ViewEventsSource eventsInterface) {
        this.view = view;
        this.eventsInterface = eventsInterface;
    }

    @Override
    public void reset() {
        // Reset logic lives in the shared defaults helper, which receives this presenter.
        DataHolderListenerDefaults.attachDefaults(this);
    }

    @Override
    public void handleOrderingData(final OrderingDataHolder orderingDataHolder) {
        // This and the following handlers, up to handleStudentVerificationData, add no logic and
        // forward their holder to the matching default.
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
    public void handleTicketData(final TicketDataHolder ticketDataHolder) {
        DataHolderListenerDefaults.handleTicketData(this, ticketDataHolder);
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
    public void handleStudentVerificationData(final StudentVerificationDataHolder studentVerificationDataHolder) {
        // The visibility flag is checked first, so the content flag is read only when the cell is
        // to be shown.
        if(!studentVerificationDataHolder.isShowStudentVerificationCell()) {
            view.hideBanner();
        } else {
            // A string switch compares with equals, so a flag must match exactly, including case.
            // A flag matching no case calls no banner method at all, and a null flag makes the
            // switch throw NullPointerException.
            switch (studentVerificationDataHolder.getContentFlag()) {
                // A user already marked verified is offered the reverify banner.
                case "student-verification-user-verified":
                    view.showReverifyBanner();
                    break;
                // After a verification email has been sent, the resend banner is shown.
                case "student-verification-email-sent":
                    view.showResendBanner();
                    break;
                // An unverified user gets the verify banner.
                case "student-verification-user-unverified":
                    view.showVerifyBanner();
                    break;
            }
        }
    }
}

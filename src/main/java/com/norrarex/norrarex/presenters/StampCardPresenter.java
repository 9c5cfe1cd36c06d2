/*
 * Presenter with its own logic for stamp-card data and for posting points. handleStampCardData
 * passes the holder's cards and retailer id to a ChallengeContract.View2, and the card count
 * decides whether a view-all control is shown. postPoints pushes an AnalyticsEvent wrapping a
 * PointsEventAction onto the events stream from ViewEventsSource. Reset and the remaining
 * callbacks in this class go to DataHolderListenerDefaults, with this presenter as the argument.
 */
package com.norrarex.norrarex.presenters;

import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.norrarex.actions.AnalyticsEvent;
import com.norrarex.norrarex.retailer.viewholders.ChallengeContract;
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

import java.util.List;

public final class StampCardPresenter implements DataHolderListener, ChallengeContract.StampCardView2 {

    /**
     * Target of every display call in handleStampCardData.
     */
    private final ChallengeContract.View2 view;
    /**
     * Source of the events stream that postPoints publishes to.
     */
    private final ViewEventsSource eventsInterface;

    public StampCardPresenter(final ChallengeContract.View2 view, final ViewEventsSource eventsInterface) {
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
        // This and the following handlers, up to handleStampCardData, add no logic and forward
        // their holder to the matching default.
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
    public void handleStudentVerificationData(final StudentVerificationDataHolder studentVerificationHolder) {
        DataHolderListenerDefaults.handleStudentVerificationData(this, studentVerificationHolder);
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
    public void handleStampCardData(final StampCardDataHolder stampCardDataHolder) {
        List<StampCard> collectedStamps = stampCardDataHolder.getStampCards();
        // The view-all control is shown only for more than two cards: 3 cards call showViewAll,
        // while 0, 1 or 2 call hideViewAll.
        if(stampCardDataHolder.getStampCards().size() > 2) {
            this.view.showViewAll();
        } else {
            this.view.hideViewAll();
        }

        // The full list is passed whatever its size; the count only chooses between showViewAll
        // and hideViewAll.
        view.showStampCards(collectedStamps);
        // The retailer id is set after the cards are shown, and it is read through getRetailer()
        // on every call.
        view.setRetailerId(stampCardDataHolder.getRetailer().getRetailerId());
    }

    @Override
    public void postPoints(int points) {
        // No view work happens here: the only step is emitting one AnalyticsEvent, whose
        // PointsEventAction calls onPointsSpent with these points when it is invoked with a
        // RetailerScreenListener.
        eventsInterface.events().onNext(new AnalyticsEvent(new PointsEventAction(points)));
    }
}

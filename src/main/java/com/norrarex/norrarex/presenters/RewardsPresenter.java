/*
 * Feeds a points-rewards view from reward data. handleRewardData records the retailer id, totals
 * the points across all Points entries, flattens their rewards into one list, and passes both the
 * raw and the wrapped rewards to the view. Every other DataHolderListener callback, and reset, is
 * forwarded to DataHolderListener.DataHolderListenerDefaults with this presenter.
 * showRetailerRewards posts an AnalyticsEvent whose action reads the stored retailer id only when
 * it runs.
 */
package com.norrarex.norrarex.presenters;

import com.norrarex.lib.io.model.yoyo.PointReward;
import com.norrarex.lib.io.model.yoyo.Points;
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
import com.norrarex.norrarex.retailer2.ViewEventsSource;
import com.norrarex.norrarex.retailer2.VoucherDataHolder;
import com.norrarex.norrarex.actions.AnalyticsEvent;
import com.norrarex.norrarex.retailer.viewholders.PointRewardsContract;
import com.norrarex.norrarex.ui.adapters.PointRewardItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.sequences.SequencesKt;

public final class RewardsPresenter implements DataHolderListener {
    /**
     * Zero until handleRewardData runs; read later by the showRetailerRewards action, by
     * PointRewardMapper and by getRetailerId.
     */
    private int retailerId;
    private final PointRewardsContract.View2 view;
    private final ViewEventsSource eventsInterface;

    @Override
    public void reset() {
        // reset and every data callback below except handleRewardData hand this presenter to
        // DataHolderListenerDefaults and add no logic of their own.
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
        DataHolderListener.DataHolderListenerDefaults.handleOfferData(this, offerDataHolder);
    }

    @Override
    public void handleRewardData(RewardDataHolder rewardDataHolder) {
        Intrinsics.checkParameterIsNotNull(rewardDataHolder, "rewardDataHolder");
        // Stored before the mapping below because PointRewardMapper reads this field, not a local
        // copy.
        this.retailerId = rewardDataHolder.getRetailer().getRetailerId();
        int totalPoints = 0;

        Points points;
        // Sums getCurrentPoints over every Points entry; the update clause adds each value after
        // the body has assigned points. Entries of 10 and 25 give 35, and no entries give 0.
        for(Iterator pointsIterator = rewardDataHolder.getPoints().iterator(); pointsIterator.hasNext(); totalPoints += points.getCurrentPoints()) {
            Object element = pointsIterator.next();
            points = (Points)element;
        }

        Iterable pointsList = rewardDataHolder.getPoints();
        Collection allRewards = new ArrayList();
        Iterator rewardsIterator = pointsList.iterator();

        // Flattens the rewards of every Points entry into one list, in entry order and then reward
        // order.
        while(rewardsIterator.hasNext()) {
            Object element = rewardsIterator.next();
            Points it = (Points)element;
            CollectionsKt.addAll(allRewards, it.getRewards());
        }

        Collection collected = allRewards;
        // The cast holds because allRewards was created as an ArrayList.
        List rewards = (List) collected;
        // A final copy of the total, so that the local mapper class can capture it.
        final int currentPoints = totalPoints;

        final class PointRewardMapper extends Lambda implements Function1 {
            @Override
            public Object invoke(Object p1) {
                return this.toPointRewardItem((PointReward)p1);
            }

            public final PointRewardItem toPointRewardItem(PointReward it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // Each item carries its reward, the retailer id from the field, and the same total
                // points as every other item.
                return new PointRewardItem(it, RewardsPresenter.this.retailerId, currentPoints);
            }

            PointRewardMapper() {
                super(1);
            }
        }

        // The sequence map is lazy, but toList runs it at once, so every item sees the retailerId
        // set above.
        List pointRewardItems = SequencesKt.toList(SequencesKt.map(CollectionsKt.asSequence(rewards), new PointRewardMapper()));
        // Passes both the wrapped items and the raw rewards, and reads the retailer id again from
        // the holder.
        this.view.showChallenges(totalPoints, pointRewardItems, rewards, rewardDataHolder.getRetailer().getRetailerId());
        // Runs after showChallenges: three or more rewards call showNoChallenges and two or fewer
        // call showError. For example, 3 rewards give showNoChallenges and 0 give showError.
        if (rewards.size() > 2) {
            this.view.showNoChallenges();
        } else {
            this.view.showError();
        }

    }

    public void showRetailerRewards() {
        // Its action calls onRewardsRequested on whichever RetailerScreenListener it is invoked
        // with.
        final class ShowRewardsAction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object p1) {
                this.invokeOn((RetailerScreenListener)p1);
                return Unit.INSTANCE;
            }

            public final void invokeOn(RetailerScreenListener listener) {
                Intrinsics.checkParameterIsNotNull(listener, "$receiver");
                // Reads retailerId when invoked, not when the event is posted, so a later
                // handleRewardData changes the id it sends.
                listener.onRewardsRequested(RewardsPresenter.this.retailerId);
            }

            ShowRewardsAction() {
                super(1);
            }
        }

        // The action is pushed onto the events() stream of the injected source and runs only when
        // something invokes it.
        this.eventsInterface.events().onNext(new AnalyticsEvent(new ShowRewardsAction()));
    }

    public RewardsPresenter(PointRewardsContract.View2 view, ViewEventsSource eventsInterface) {
        super();
        this.view = view;
        this.eventsInterface = eventsInterface;
    }

    /**
     * A static accessor for the private field; it returns 0 until reward data arrives.
     */
    public static final int getRetailerId(RewardsPresenter presenter) {
        return presenter.retailerId;
    }
}

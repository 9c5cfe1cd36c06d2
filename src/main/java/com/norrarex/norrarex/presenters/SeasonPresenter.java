/*
 * Presenter for season progress that drives a SeasonContract.SeasonView. handleSeasonData shows
 * the title and sorts rewards by points. It then finds the first reward the season total has not
 * reached, and shows the points still needed plus progress from the previous reward. Last,
 * updateChallenges keeps the challenge groups active now and shows them unless every active group
 * is complete. Reset and the remaining callbacks in this class go to DataHolderListenerDefaults,
 * with this presenter as the argument.
 */
package com.norrarex.norrarex.presenters;

import com.norrarex.lib.io.model.yoyo.ChallengeGroup;
import com.norrarex.lib.io.model.yoyo.Season;
import com.norrarex.lib.io.model.yoyo.SeasonReward;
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
import com.norrarex.norrarex.u.c.contracts.SeasonContract;
import com.norrarex.norrarex.utils.context.DateUtilsKt;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SeasonPresenter implements DataHolderListener {

    private final ViewEventsSource mvpView;
    private final SeasonContract.SeasonView seasonView;

    public SeasonPresenter(final SeasonContract.SeasonView view, final ViewEventsSource mvpView) {
        this.seasonView = view;
        this.mvpView = mvpView;
    }

    @Override
    public void reset() {
        // Reset logic lives in the shared defaults helper, which receives this presenter.
        DataHolderListenerDefaults.attachDefaults(this);
    }

    @Override
    public void handleOrderingData(final OrderingDataHolder orderingDataHolder) {
        // This and the following handlers, except handleSeasonData, add no logic and forward their
        // holder to the matching DataHolderListenerDefaults method.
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
    public void handleStampCardData(final StampCardDataHolder stampCardDataHolder) {
        DataHolderListenerDefaults.handleStampCardData(this, stampCardDataHolder);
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
    public void handleSeasonData(final SeasonDataHolder seasonDataHolder) {
        seasonView.showSeasonTitle(seasonDataHolder.getSeason(), seasonDataHolder.getRetailerName());
        // The rewards are sorted in ascending order of points, so the number of reached rewards
        // below is also the index of the next unreached one.
        List<SeasonReward> sortedRewards = CollectionsKt.sortedWith(seasonDataHolder.getSeason().getRewards(), new SeasonRewardComparator<SeasonReward>());
        // Rewards already reached with the current season points
        List<SeasonReward> filteredRewards = new ArrayList<>();
        for (SeasonReward reward : sortedRewards) {
            // The test is inclusive: a reward worth exactly the season total counts as reached.
            if (reward.getPoints() <= seasonDataHolder.getSeason().getTotalPoints()) {
                filteredRewards.add(reward);
            }
        }
        // Because the list is sorted, the reached rewards are exactly its first entries. For
        // example, rewards of 100, 300 and 500 points with a total of 150 give one reached reward,
        // so index 1 points to the 300 reward.
        int nextRewardIndex = filteredRewards.size();
        // Every reward is reached, which includes an empty reward list where both sizes are 0. No
        // next reward exists, so only showLoading is called and no points or progress are shown.
        if (nextRewardIndex == sortedRewards.size()) {
            seasonView.showLoading();
        } else {
            SeasonReward nextReward = sortedRewards.get(nextRewardIndex);
            // Points still needed are always positive, since a reward that was not reached has
            // more points than the total; in the example, 300 − 150 = 150.
            seasonView.showSeasonIndex(nextReward.getPoints() - seasonDataHolder.getSeason().getTotalPoints());
            // Progress is measured from the last reached reward's points, or from 0 when none is
            // reached yet; in the example the bounds are 100 and 300.
            updateProgress(nextRewardIndex > 0 ? sortedRewards.get(nextRewardIndex - 1).getPoints() : 0, nextReward.getPoints(), seasonDataHolder.getSeason().getTotalPoints());
        }

        // This runs on both branches, so challenges update whether or not a next reward exists.
        updateChallenges(seasonDataHolder.getSeason());
    }

    // Percentage of the way from the previous reward to the next one
    private void updateProgress(final int lowerBound, final int upperBound, final int totalPoints) {
        // Multiplying by 100 before dividing keeps integer precision. With bounds of 100 and 300
        // and a total of 150, this gives 5000 / 200 = 25, truncated toward zero.
        int percentage = (totalPoints - lowerBound) * 100;
        percentage /= upperBound - lowerBound;
        seasonView.showChallengeCount(percentage);
    }


    private void updateChallenges(final Season season) {
        List<ChallengeGroup> availableChallenges = getAvailableChallenges(season.getGroups());
        int groupsComplete = 0;
        for (ChallengeGroup group : availableChallenges) {
            // The negative check guards the int counter against overflow in the way Kotlin's
            // count() does, throwing through throwCountOverflow.
            if (isChallengeGroupComplete(group) && ++groupsComplete < 0) {
                CollectionsKt.throwCountOverflow();
            }
        }

        // This is true when every active group is complete, and also when no group is active,
        // since a count of 0 equals the size of an empty list.
        boolean hideChallenges = groupsComplete == availableChallenges.size();
        // Groups are shown only when at least one is active and at least one of those is
        // incomplete. The whole active list is passed, so 3 active groups with 2 complete shows
        // all 3.
        if (!availableChallenges.isEmpty() && !hideChallenges) {
            seasonView.showChallengeGroups(season, availableChallenges);
        } else {
            seasonView.hideLoading();
        }
    }


    /**
     * Keeps the groups whose start and expiry dates bracket the current time, in input order.
     * Whether the bounds are inclusive is up to DateUtilsKt.isBetweenDates, and each group is
     * checked against its own fresh Date.
     */
    public final List<ChallengeGroup> getAvailableChallenges(List<ChallengeGroup> challengeGroups) {
        List<ChallengeGroup> available = new ArrayList<>();

        for (ChallengeGroup group : challengeGroups) {
            if (DateUtilsKt.isBetweenDates(new Date(), group.getStartsAt(), group.getExpiresAt())) {
                available.add(group);
            }
        }
        return available;
    }

    private boolean isChallengeGroupComplete(ChallengeGroup challengeGroup) {
        // A group is complete when its completed counter equals its number of challenges, so a
        // group with no challenges and a counter of 0 counts as complete.
        return challengeGroup.getChallenges().size() == challengeGroup.getCompletedChallenges();
    }
}

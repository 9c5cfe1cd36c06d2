/*
 * Declares both sides of the rewards screen. The presenter receives the points and the reward
 * list, and it starts screen tracking and the marketing opt-in. The view shows points, rewards and
 * the retailer privacy term, and it also has the error, connectivity, loading and lifecycle roles.
 * RewardsViewErrors lets a view pass a throwable to the shared ErrorView default handling.
 */
package com.norrarex.norrarex.presentation.rewards;

import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.norrarex.mvp.ConnectivityView;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.MvpPresenter;
import com.norrarex.norrarex.ui.adapters.PointRewardItem;

import java.util.List;

/**
 * The rewards contract
 */
public interface RewardsContract {

    public interface RewardsPresenter extends MvpPresenter<RewardsView> {

        void setPoints(final int points);

        void loadRewards(final List<PointRewardItem> rewardList);

        void updatePoints(final int points);

        void trackRewardsView();

        void optInMarketing();
    }


    public interface RewardsView extends Lifecycle, ErrorView, ConnectivityView, LoadingView {

        void showPoints(final int points);

        void showRewards(final List<PointRewardItem> rewards);

        /**
         * Receives null when no retailer privacy term is available, and also when loading the
         * terms fails.
         */
        void showRetailerPrivacy(final Term retailerPrivacyTerm);

        // Default error handling, delegating to ErrorView.
        public final class RewardsViewErrors {
            public static void handleError(
                    RewardsView receiver,
                    final Throwable error
            ) {
                ErrorView.ErrorDefaults.handleError(receiver, error);
            }
        }
    }
}

/*
 * Contract for the reward detail screen. The presenter fills the view with a reward's name, image,
 * terms and point state, and claims rewards. The view also shows errors, loading and the voucher
 * that results from a claim.
 */
package com.norrarex.challenges.seasons;

import com.norrarex.lib.io.model.yoyo.Season;
import com.norrarex.lib.io.model.yoyo.SeasonReward;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.MvpPresenter;
public interface RewardDetailContract {

	interface RewardDetailView extends Lifecycle, ErrorView, LoadingView {
		void setRewardName(String name);

		void setRewardImage(String imageUrl);

		void setTerms(String terms);

		void setRewardPoints(int points);

		void setPointsNeeded(int points);

		void showClaimable(SeasonReward reward);

		void showInsufficientPoints();

		void showTimerContent();

		void showVoucher(Voucher voucher);

		/**
		 * Static helper that forwards a reward view's errors to
		 * ErrorView.ErrorDefaults.handleError, passing the view as its ErrorView.
		 */
		final class ErrorHandler {
			public static void handleError(RewardDetailContract.RewardDetailView view, Throwable error) {
				ErrorView.ErrorDefaults.handleError((ErrorView) view, error);
			}
		}
	}

	interface RewardDetailPresenter extends MvpPresenter<RewardDetailContract.RewardDetailView> {
		/**
		 * The season is passed in so the reward's point cost can be compared with the season's
		 * total points.
		 */
		void onRewardOpened(SeasonReward reward, Season season);

		void claimReward(String rewardId, String seasonId, int retailerId);
	}
}

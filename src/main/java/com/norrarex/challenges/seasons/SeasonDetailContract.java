/*
 * Contract for the season detail screen. The presenter turns a season into either a sorted rewards
 * list with a progress value or an all-claimed state, claims rewards, and loads vouchers for the
 * view.
 */
package com.norrarex.challenges.seasons;

import com.norrarex.lib.io.model.yoyo.Season;
import com.norrarex.lib.io.model.yoyo.SeasonReward;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.MvpPresenter;
import java.util.List;

public interface SeasonDetailContract {

	interface SeasonDetailView extends Lifecycle, LoadingView {
		/**
		 * SeasonDetailPresenterImpl passes the rewards sorted by ascending points, together with
		 * its calculateProgress value.
		 */
		void showRewards(List<SeasonReward> rewards, int progress);

		void showVoucher(Voucher voucher);

		void showAllRewardsClaimed();

		void showRewardsContent();

		void showNoRewards();
	}

	interface SeasonDetailPresenter extends MvpPresenter<SeasonDetailContract.SeasonDetailView> {
		void onSeasonLoaded(Season season);

		void claimReward(String rewardId, String seasonId, int retailerId);

		void loadVoucher(int voucherId);
	}
}

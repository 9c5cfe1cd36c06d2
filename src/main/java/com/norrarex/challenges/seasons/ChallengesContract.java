/*
 * Contract for the season list screen: the presenter loads a season by id and moves the view
 * between season, empty, error and challenge-opening states.
 */
package com.norrarex.challenges.seasons;

import com.norrarex.lib.io.model.yoyo.Season;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.MvpPresenter;
public interface ChallengesContract {

	interface ChallengesView extends Lifecycle, LoadingView {
		void showSeason(Season season);

		void openChallenge();

		void showError(String message);

		void showEmptyState();
	}

	interface ChallengesPresenter extends MvpPresenter<ChallengesView> {
		void loadSeason(int id);

		void onSeasonLoaded(Season season);

		void refresh();
	}
}

/*
 * Marker view and presenter interfaces for the challenges base screen; neither declares any
 * method.
 */
package com.norrarex.challenges.seasons;

import com.norrarex.norrarex.mvp.Lifecycle;
public interface BaseChallengesContract {

	interface BaseChallengesView extends Lifecycle {
	}

	interface BaseChallengesPresenter {
	}
}

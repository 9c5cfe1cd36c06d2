/*
 * Presenter for the base challenges view. It only keeps its injected view and lifecycle stream and
 * declares no methods beyond its constructor.
 */
package com.norrarex.challenges.seasons;

import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import io.reactivex.Observable;

import javax.inject.Inject;

public final class SeasonBasePresenter extends BasePresenter {
	private final BaseChallengesContract.BaseChallengesView view;
	private final Observable<Lifecycle.Event> lifecycle;

	@Inject
	public SeasonBasePresenter(BaseChallengesContract.BaseChallengesView view, Observable<Lifecycle.Event> lifecycle) {
		this.view = view;
		this.lifecycle = lifecycle;
	}
}

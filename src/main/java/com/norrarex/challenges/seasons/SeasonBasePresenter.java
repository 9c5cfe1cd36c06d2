package com.norrarex.challenges.seasons;

import com.norrarex.norrarex.mvp.RxTextViews.BasePresenter;
import com.norrarex.norrarex.mvp.RxTextViews.Lifecycle;

import io.reactivex.l;

import javax.inject.Inject;

/**
 * Holds the injected view and lifecycle but adds no behaviour to BasePresenter.
 */
public final class SeasonBasePresenter extends BasePresenter {
	private final BaseChallengesContract.BaseChallengesView view;
	private final l<Lifecycle.Event> lifecycle;

	@Inject
	public SeasonBasePresenter(BaseChallengesContract.BaseChallengesView view, l<Lifecycle.Event> lifecycle) {
		this.view = view;
		this.lifecycle = lifecycle;
	}
}

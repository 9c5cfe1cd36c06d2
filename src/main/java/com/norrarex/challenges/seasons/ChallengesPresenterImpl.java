/*
 * Loads a season and picks the state the challenges view shows, then watches content flags to open
 * the challenges onboarding. loadSeason subscribes to the season request with loading feedback.
 * Its result, or null when the request fails with NoSuchElementException, goes to onSeasonLoaded,
 * which shows the season or the empty state and then starts loadFlags. Finding an onboarding flag
 * stores its id in selectedFlagId, and refresh does nothing until that id is set. Every
 * subscription except the one in refresh is added to the inherited disposables list.
 */
package com.norrarex.challenges.seasons;

import com.norrarex.lib.io.model.yoyo.ContentFlag;
import com.norrarex.lib.io.model.yoyo.Season;
import com.norrarex.norrarex.contentflags.ContentFlagDataSource;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.seasons.SeasonsRepository;
import com.norrarex.norrarex.utils.context.ContentFlagUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.List;
import java.util.NoSuchElementException;

import javax.inject.Inject;

public final class ChallengesPresenterImpl extends BasePresenter implements ChallengesContract.ChallengesPresenter {
	private final ChallengesContract.ChallengesView view;
	private final Observable<Lifecycle.Event> lifecycle;
	private final SeasonsRepository challengesInteractor;
	private final ContentFlagDataSource contentFlagInteractor;
	/**
	 * Id of the chosen onboarding flag. The value -1 means none has been chosen, and refresh stays
	 * idle until onFlagChosen replaces it.
	 */
	private long selectedFlagId;

	@Inject
	public ChallengesPresenterImpl(ChallengesContract.ChallengesView view, Observable<Lifecycle.Event> lifecycle,
								   SeasonsRepository challengesInteractor, ContentFlagDataSource contentFlagInteractor) {
		this.view = view;
		this.lifecycle = lifecycle;
		this.challengesInteractor = challengesInteractor;
		this.contentFlagInteractor = contentFlagInteractor;

		selectedFlagId = -1L;
	}

	public ChallengesContract.ChallengesView getView() {
		return this.view;
	}

	public Observable<Lifecycle.Event> getLifecycle() {
		return this.lifecycle;
	}

	@Override
	public void loadSeason(int id) {
		// safeAsyncIoLoading receives the lifecycle stream and the view cast to LoadingView. Each
		// emitted season goes to onSeasonLoaded, and errors go to the second consumer.
		Disposable it = ObservableExtensionsKt.safeAsyncIoLoading(challengesInteractor.getSeasons(id), getLifecycle(), (LoadingView) getView())
				.subscribe((Consumer) (new Consumer<Season>() {
					public final void accept(Season it) {
						onSeasonLoaded(it);
					}
				}), (Consumer) (new Consumer<Throwable>() {
					public final void accept(Throwable it) {
						// No season for the retailer (none from the back end and none stored) is the
						// empty state; getMessage() may return null, so showError can receive null.
						if (it instanceof NoSuchElementException) onSeasonLoaded(null);
						else getView().showError(it.getMessage());
					}
				}));
		List<Disposable> disposables = this.getDisposables();
		disposables.add(it);
	}

	@Override
	public void onSeasonLoaded(Season season) {
		// A season whose rewards list or groups list is empty counts as incomplete and gets the
		// same empty state as a null season.
		if (season == null || isIncomplete(season)) getView().showEmptyState();
		else getView().showSeason(season);

		// Flags load after every season result, empty or not, so each call makes a new
		// subscription and adds one more disposable.
		loadFlags();
	}

	public void loadFlags() {
		Disposable it = ObservableExtensionsKt.safeAsyncIo(contentFlagInteractor.getContentFlagsSubject(), getLifecycle())
				.subscribe((Consumer) (new Consumer<List<ContentFlag>>() {
					public final void accept(List<ContentFlag> it) {
						onFlags(it);
					}

					public final void onFlags(List<ContentFlag> it) {
						// first flag marking the challenges onboarding
						ContentFlag flag = null;
						// With an empty list or no match, neither selectedFlagId nor the view
						// changes.
						for (ContentFlag item : it) {
							if (ContentFlagUtils.isChallengesOnboarding(item)) {
								flag = item;
								break;
							}
						}
						if (flag != null) {
							onFlagChosen(flag);
						}
					}
				}), (Consumer) (FlagLoadErrorConsumer.instance));
		List<Disposable> disposables = this.getDisposables();
		disposables.add(it);
	}

	private void onFlagChosen(ContentFlag flag) {
		selectedFlagId = flag.getId();
		getView().openChallenge();
	}

	/**
	 * Both lists must be non-null, or this throws NullPointerException. An empty list in either
	 * one is enough to make the season incomplete.
	 */
	private boolean isIncomplete(Season season) {
		return season.getRewards().isEmpty() || season.getGroups().isEmpty();
	}

	@Override
	public void refresh() {
		// While no flag has been chosen this does nothing. Otherwise it refetches flags for the
		// stored id with loading feedback.
		if (selectedFlagId != -1) {
			ObservableExtensionsKt.safeAsyncIoLoading(contentFlagInteractor.getContentFlags(selectedFlagId), getLifecycle(), (LoadingView) getView())
					.subscribe((Consumer) (FlagListConsumer.instance), (Consumer) (ClaimErrorConsumer.instance));
		}
	}
}

/*
 * Serves the activity feed, competition entries and the opening of a competition entry as RxJava
 * streams built on the session user. Feed and entry results are unwrapped, pushed to the
 * LocalDataCache subjects, then written to SQLite. On any failure except an expired session, the
 * stored copy is returned instead, and callers may ask for the stored copy first. Opening an entry
 * has no stored fallback.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.SessionManager;
import com.norrarex.lib.io.AppUpdateListener;
import com.norrarex.lib.io.provider.SessionRepository;
import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.model.yoyo.OpenEntry;
import com.norrarex.lib.io.api.ActivityApi;
import com.norrarex.lib.io.webservice.HttpErrors;
import com.norrarex.lib.io.webservice.YoyoService;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class FeedRepository implements ActivityApi {

	/**
	 * Kotlin's lazy runs UserServiceFactory on the first getService call and reuses that
	 * YoyoService afterwards; it is synchronized by default.
	 */
	private final Lazy service$delegate = LazyKt.lazy(UserServiceFactory.INSTANCE);

	@Override
	public Observable<List<Activity>> getActivities(boolean z) {
		// Each session user emitted starts one feed request with that user's token and id, with
		// the literal "v5" as the second argument.
		Observable obs = SessionRepository.INSTANCE.getSessionUser()
				.flatMap(it -> getService().getActivityFeed(it.getUserToken(), "v5", it.getUserId()));
		// The payload filter runs before the cache subject and the database see the list, so both
		// get the same filtered list, and the subject gets it before the write starts.
		obs = HttpErrors.onHttpErrorParseBody(obs)
				.map(ActivityExtractor.INSTANCE)
				.map(PayloadActivityFilter.INSTANCE)
				.doOnNext(ActivityEmitter.INSTANCE)
				.doOnNext(ActivityDbWriter.INSTANCE)
				.onErrorResumeNext(new Function<Throwable, ObservableSource<? extends List<Activity>>>() {
					@Override
					public ObservableSource<? extends List<Activity>> apply(Throwable error) {
						ObservableSource<? extends List<Activity>> result;
						// An expired session is handled and then re-raised with no stored
						// fallback, so the subscriber still sees the failure.
						if (ErrorUtils.isSessionExpired(error)) {
							ErrorUtils.handleSessionExpired(error);
							result = Observable.error(error);
						} else {
							AppUpdateListener listener = SessionManager.INSTANCE.getAppUpdateListener();
							if (listener != null) {
								listener.onError(error);
							}
							// fall back to the activities stored locally
							result = getActivitiesFromDb();
						}
						return result;
					}
				});
		// With z true the stored list comes first, and the network request starts only once that
		// read completes. If the network then fails with an ordinary error, the fallback emits the
		// stored list a second time.
		if (z) {
			obs = Observable.concat(getActivitiesFromDb(), obs);
		}
		return (Observable<List<Activity>>)obs;
	}

	@Override
	public Observable<List<CompetitionEntry>> getCompetitionEntries(boolean z) {
		Observable obs = SessionRepository.INSTANCE.getSessionUser()
				.flatMap(it -> getService().getCompetitionEntries(it.getUserToken(), "v5", it.getUserId()));
		// Same path as activities but with no filter: entries reach the cache subject first, then
		// replace the database rows.
		obs = HttpErrors.onHttpErrorParseBody(obs)
				.map(CompetitionExtractor.INSTANCE)
				.doOnNext(CompetitionEmitter.INSTANCE)
				.doOnNext(CompetitionDbWriter.INSTANCE)
				.onErrorResumeNext(new Function<Throwable, ObservableSource<? extends List<CompetitionEntry>>>() {
					@Override
					public ObservableSource<? extends List<CompetitionEntry>> apply(Throwable error) {
						ObservableSource<? extends List<CompetitionEntry>> result;
						if (ErrorUtils.isSessionExpired(error)) {
							ErrorUtils.handleSessionExpired(error);
							result = Observable.error(error);
						} else {
							AppUpdateListener listener = SessionManager.INSTANCE.getAppUpdateListener();
							if (listener != null) {
								listener.onError(error);
							}
							// fall back to the competition entries stored locally
							result = getCompetitionEntriesFromDb();
						}
						return result;
					}
				});
		// Stored entries come first; because CompetitionDbReader completes even when its read
		// fails, the network request still follows.
		if (z) {
			obs = Observable.concat(getCompetitionEntriesFromDb(), obs);
		}
		return (Observable<List<CompetitionEntry>>)obs;
	}

	@Override
	public Observable<OpenEntry> getOpenEntry(int n) {
		Observable obs = SessionRepository.INSTANCE.getSessionUser()
				.flatMap(it -> getService().openCompetitionEntry(it.getUserToken(), "v5", it.getUserId(), n));
		// The handler re-raises every error, so the map to OpenEntry runs only on successful
		// responses.
		Observable obs2 = HttpErrors.onHttpErrorParseBody(obs).onErrorResumeNext(OpenEntryErrorHandler.INSTANCE).map(OpenEntryMapper.INSTANCE);
		return (Observable<OpenEntry>) obs2;
	}

	private final Observable<List<Activity>> getActivitiesFromDb() {
		Observable obs = Observable.create(new ActivityDbReader());
		return (Observable<List<Activity>>)obs;
	}

	private final Observable<List<CompetitionEntry>> getCompetitionEntriesFromDb() {
		Observable obs = Observable.create(new CompetitionDbReader());
		return (Observable<List<CompetitionEntry>>)obs;
	}

	private final YoyoService getService() {
		Lazy lazy = this.service$delegate;
		return (YoyoService)lazy.getValue();
	}
}

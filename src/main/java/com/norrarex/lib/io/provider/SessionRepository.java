/*
 * Single shared access point for the stored login session. A SessionStore and a one-thread
 * Scheduler are created lazily on first use, and the emitter classes of this package reach the
 * store through accessPreferenceManager. Writes go through createSession. Reads of user id and
 * token each run on the session thread and fail with a 401 YoyoException when nothing is stored,
 * and getSessionUser pairs the two reads.
 */
package com.norrarex.lib.io.provider;

import com.norrarex.lib.app.storage.SessionStore;
import com.norrarex.lib.io.model.yoyo.data.DataCreateSession;
import com.norrarex.lib.io.repository.UserIdAndToken;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.functions.BiFunction;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class SessionRepository {

	public final Observable<DataCreateSession> createSession(DataCreateSession dataSession) {
		Intrinsics.checkParameterIsNotNull(dataSession, "dataSession");
		// Observable.create is cold, so nothing is saved until something subscribes. With no
		// subscribeOn, the write runs on the subscriber's thread, and each subscription saves
		// again.
		Observable<DataCreateSession> observable = Observable.create(new SessionProvider(dataSession));
		Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.create<DataCr\u2026nComplete()\n            }");
		return observable;
	}

	public final Observable<String> getSessionToken() {
		Observable<String> observable = Observable.create(SessionTokenSubscriber.INSTANCE).subscribeOn(getSessionScheduler());
		Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.create<String…cribeOn(sessionScheduler)");
		return observable;
	}

	public final Observable<Long> getUserId() {
		Observable<Long> observable = Observable.create(UserIdSubscriber.INSTANCE).subscribeOn(getSessionScheduler());
		Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.create<Long> …cribeOn(sessionScheduler)");
		return observable;
	}

	public final Observable<UserIdAndToken> getSessionUser() {
		// zip pairs the first user id with the first token; for example, 42 and "abc" give
		// UserIdAndToken(42, "abc"). If either read errors, as when logged out, the paired stream
		// errors too.
		Observable<UserIdAndToken> observable = Observable.zip((ObservableSource)getUserId(), (ObservableSource)getSessionToken(), (BiFunction)UserIdAndTokenZipper.INSTANCE);
		Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.zip<Long, Str…(userId, sessionToken) })");
		return observable;
	}

	private final Lazy preferenceManager$delegate = LazyKt.lazy(PreferenceManagerFactory.INSTANCE);

	private final Lazy sessionScheduler$delegate = LazyKt.lazy(SessionSchedulerFactory.INSTANCE);

	/**
	 * The order matters: index 0 is the preference manager and index 1 the scheduler, as the two
	 * getters read them.
	 */
	static final KProperty[] delegatedProperties;

	// Lets the emitter classes of this package reach the private preference manager.
	public static final SessionStore accessPreferenceManager(SessionRepository repository) {
		return repository.getPreferenceManager();
	}

	private SessionStore getPreferenceManager() {
		Lazy preferenceManager = this.preferenceManager$delegate;
		KProperty property = delegatedProperties[0];
		return (SessionStore)preferenceManager.getValue();
	}

	private Scheduler getSessionScheduler() {
		Lazy sessionScheduler = this.sessionScheduler$delegate;
		KProperty property = delegatedProperties[1];
		return (Scheduler)sessionScheduler.getValue();
	}

	static {
		delegatedProperties = new KProperty[] {(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SessionRepository.class), "preferenceManager", "getPreferenceManager()Lcom/norrarex/lib/app/preferences/SessionStore;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SessionRepository.class), "sessionScheduler", "getSessionScheduler()Lio/reactivex/Scheduler;"))};
	}

	private SessionRepository() {}

	static {
		// Built once during class initialization; with the private constructor this is the only
		// instance, so all emitters share one store and one session thread.
		SessionRepository sessionRepository = new SessionRepository();
		INSTANCE = sessionRepository;
	}

	public static final SessionRepository INSTANCE;
}

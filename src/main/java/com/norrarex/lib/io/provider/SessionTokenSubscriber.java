/*
 * Reads the stored session token at subscription time. A present token is emitted once and
 * followed by completion, while a null token ends the stream with a YoyoException carrying "User
 * is not logged in" and code 401.
 */
package com.norrarex.lib.io.provider;

import com.norrarex.lib.io.model.yoyo.YoyoException;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

final class SessionTokenSubscriber implements ObservableOnSubscribe<String> {

	@Override
	public final void subscribe(ObservableEmitter<String> it) {
		Intrinsics.checkParameterIsNotNull(it, "it");
		String sessionToken = SessionRepository.accessPreferenceManager(SessionRepository.INSTANCE).getToken();

		if (sessionToken != null) {
			it.onNext(sessionToken);
			it.onComplete();
		} else {
			it.onError(new YoyoException(null, "User is not logged in", 401));
		}
	}

	public static final SessionTokenSubscriber INSTANCE = new SessionTokenSubscriber();

}

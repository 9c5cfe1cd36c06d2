/*
 * Reads the stored user id at subscription time. A non-null id, even 0, is emitted once and
 * followed by completion, while a null id ends the stream with a 401 YoyoException saying the user
 * is not logged in.
 */
package com.norrarex.lib.io.provider;

import com.norrarex.lib.io.model.yoyo.YoyoException;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

final class UserIdSubscriber implements ObservableOnSubscribe<Long> {

	@Override
	public final void subscribe(ObservableEmitter<Long> it) {
		Intrinsics.checkParameterIsNotNull(it, "it");
		Long userId = SessionRepository.accessPreferenceManager(SessionRepository.INSTANCE).getUserId();

		if (userId != null) {
			it.onNext(userId);
			it.onComplete();
		} else {
			it.onError(new YoyoException(null, "User is not logged in", 401));
		}
	}

	public static final UserIdSubscriber INSTANCE = new UserIdSubscriber();

}

/*
 * Emission source behind createSession: once subscribed, and unless already disposed, it saves the
 * wrapped session into the shared SessionStore, then emits the same DataCreateSession once and
 * completes, so subscribers see it only after the store write.
 */
package com.norrarex.lib.io.provider;

import com.norrarex.lib.io.model.yoyo.data.DataCreateSession;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

final class SessionProvider implements ObservableOnSubscribe<DataCreateSession> {

	final DataCreateSession session;

	@Override
	public final void subscribe(ObservableEmitter<DataCreateSession> it) {
		Intrinsics.checkParameterIsNotNull(it, "it");
		if (it.isDisposed()) return;

		SessionRepository.accessPreferenceManager(SessionRepository.INSTANCE).setSession(session.getSession());

		it.onNext(session);
		it.onComplete();
	}

	SessionProvider(DataCreateSession session) {
		this.session = session;
	}
}

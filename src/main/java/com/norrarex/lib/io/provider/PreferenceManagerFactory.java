/*
 * Initializer for SessionRepository's lazy SessionStore: when first invoked, it fetches the store
 * for SessionManager's context, so that context must be in place before the first session read or
 * write.
 */
package com.norrarex.lib.io.provider;

import android.content.Context;

import com.norrarex.lib.SessionManager;
import com.norrarex.lib.app.storage.SessionStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PreferenceManagerFactory extends Lambda implements Function0 {

	public final SessionStore create() {
		Context context = SessionManager.INSTANCE.getContext();

		return SessionStore.factory.get(context);
	}

	@Override
	public Object invoke() { return create(); }

	public static final PreferenceManagerFactory INSTANCE = new PreferenceManagerFactory();

	PreferenceManagerFactory() {
		super(0);
	}
}

/*
 * Adapts the library session store, obtained once from its factory with the given context, to this
 * interface. Most methods pass straight through. Two methods convert stored values: a register
 * version of -1 becomes null, and a missing last seen voucher becomes 0.
 */
package com.norrarex.norrarex.services;

import android.content.Context;

import com.norrarex.lib.io.model.yoyo.Session;
import com.norrarex.lib.io.model.yoyo.User;

public final class SessionStoreImpl implements SessionStore {
	private final com.norrarex.lib.app.storage.SessionStore sessionStore;

	public SessionStoreImpl(Context context) {
		this.sessionStore = com.norrarex.lib.app.storage.SessionStore.factory.get(context);
	}

	@Override
	public Session getSession() {
		return this.sessionStore.getSession();
	}

	@Override
	public String getAndroidPayJwt() {
		return this.sessionStore.getAndroidPayJwt();
	}

	@Override
	public User getUser() {
		return this.sessionStore.getUser();
	}

	@Override
	public void setAndroidPayJwt(String str) {
		this.sessionStore.setAndroidPayJwt(str);
	}

	@Override
	public boolean getUserOptInStatus() {
		return this.sessionStore.getUserOptInStatus();
	}

	@Override
	public boolean isUserOptInDetermined() {
		return this.sessionStore.isUserOptInDetermined();
	}

	@Override
	public Integer getMinimumRegisterVersion() {
		Integer minimumRegisterVersion = this.sessionStore.getMinimumRegisterVersion();
		// A stored -1 is reported as null; any other value, or null, is read again and returned.
		// For example, a stored 5 gives 5 and a stored -1 gives null.
		if (minimumRegisterVersion == null || minimumRegisterVersion.intValue() != -1) {
			return this.sessionStore.getMinimumRegisterVersion();
		}
		return null;
	}

	@Override
	public long getLastSeenVoucher() {
		Long lastSeenVoucher = this.sessionStore.getLastSeenVoucher();
		// A missing value is read as 0.
		return lastSeenVoucher != null ? lastSeenVoucher.longValue() : 0;
	}

	@Override
	public void setLastSeenVoucher(long j) {
		this.sessionStore.setLastSeenVoucher(j);
	}

	/**
	 * Signed in while a session token is stored.
	 */
	@Override
	public boolean isLoggedIn() {
		String token = this.sessionStore.getToken();
		// A null token and an empty token both count as signed out.
		return token != null && !token.isEmpty();
	}
}

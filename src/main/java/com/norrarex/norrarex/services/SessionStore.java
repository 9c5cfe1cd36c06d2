/*
 * Declares access to the stored session: the user, the session, the payment token, the opt-in
 * state, the minimum register version, the last seen voucher and the signed-in status.
 */
package com.norrarex.norrarex.services;

import com.norrarex.lib.io.model.yoyo.Session;
import com.norrarex.lib.io.model.yoyo.User;

public interface SessionStore {

    Session getSession();

    String getAndroidPayJwt();

    User getUser();

    void setLastSeenVoucher(long lastSeenVoucher);

    boolean isUserOptInDetermined();

    void setAndroidPayJwt(String androidPayJwt);

    boolean getUserOptInStatus();

    Integer getMinimumRegisterVersion();

    long getLastSeenVoucher();

    boolean isLoggedIn();
}

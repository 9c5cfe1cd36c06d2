/*
 * Immutable pair of a User and a push token, visible only inside the session package. Neither
 * value is checked for null.
 */
package com.norrarex.lib.app.session;

import com.norrarex.lib.io.model.yoyo.User;

final class PushRegistration {
    private final User user;
    private final String pushToken;

    public PushRegistration(User user, String pushToken) {
        this.user = user;
        this.pushToken = pushToken;
    }

    public User getUser() {
        return user;
    }

    public String getPushToken() {
        return pushToken;
    }
}

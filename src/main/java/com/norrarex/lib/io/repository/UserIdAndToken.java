/*
 * Immutable pair of a user id and a session token, both held as non-null strings, with value
 * equality over both fields. ContentRepository reads only the token when calling the service.
 */
package com.norrarex.lib.io.repository;

import kotlin.jvm.internal.Intrinsics;

public final class UserIdAndToken {
    private final String userId;
    private final String userToken;

    public final String getUserId() {
        return this.userId;
    }

    public final String getUserToken() {
        return this.userToken;
    }

    public UserIdAndToken(String userId, String userToken) {
        Intrinsics.checkParameterIsNotNull(userId, "userId");
        Intrinsics.checkParameterIsNotNull(userToken, "userToken");
        this.userId = userId;
        this.userToken = userToken;
    }

    /**
     * Numeric ids are stored as decimal text, so new UserIdAndToken(42L, t) equals new
     * UserIdAndToken("42", t).
     */
    public UserIdAndToken(long userId, String userToken) {
        this(String.valueOf(userId), userToken);
    }

    /**
     * Returns the same field as getUserId; getUserTokenText likewise mirrors getUserToken.
     */
    public final String getUserIdText() {
        return this.userId;
    }

    public final String getUserTokenText() {
        return this.userToken;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof UserIdAndToken) {
                UserIdAndToken other = (UserIdAndToken) o;
                if (Intrinsics.areEqual(this.userId, other.userId) && Intrinsics.areEqual(this.userToken, other.userToken)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String userId = this.userId;
        // The hash is 31 * userId.hashCode() + userToken.hashCode(), consistent with equals. The
        // constructors reject null, so the zero fallbacks are never reached through them.
        int result = ((userId != null ? userId.hashCode() : 0) * 31);

        String userToken = this.userToken;
        return result + (userToken != null ? userToken.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints both fields verbatim, token included, under a label that differs from the class
        // name.
        return "ZipUserIdAndToken(userId=" + this.userId + ", userToken=" + this.userToken + ")";
    }
}

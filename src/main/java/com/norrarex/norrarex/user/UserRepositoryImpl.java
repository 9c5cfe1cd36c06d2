/*
 * Stores a UserApi requester at construction but offers no methods, since UserRepository declares
 * none.
 */
package com.norrarex.norrarex.user;

import com.norrarex.lib.io.api.UserApi;

public final class UserRepositoryImpl implements UserRepository {

    private final UserApi userRequester;

    public UserRepositoryImpl(UserApi userRequester) {
        this.userRequester = userRequester;
    }
}

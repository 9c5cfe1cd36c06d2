/*
 * Used as the final flatMap step of getUser, so subscribers receive what UserStore.saveUser emits
 * for the fetched user.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.provider.UserStore;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class FetchUserSaver<T, R> implements Function<User, Observable<User>> {
    public static final FetchUserSaver INSTANCE = new FetchUserSaver();

    FetchUserSaver() {
    }

    @Override
    public Observable<User> apply(User it) {
        return saveUser(it);
    }

    /**
     * Delegates directly to the shared UserStore instance.
     */
    public final Observable<User> saveUser(User it) {
        return UserStore.INSTANCE.saveUser(it);
    }
}

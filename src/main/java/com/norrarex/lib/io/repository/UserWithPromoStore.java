/*
 * Pushes the user from a details update to the cache's user subject, as a doOnNext side effect
 * before saving.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.User;

import io.reactivex.functions.Consumer;

/**
 * Stateless, so the one shared instance serves every subscription.
 */
final class UserWithPromoStore<T> implements Consumer<User> {
    public static final UserWithPromoStore INSTANCE = new UserWithPromoStore();

    UserWithPromoStore() {
    }

    @Override
    public void accept(User user) {
        storeUser(user);
    }

    public final void storeUser(User user) {
        LocalDataCache.INSTANCE.getUserSubject().onNext(user);
    }
}

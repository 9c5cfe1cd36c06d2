/*
 * Pushes the user returned after a referral to the cache's user subject, as a doOnNext side
 * effect.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.User;

import io.reactivex.functions.Consumer;

/**
 * Stateless, so the one shared instance serves every subscription.
 */
final class ReferralUserStore<T> implements Consumer<User> {
    public static final ReferralUserStore INSTANCE = new ReferralUserStore();

    ReferralUserStore() {
    }

    @Override
    public void accept(User user) {
        storeUser(user);
    }

    public final void storeUser(User user) {
        LocalDataCache.INSTANCE.getUserSubject().onNext(user);
    }
}

/*
 * Publishes the user returned by a device-token update to the cache's user subject, as a side
 * effect in doOnNext.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.User;

import io.reactivex.functions.Consumer;

/**
 * The shared instance is stateless, so one object serves every pipeline.
 */
final class DeviceTokenUserStore<T> implements Consumer<User> {
    public static final DeviceTokenUserStore INSTANCE = new DeviceTokenUserStore();

    DeviceTokenUserStore() {
    }

    @Override
    public void accept(User user) {
        storeUser(user);
    }

    public final void storeUser(User user) {
        LocalDataCache.INSTANCE.getUserSubject().onNext(user);
    }
}

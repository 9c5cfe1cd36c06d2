/*
 * Used as a flatMap step after a device-token update, so the stream emits what UserStore.saveUser
 * emits rather than the extracted user.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.provider.UserStore;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class DeviceTokenUserSaver<T, R> implements Function<User, Observable<User>> {
    public static final DeviceTokenUserSaver INSTANCE = new DeviceTokenUserSaver();

    DeviceTokenUserSaver() {
    }

    @Override
    public Observable<User> apply(User it) {
        return saveUser(it);
    }

    /**
     * Delegates straight to the shared UserStore singleton.
     */
    public final Observable<User> saveUser(User it) {
        return UserStore.INSTANCE.saveUser(it);
    }
}

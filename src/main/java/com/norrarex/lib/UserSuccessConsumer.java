/*
 * Success callback for the device token update that casts the emitted value to User, so any other
 * type throws ClassCastException, and then ignores it.
 */
package com.norrarex.lib;

import com.norrarex.lib.io.model.yoyo.User;

import io.reactivex.functions.Consumer;

final class UserSuccessConsumer<T> implements Consumer {
    public static final UserSuccessConsumer INSTANCE = new UserSuccessConsumer();

    @Override
    public void accept(Object o) {
        onSuccess((User) o);
    }

    public final void onSuccess(User it) {
    }
}

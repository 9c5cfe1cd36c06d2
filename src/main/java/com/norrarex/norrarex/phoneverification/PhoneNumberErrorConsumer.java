/*
 * An Rx error consumer that discards any Throwable, behaving like ErrorIgnoringConsumer through a
 * single shared stateless INSTANCE.
 */
package com.norrarex.norrarex.phoneverification;

import io.reactivex.functions.Consumer;

final class PhoneNumberErrorConsumer<T> implements Consumer {
    public static final PhoneNumberErrorConsumer INSTANCE = new PhoneNumberErrorConsumer<>();

    @Override
    public void accept(Object o) {
        ignoreError((Throwable) o);
    }

    public final void ignoreError(Throwable e) {
        // Errors are deliberately ignored.
    }
}

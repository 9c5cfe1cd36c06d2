/*
 * A shared item consumer that ignores every value; syncOnIo uses its raw INSTANCE for any element
 * type.
 */
package com.norrarex.norrarex.mvp;

import io.reactivex.functions.Consumer;

final class ObservableNoOpConsumer<T> implements Consumer<T> {
    public static final ObservableNoOpConsumer INSTANCE;

    static {
        ObservableNoOpConsumer observableNoOpConsumer = new ObservableNoOpConsumer();
        INSTANCE = observableNoOpConsumer;
    }

    @Override
    public final void accept(T it) {
    }
}

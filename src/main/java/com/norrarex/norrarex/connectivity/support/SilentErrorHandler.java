package com.norrarex.norrarex.connectivity.support;

import io.reactivex.functions.Consumer;

final class SilentErrorHandler<T> implements Consumer {

    public static final SilentErrorHandler INSTANCE = new SilentErrorHandler();

    /**
     * Drops location errors from refreshSupportSetup, leaving the Zendesk setup unchanged.
     */
    public final void accept(Object it) {
        ignoreError((Throwable) it);
    }

    public final void ignoreError(Throwable error) {
    }
}

package com.norrarex.norrarex.connectivity.support;

import io.reactivex.functions.Consumer;

final class SilentArticleErrorHandler<T> implements Consumer {

    public static final SilentArticleErrorHandler INSTANCE = new SilentArticleErrorHandler();

    /**
     * Drops location errors from openArticleByLocale, so no article is opened.
     */
    public final void accept(Object it) {
        ignoreError((Throwable) it);
    }

    public final void ignoreError(Throwable error) {
    }
}

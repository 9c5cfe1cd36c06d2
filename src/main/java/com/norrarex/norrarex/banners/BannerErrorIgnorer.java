/*
 * Supplies a shared RxJava error consumer whose accept hands the throwable to an empty method, so
 * stream errors are dropped without effect.
 */
package com.norrarex.norrarex.banners;

import io.reactivex.functions.Consumer;

final class BannerErrorIgnorer<T> implements Consumer<Throwable> {
    public static final BannerErrorIgnorer INSTANCE;

    @Override
    public void accept(final Throwable it) {
        this.ignoreError(it);
    }

    public final void ignoreError(final Throwable it) {
    }

    static {
        INSTANCE = new BannerErrorIgnorer<Throwable>();
    }
}

/*
 * Error consumer for category streams. accept hands the throwable to ignoreError, whose empty body
 * neither logs it nor rethrows it.
 */
package com.norrarex.lib.io.repository;

import io.reactivex.functions.Consumer;

final class CategoryErrorIgnorer<T> implements Consumer<Throwable> {
    public static final CategoryErrorIgnorer INSTANCE = new CategoryErrorIgnorer();

    CategoryErrorIgnorer() {
    }

    @Override
    public void accept(Throwable th) {
        ignoreError(th);
    }

    public final void ignoreError(Throwable th) {
    }
}

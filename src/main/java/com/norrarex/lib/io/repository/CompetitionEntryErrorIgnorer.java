/*
 * Error consumer for competition entry streams. accept forwards to ignoreError, and the empty body
 * of ignoreError discards the throwable with no logging.
 */
package com.norrarex.lib.io.repository;

import io.reactivex.functions.Consumer;

final class CompetitionEntryErrorIgnorer<T> implements Consumer<Throwable> {
    public static final CompetitionEntryErrorIgnorer INSTANCE = new CompetitionEntryErrorIgnorer();

    CompetitionEntryErrorIgnorer() {
    }

    @Override
    public void accept(Throwable th) {
        ignoreError(th);
    }

    public final void ignoreError(Throwable th) {
    }
}

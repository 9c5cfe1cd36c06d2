/*
 * Error consumer for announcement streams. accept forwards to ignoreError, and the empty body of
 * ignoreError drops the throwable with no logging.
 */
package com.norrarex.lib.io.repository;

import io.reactivex.functions.Consumer;

final class AnnouncementErrorIgnorer<T> implements Consumer<Throwable> {
    public static final AnnouncementErrorIgnorer INSTANCE = new AnnouncementErrorIgnorer();

    AnnouncementErrorIgnorer() {
    }

    @Override
    public void accept(Throwable th) {
        ignoreError(th);
    }

    public final void ignoreError(Throwable th) {
    }
}

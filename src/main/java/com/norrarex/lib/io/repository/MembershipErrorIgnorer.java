/*
 * Error consumer for membership streams. accept hands the throwable to ignoreError, whose empty
 * body neither logs it nor rethrows it.
 */
package com.norrarex.lib.io.repository;

import io.reactivex.functions.Consumer;

final class MembershipErrorIgnorer<T> implements Consumer<Throwable> {
    public static final MembershipErrorIgnorer INSTANCE = new MembershipErrorIgnorer();

    MembershipErrorIgnorer() {
    }

    @Override
    public void accept(Throwable th) {
        ignoreError(th);
    }

    public final void ignoreError(Throwable th) {
    }
}

/*
 * Error callback of renewAccount that clears the stored session whatever the error, so a failed
 * renewal ends the session just as a completed one does.
 */
package com.norrarex.lib;

import io.reactivex.functions.Consumer;

final class ResetAccountOnErrorConsumer<T> implements Consumer {
    public static final ResetAccountOnErrorConsumer INSTANCE = new ResetAccountOnErrorConsumer();

    @Override
    public void accept(Object o) {
        onError((Throwable) o);
    }

    public final void onError(Throwable it) {
        SessionManager.clearSession(SessionManager.INSTANCE);
    }
}

/*
 * A shared completion action that does nothing; syncOnIo pairs it with CompletableErrorIgnorer.
 */
package com.norrarex.norrarex.mvp;

import io.reactivex.functions.Action;

final class CompletableNoOpAction implements Action {
    public static final CompletableNoOpAction INSTANCE;

    static {
        CompletableNoOpAction completableNoOpAction = new CompletableNoOpAction();
        INSTANCE = completableNoOpAction;
    }

    @Override
    public final void run() {
    }
}

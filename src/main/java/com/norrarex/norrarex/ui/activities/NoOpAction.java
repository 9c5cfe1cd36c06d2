/*
 * Completion callback that does nothing, passed to the carousel timer subscription.
 */
package com.norrarex.norrarex.ui.activities;

import io.reactivex.functions.Action;

final class NoOpAction implements Action {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final void run() {
    }
}

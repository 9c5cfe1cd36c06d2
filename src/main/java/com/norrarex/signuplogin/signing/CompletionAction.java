/*
 * Empty completion callback, shared as one instance by the walkthrough auto-scroll subscription.
 */
package com.norrarex.signuplogin.signing;

import io.reactivex.functions.Action;

final class CompletionAction implements Action {
    public static final CompletionAction INSTANCE = new CompletionAction();

    @Override
    public final void run() {
    }
}

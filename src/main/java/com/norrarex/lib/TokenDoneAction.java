/*
 * Completion callback for the device token update that does nothing.
 */
package com.norrarex.lib;

final class TokenDoneAction implements io.reactivex.functions.Action {
    public static final TokenDoneAction INSTANCE = new TokenDoneAction();

    public final void run() {
    }
}

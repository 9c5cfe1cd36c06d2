package com.norrarex.lib;

/**
 * Completion of the device token update needs no further work.
 */
final class TokenDoneAction implements io.reactivex.c.a_2 {
    public static final TokenDoneAction INSTANCE = new TokenDoneAction();

    public final void a() {
    }
}

package com.norrarex.lib;

/**
 * Clears the stored session once renewSession completes successfully.
 */
final class ResetAccountAction implements io.reactivex.c.a_2 {
    public static final ResetAccountAction INSTANCE = new ResetAccountAction();

    public final void a() {
        SessionManager.clearSession(SessionManager.INSTANCE);
    }
}

/*
 * Completion callback of renewAccount that clears the stored session through SessionManager's
 * static bridge.
 */
package com.norrarex.lib;

final class ResetAccountAction implements io.reactivex.functions.Action {
    public static final ResetAccountAction INSTANCE = new ResetAccountAction();

    public final void run() {
        SessionManager.clearSession(SessionManager.INSTANCE);
    }
}

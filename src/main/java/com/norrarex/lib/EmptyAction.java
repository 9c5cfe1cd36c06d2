/*
 * Completion callback that does nothing, used after the application database is cleared.
 */
package com.norrarex.lib;

final class EmptyAction implements io.reactivex.functions.Action {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public final void run() {
    }
}

/*
 * Gives views a default error path: showError and handleError both pass the error to
 * ErrorDefaults, which shows its localized message through showMessage.
 */
package com.norrarex.norrarex.mvp;

import kotlin.jvm.internal.Intrinsics;

public interface ErrorView {
    default void showError(Throwable error) {
        ErrorDefaults.handleError(this, error);
    }

    default void handleError(Throwable error) {
        ErrorDefaults.handleError(this, error);
    }

    void showMessage(String message);

    final class ErrorDefaults {

        public static void handleError(ErrorView $this, Throwable error) {
            Intrinsics.checkParameterIsNotNull(error, "error");
            // An error with no localized message is dropped and nothing is shown.
            String str = error.getLocalizedMessage();
            if (str != null) {
                $this.showMessage(str);
            }
        }
    }
}

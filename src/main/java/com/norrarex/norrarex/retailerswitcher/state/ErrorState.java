/*
 * A retailer-switcher state that carries the Throwable behind a failure, with equality defined on
 * that error.
 */
package com.norrarex.norrarex.retailerswitcher.state;

import kotlin.jvm.internal.Intrinsics;
public final class ErrorState extends RetailerSwitcherState {

    private final Throwable error;

    public ErrorState(Throwable error) {
        super(null);
        Intrinsics.checkParameterIsNotNull(error, "error");
        this.error = error;
    }

    public final Throwable getError() {
        return this.error;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ErrorState) {
                ErrorState retailerSwitcherErrorState = (ErrorState) o;
                // Throwable does not override equals, so unless a subclass does, two ErrorStates
                // are equal only when they hold the same error instance.
                if (Intrinsics.areEqual(this.error, retailerSwitcherErrorState.error)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Throwable th = this.error;
        // The hash is the error's own hash, which keeps it consistent with equals.
        return th != null ? th.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Prints the label RetailerSwitcherErrorState rather than the class name.
        return "RetailerSwitcherErrorState(error=" + this.error + ")";
    }
}

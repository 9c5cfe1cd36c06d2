/*
 * Content state for a failed offers load, holding the Throwable that describes the failure.
 */
package com.norrarex.norrarex.actions;

import kotlin.jvm.internal.Intrinsics;

public final class RetailerContentOffersErrorState extends RetailerContentState {
    private final Throwable error;

    public final Throwable getError() {
        return this.error;
    }

    public RetailerContentOffersErrorState(Throwable error) {
        super(null);
        // Null is refused with an exception, so the error field is set on every instance.
        Intrinsics.checkParameterIsNotNull(error, "error");
        this.error = error;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RetailerContentOffersErrorState) {
                RetailerContentOffersErrorState that = (RetailerContentOffersErrorState)other;
                // Matches only when the errors are equal by their own equals, which for a plain
                // Throwable means the same object.
                if (Intrinsics.areEqual(this.error, that.error)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Throwable error = this.error;
        return error != null ? error.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "RetailerContentOffersErrorState(error=" + this.error + ")";
    }
}

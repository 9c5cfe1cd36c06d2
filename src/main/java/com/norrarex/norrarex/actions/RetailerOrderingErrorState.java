package com.norrarex.norrarex.actions;

import kotlin.jvm.internal.Intrinsics;

/**
 * Content state for a failed ordering load, holding the cause.
 */
public final class RetailerOrderingErrorState extends RetailerContentState {
    private final Throwable error;

    public RetailerOrderingErrorState(Throwable error) {
        super(null);
        // A null error throws here, so getError always returns a value.
        Intrinsics.checkParameterIsNotNull(error, "error");
        this.error = error;
    }

    /**
     * Getter for property "error".
     */
    public final Throwable getError() {
        return this.error;
    }

    /**
     * Compares two RetailerOrderingErrorState objects for equality.
     *
     * @return true if the objects are equal, false if not.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RetailerOrderingErrorState) {
                RetailerOrderingErrorState retailerOrderingErrorState = (RetailerOrderingErrorState) obj;
                // Throwable keeps Object.equals, so states are equal only when they hold the same
                // Throwable instance, unless its class overrides equals.
                if (Intrinsics.areEqual(this.error, retailerOrderingErrorState.error)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Generates a hash code for the RetailerOrderingErrorState object.
     */
    @Override
    public int hashCode() {
        Throwable error = this.error;
        if (error != null) {
            return error.hashCode();
        }
        return 0;
    }

    /**
     * Generates a String representation of the contents of this RetailerOrderingErrorState object.
     */
    @Override
    public String toString() {
        return "RetailerOrderingErrorState(error=" + this.error + ")";
    }
}

package com.norrarex.norrarex.actions;

import kotlin.jvm.internal.Intrinsics;

/**
 * Content state for a failed season load; the error has no getter.
 */
public final class RetailerSeasonErrorState extends RetailerContentState {
    private final Throwable error;

    public RetailerSeasonErrorState(Throwable error) {
        super(null);
        // A null error throws here.
        Intrinsics.checkParameterIsNotNull(error, "error");
        this.error = error;
    }

    /**
     * Compares two RetailerSeasonErrorState objects for equality.
     *
     * @return true if the objects are equal, false if not.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RetailerSeasonErrorState) {
                RetailerSeasonErrorState retailerSeasonErrorState = (RetailerSeasonErrorState) obj;
                // Throwable keeps Object.equals, so states match only when they share the same
                // Throwable instance, unless its class overrides equals.
                if (Intrinsics.areEqual(this.error, retailerSeasonErrorState.error)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Generates a hash code for the RetailerSeasonErrorState object.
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
     * Generates a String representation of the contents of this RetailerSeasonErrorState object.
     */
    @Override
    public String toString() {
        return "RetailerSeasonErrorState(error=" + this.error + ")";
    }
}

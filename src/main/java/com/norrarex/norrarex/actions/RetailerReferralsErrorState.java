package com.norrarex.norrarex.actions;

import kotlin.jvm.internal.Intrinsics;

/**
 * Content state for a failed referrals load, holding the cause.
 */
public final class RetailerReferralsErrorState extends RetailerContentState {
    private final Throwable error;

    public RetailerReferralsErrorState(Throwable error) {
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
     * Compares two RetailerReferralsErrorState objects for equality.
     *
     * @return true if the objects are equal, false if not.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RetailerReferralsErrorState) {
                RetailerReferralsErrorState retailerReferralsErrorState = (RetailerReferralsErrorState) obj;
                // Throwable keeps Object.equals, so states are equal only when they hold the same
                // Throwable instance, unless its class overrides equals.
                if (Intrinsics.areEqual(this.error, retailerReferralsErrorState.error)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Generates a hash code for the RetailerReferralsErrorState object.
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
     * Generates a String representation of the contents of this RetailerReferralsErrorState
     * object.
     */
    @Override
    public String toString() {
        return "RetailerReferralsErrorState(error=" + this.error + ")";
    }
}

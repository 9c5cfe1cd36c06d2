package com.norrarex.norrarex.actions;

import kotlin.jvm.internal.Intrinsics;

/**
 * Content state for a failed onboarding cell load, holding the cause.
 */
public final class RetailerOnboardingCellErrorState extends RetailerContentState {
    private final Throwable error;

    public RetailerOnboardingCellErrorState(Throwable error) {
        super(null);
        // A null error throws here, so getError always has a value.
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
     * Compares two RetailerOnboardingCellErrorState objects for equality.
     *
     * @return true if the objects are equal, false if not.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof RetailerOnboardingCellErrorState) {
                RetailerOnboardingCellErrorState retailerOnboardingCellErrorState = (RetailerOnboardingCellErrorState) o;
                // Throwable does not override equals, so two states match only when they hold the
                // same Throwable instance, unless its class overrides equals.
                if (Intrinsics.areEqual(this.error, retailerOnboardingCellErrorState.error)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Generates a hash code for the RetailerOnboardingCellErrorState object.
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
     * Generates a String representation of the contents of this RetailerOnboardingCellErrorState
     * object.
     */
    @Override
    public String toString() {
        return "RetailerOnboardingCellErrorState(error=" + this.error + ")";
    }
}

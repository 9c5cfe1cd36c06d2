package com.norrarex.norrarex.actions;

import kotlin.jvm.internal.Intrinsics;

/**
 * Event raised when an order-ahead step fails, carrying the cause.
 */
public final class RetailerOrderAheadErrorEvent extends RetailerEventBase {
    private final Throwable error;

    public RetailerOrderAheadErrorEvent(Throwable error) {
        super(null);
        // A null error throws here, so getError never returns null.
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
     * Compares two RetailerOrderAheadErrorEvent objects for equality.
     *
     * @return true if the objects are equal, false if not.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof RetailerOrderAheadErrorEvent) {
                RetailerOrderAheadErrorEvent retailerOrderAheadErrorEvent = (RetailerOrderAheadErrorEvent) o;
                // Throwable keeps Object.equals, so events are equal only when they share the same
                // Throwable instance, unless its class overrides equals.
                if (Intrinsics.areEqual(this.error, retailerOrderAheadErrorEvent.error)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Generates a hash code for the RetailerOrderAheadErrorEvent object.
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
     * Generates a String representation of the contents of this RetailerOrderAheadErrorEvent
     * object.
     */
    @Override
    public String toString() {
        return "RetailerOrderAheadErrorEvent(error=" + this.error + ")";
    }
}

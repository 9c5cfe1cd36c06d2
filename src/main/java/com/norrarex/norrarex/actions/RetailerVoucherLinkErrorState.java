package com.norrarex.norrarex.actions;

import kotlin.jvm.internal.Intrinsics;

/**
 * An event type, extending RetailerEventBase, that carries the cause of a voucher link failure.
 */
public final class RetailerVoucherLinkErrorState extends RetailerEventBase {
    private final Throwable error;

    public RetailerVoucherLinkErrorState(Throwable error) {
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
     * Compares two RetailerVoucherLinkErrorState objects for equality.
     *
     * @return true if the objects are equal, false if not.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RetailerVoucherLinkErrorState) {
                RetailerVoucherLinkErrorState retailerVoucherLinkErrorState = (RetailerVoucherLinkErrorState) obj;
                // Throwable keeps Object.equals, so these are equal only when they hold the same
                // Throwable instance, unless its class overrides equals.
                if (Intrinsics.areEqual(this.error, retailerVoucherLinkErrorState.error)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Generates a hash code for the RetailerVoucherLinkErrorState object.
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
     * Generates a String representation of the contents of this RetailerVoucherLinkErrorState
     * object.
     */
    @Override
    public String toString() {
        return "RetailerVoucherLinkErrorState(error=" + this.error + ")";
    }
}

/*
 * Content state for a failed stamp card load, holding an optional Throwable.
 */
package com.norrarex.norrarex.actions;

import kotlin.jvm.internal.Intrinsics;

public final class RetailerContentStampCardErrorState extends RetailerContentState {

    public final Throwable getError() {
        return error;
    }

    /**
     * Unlike the other error states, nothing rejects null here: the no-argument constructor leaves
     * it null, and the one-argument form accepts null.
     */
    private Throwable error;

    /**
     * Both constructors are protected in a final class, so only this package can build instances.
     */
    protected RetailerContentStampCardErrorState() {
        super(null);
    }

    protected RetailerContentStampCardErrorState(Throwable error) {
        super(null);
        this.error = error;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RetailerContentStampCardErrorState) {
                RetailerContentStampCardErrorState that = (RetailerContentStampCardErrorState)other;
                // Two states with null errors are equal because areEqual treats two nulls as a
                // match, and hashCode gives 0 for them.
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
        return "RetailerContentStampCardErrorState(error=" + this.error + ")";
    }
}

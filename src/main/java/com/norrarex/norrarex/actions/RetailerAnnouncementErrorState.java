/*
 * Event reporting a failure in the announcement flow by holding the Throwable that caused it.
 */
package com.norrarex.norrarex.actions;

import kotlin.jvm.internal.Intrinsics;

public final class RetailerAnnouncementErrorState extends RetailerEventBase {

    private final Throwable error;

    public final Throwable getError() {
        return this.error;
    }

    public RetailerAnnouncementErrorState(Throwable error) {
        super(null);
        // Null errors are rejected, so getError returns a non-null value for every constructed
        // instance.
        Intrinsics.checkParameterIsNotNull(error, "error");
        this.error = error;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RetailerAnnouncementErrorState) {
                RetailerAnnouncementErrorState that = (RetailerAnnouncementErrorState)other;
                // Throwable does not override equals, so unless the error's class does, two states
                // are equal only when they hold the same error object.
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
        return "RetailerAnnouncementErrorState(error=" + this.error + ")";
    }
}

/*
 * Event-free state holding a Throwable, and it is compared, hashed and printed by that Throwable
 * alone.
 */
package com.norrarex.norrarex.actions;

import java.util.Objects;

public final class RetailerMenuErrorState extends RetailerContentState {
    private final Throwable error;

    public RetailerMenuErrorState(Throwable error) {
        super(null);
        this.error = error;
    }

    public final Throwable getError() {
        return this.error;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RetailerMenuErrorState)) {
            return false;
        }
        RetailerMenuErrorState other = (RetailerMenuErrorState) o;
        // Throwable inherits Object.equals, so a match normally needs the very same error object,
        // or null on both sides.
        return Objects.equals(this.error, other.error);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.error);
    }

    @Override
    public String toString() {
        return "RetailerMenuErrorState(error=" + this.error + ")";
    }
}

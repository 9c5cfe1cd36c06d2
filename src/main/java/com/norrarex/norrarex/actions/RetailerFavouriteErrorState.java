/*
 * Event holding a Throwable, and it is compared, hashed and printed by that Throwable alone.
 */
package com.norrarex.norrarex.actions;

import java.util.Objects;

public final class RetailerFavouriteErrorState extends RetailerEventBase {
    private final Throwable error;

    public RetailerFavouriteErrorState(Throwable error) {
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
        if (!(o instanceof RetailerFavouriteErrorState)) {
            return false;
        }
        RetailerFavouriteErrorState other = (RetailerFavouriteErrorState) o;
        // Throwable inherits equals from Object, so two states match only when they hold the same
        // error object or both hold null, unless a Throwable subclass defines its own equals.
        return Objects.equals(this.error, other.error);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.error);
    }

    @Override
    public String toString() {
        return "RetailerFavouriteErrorState(error=" + this.error + ")";
    }
}

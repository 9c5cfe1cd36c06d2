/*
 * An immutable ShareVoucherEventBase value holding a single int retailer id, with equality and
 * hashing by that id alone.
 */
package com.norrarex.norrarex.actions;

public final class NavigateToPreODayEvent extends ShareVoucherEventBase {
    private final int retailerId;

    public NavigateToPreODayEvent(int retailerId) {
        super(null);
        this.retailerId = retailerId;
    }

    public final int getRetailerId() {
        return this.retailerId;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof NavigateToPreODayEvent)) {
                return false;
            }
            return this.retailerId == ((NavigateToPreODayEvent) other).retailerId;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The id is its own hash, so id 42 hashes to 42, and two events with the same id are equal
        // and collide by design.
        return this.retailerId;
    }

    @Override
    public String toString() {
        return "NavigateToPreODayEvent(retailerId=" + this.retailerId + ")";
    }
}

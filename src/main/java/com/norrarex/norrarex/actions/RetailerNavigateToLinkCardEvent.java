/*
 * Immutable event holding one string, which is handed out by the getter and used alone for
 * equality, hashing and text.
 */
package com.norrarex.norrarex.actions;

import java.util.Objects;

public final class RetailerNavigateToLinkCardEvent extends RetailerEventBase {
    private final String orderAheadActionBarName;

    public RetailerNavigateToLinkCardEvent(String orderAheadActionBarName) {
        super(null);
        this.orderAheadActionBarName = orderAheadActionBarName;
    }

    public final String getOrderAheadActionBarName() {
        return this.orderAheadActionBarName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RetailerNavigateToLinkCardEvent)) {
            return false;
        }
        RetailerNavigateToLinkCardEvent other = (RetailerNavigateToLinkCardEvent) o;
        // Strings compare by content, so two events built from equal but separate strings match,
        // and two null names also match.
        return Objects.equals(this.orderAheadActionBarName, other.orderAheadActionBarName);
    }

    @Override
    public int hashCode() {
        // Equals the string's own hashCode, or 0 for null, so equal events always hash alike.
        return Objects.hashCode(this.orderAheadActionBarName);
    }

    @Override
    public String toString() {
        return "RetailerNavigateToLinkCardEvent(orderAheadActionBarName=" + this.orderAheadActionBarName + ")";
    }
}

/**
 * navigate to link card ui event
 */

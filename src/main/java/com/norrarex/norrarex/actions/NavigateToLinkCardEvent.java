/*
 * ShareVoucherEventBase value holding one non-null name string for an order-ahead action bar;
 * equality and hash come from that string.
 */
package com.norrarex.norrarex.actions;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateToLinkCardEvent extends ShareVoucherEventBase {
    private final String orderAheadActionBarName;

    public NavigateToLinkCardEvent(String orderAheadActionBarName) {
        super(null);
        // Throws at once when the name is null; an empty string is accepted.
        Intrinsics.checkParameterIsNotNull(orderAheadActionBarName, "orderAheadActionBarName");
        this.orderAheadActionBarName = orderAheadActionBarName;
    }

    public final String getOrderAheadActionBarName() {
        return this.orderAheadActionBarName;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if ((other instanceof NavigateToLinkCardEvent)) {
                NavigateToLinkCardEvent localNavigateToLinkCardEvent = (NavigateToLinkCardEvent) other;
                // String contents decide equality, so two events built from equal names are equal
                // even when they are different objects.
                return Intrinsics.areEqual(this.orderAheadActionBarName, localNavigateToLinkCardEvent.orderAheadActionBarName);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String tmp = this.orderAheadActionBarName;
        if (tmp != null) {
            // Uses String.hashCode of the name; for example, "a" hashes to 97.
            return tmp.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "NavigateToLinkCardEvent(orderAheadActionBarName=" + this.orderAheadActionBarName + ")";
    }
}

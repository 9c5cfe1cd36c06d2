/*
 * RetailerStateBase value holding one non-null name string for an order-ahead action bar; equality
 * and hash come from that string.
 */
package com.norrarex.norrarex.actions;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateToLinkCardIntent extends RetailerStateBase {
    private final String orderAheadActionBarName;

    public NavigateToLinkCardIntent(String orderAheadActionBarName) {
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
            if ((other instanceof NavigateToLinkCardIntent)) {
                NavigateToLinkCardIntent localNavigateToLinkCardIntent = (NavigateToLinkCardIntent) other;
                // String contents decide equality, so two intents built from equal names are equal
                // even when they are different objects.
                return Intrinsics.areEqual(this.orderAheadActionBarName, localNavigateToLinkCardIntent.orderAheadActionBarName);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String tmp = this.orderAheadActionBarName;
        if (tmp != null) {
            // Uses String.hashCode of the name; for example, "b" hashes to 98.
            return tmp.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "NavigateToLinkCardIntent(orderAheadActionBarName=" + this.orderAheadActionBarName + ")";
    }
}

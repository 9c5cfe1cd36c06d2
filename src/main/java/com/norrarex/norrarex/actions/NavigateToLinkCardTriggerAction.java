/*
 * RewardsActionBase value holding one non-null name string for an order-ahead action bar; equality
 * and hash come from that string.
 */
package com.norrarex.norrarex.actions;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateToLinkCardTriggerAction extends RewardsActionBase {
    private final String orderAheadActionBarName;

    public NavigateToLinkCardTriggerAction(String orderAheadActionBarName) {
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
            if ((other instanceof NavigateToLinkCardTriggerAction)) {
                NavigateToLinkCardTriggerAction localNavigateToLinkCardTriggerAction = (NavigateToLinkCardTriggerAction) other;
                // String contents decide equality, so two actions built from equal names are equal
                // even when they are different objects.
                return Intrinsics.areEqual(this.orderAheadActionBarName, localNavigateToLinkCardTriggerAction.orderAheadActionBarName);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.orderAheadActionBarName;
        if (str != null) {
            // Uses String.hashCode of the name; for example, "a" hashes to 97, and the empty
            // string hashes to 0.
            return str.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "NavigateToLinkCardTriggerAction(orderAheadActionBarName=" + this.orderAheadActionBarName + ")";
    }
}

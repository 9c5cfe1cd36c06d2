/*
 * View action carrying a single RetailerContentBase update, in contrast to
 * RetailerContentListViewAction, which carries a whole list.
 */
package com.norrarex.norrarex.actions;

import kotlin.jvm.internal.Intrinsics;

public final class RetailerContentUpdateViewAction extends RetailerViewAction {

    /**
     * Has no getter in this class, so here it is read only by equals, hashCode and toString.
     */
    private final RetailerContentBase action;


    public RetailerContentUpdateViewAction(RetailerContentBase action) {
        super(null);
        // A null action is rejected with an exception before the assignment.
        Intrinsics.checkParameterIsNotNull(action, "action");
        this.action = action;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RetailerContentUpdateViewAction) {
                RetailerContentUpdateViewAction that = (RetailerContentUpdateViewAction)other;
                // Equality delegates to the wrapped action's own equals, null-safely through
                // areEqual.
                if (Intrinsics.areEqual(this.action, that.action)) {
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
        RetailerContentBase action = this.action;
        return action != null ? action.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "RetailerContentUpdateViewAction(action=" + this.action + ")";
    }
}

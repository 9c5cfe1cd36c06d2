package com.norrarex.norrarex.actions;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a RetailerViewAction; equality and hash follow the wrapped action.
 */
public final class RetailerViewActions extends RetailerMarker {
    private final RetailerViewAction action;

    public RetailerViewActions(RetailerViewAction action) {
        super();
        // A null action throws here, so getAction never returns null.
        Intrinsics.checkParameterIsNotNull(action, "action");
        this.action = action;
    }

    /**
     * Getter for property "action".
     */
    public final RetailerViewAction getAction() {
        return this.action;
    }

    /**
     * Compares two RetailerViewActions objects for equality.
     *
     * @return true if the objects are equal, false if not.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RetailerViewActions) {
                RetailerViewActions retailerViewActions = (RetailerViewActions) obj;
                // Delegates to the action's equals; actions that don't override it compare by
                // identity.
                if (Intrinsics.areEqual(this.action, retailerViewActions.action)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Generates a hash code for the RetailerViewActions object.
     */
    @Override
    public int hashCode() {
        RetailerViewAction action = this.action;
        if (action != null) {
            return action.hashCode();
        }
        return 0;
    }

    /**
     * Generates a String representation of the contents of this RetailerViewActions object.
     */
    @Override
    public String toString() {
        return "RetailerViewActions(action=" + this.action + ")";
    }
}

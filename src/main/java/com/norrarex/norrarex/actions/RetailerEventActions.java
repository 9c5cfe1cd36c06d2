/*
 * Wraps a single action in this marker type, taking equality, hashing and text from the wrapped
 * action only.
 */
package com.norrarex.norrarex.actions;

import java.util.Objects;

public final class RetailerEventActions extends RetailerMarker {
    private final RewardsActionBase action;

    /**
     * Unlike the other classes here, relies on the implicit no-argument superclass constructor.
     */
    public RetailerEventActions(RewardsActionBase action) {
        this.action = action;
    }

    public final RewardsActionBase getAction() {
        return this.action;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RetailerEventActions)) {
            return false;
        }
        RetailerEventActions other = (RetailerEventActions) o;
        // Equal exactly when the wrapped actions are equal by their own equals, or when both are
        // null.
        return Objects.equals(this.action, other.action);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.action);
    }

    @Override
    public String toString() {
        return "RetailerEventActions(action=" + this.action + ")";
    }
}

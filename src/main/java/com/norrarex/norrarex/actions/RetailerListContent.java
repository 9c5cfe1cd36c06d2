/*
 * Immutable wrapper around a list of content states, and it is equal and hashed by that list. It
 * accepts a list of any subtype of the content state and exposes it as a list of the base type.
 */
package com.norrarex.norrarex.actions;

import java.util.List;
import java.util.Objects;

public final class RetailerListContent extends RetailerContentState2 {

    private final List<RetailerContentState> contentListOfPartialStates;

    @SuppressWarnings("unchecked")
    public RetailerListContent(List<? extends RetailerContentState> contentListOfPartialStates) {
        super(null);
        // The unchecked cast is needed because a List of a subtype is not a List of the base type.
        // A cast copies nothing, so the getter hands back the caller's own list object.
        this.contentListOfPartialStates = (List<RetailerContentState>) contentListOfPartialStates;
    }

    public final List<RetailerContentState> getContentListOfPartialStates() {
        return this.contentListOfPartialStates;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RetailerListContent)) {
            return false;
        }
        RetailerListContent other = (RetailerListContent) o;
        // Uses List.equals: the states must be equal element by element, in the same order.
        return Objects.equals(this.contentListOfPartialStates, other.contentListOfPartialStates);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.contentListOfPartialStates);
    }

    @Override
    public String toString() {
        return "RetailerListContent(contentListOfPartialStates=" + this.contentListOfPartialStates + ")";
    }
}

/**
 * combined state with different states
 */

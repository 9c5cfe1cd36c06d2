package com.norrarex.norrarex.actions;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base for rewards actions; subclasses call the marker constructor with null.
 */
public abstract class RewardsActionBase {
    private RewardsActionBase() {
    }

    /**
     * Constructor for subclasses; the marker is always null.
     */
    public RewardsActionBase(DefaultConstructorMarker marker) {
        this();
    }
}

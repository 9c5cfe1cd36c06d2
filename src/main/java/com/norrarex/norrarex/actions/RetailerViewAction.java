package com.norrarex.norrarex.actions;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base for retailer view actions; subclasses call the marker constructor with null.
 */
public abstract class RetailerViewAction {
    private RetailerViewAction() {
    }

    /**
     * Constructor for subclasses; the marker is always null.
     */
    public RetailerViewAction(DefaultConstructorMarker marker) {
        this();
    }
}

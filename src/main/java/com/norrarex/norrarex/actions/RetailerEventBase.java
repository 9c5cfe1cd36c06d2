package com.norrarex.norrarex.actions;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base for retailer events; subclasses call the marker constructor with null.
 */
public abstract class RetailerEventBase {
    private RetailerEventBase() {
    }

    /**
     * Constructor for subclasses; the marker is always null.
     */
    public RetailerEventBase(DefaultConstructorMarker marker) {
        this();
    }
}

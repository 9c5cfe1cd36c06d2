package com.norrarex.norrarex.actions;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Abstract root whose subclasses must go through the marker constructor.
 */
public abstract class RetailerSealedBase {
    private RetailerSealedBase() {
    }

    // Constructor for subclasses; the marker is always passed as null.
    public RetailerSealedBase(DefaultConstructorMarker marker) {
        this();
    }
}

package com.norrarex.norrarex.actions;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The marker argument is never read; it only selects the public constructor.
 */
public abstract class RetailerContentBase {
    private RetailerContentBase() {
    }

    // Subclasses pass null for the marker
    public RetailerContentBase(DefaultConstructorMarker marker) {
        this();
    }
}

package com.norrarex.norrarex.actions;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The marker argument is never read; it only selects the public constructor.
 */
public abstract class RetailerStateBase {
    private RetailerStateBase() {
    }

    // Subclasses pass null for the marker
    public RetailerStateBase(DefaultConstructorMarker marker) {
        this();
    }
}

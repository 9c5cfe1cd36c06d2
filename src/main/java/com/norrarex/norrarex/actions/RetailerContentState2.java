package com.norrarex.norrarex.actions;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base of the refreshing and default content states; subclasses pass a null marker.
 */
public abstract class RetailerContentState2 extends RetailerSealedBase {
    private RetailerContentState2() {
        super(null);
    }

    /**
     * Constructor for subclasses; the marker is always null.
     */
    public RetailerContentState2(DefaultConstructorMarker marker) {
        this();
    }
}

package com.norrarex.norrarex.activitymodules;

/**
 * Base of all navigation targets. Subclasses must go through the marker constructor.
 */
public abstract class Destination {

    private Destination() {
    }

    // Subclasses pass a null marker to reach the private constructor.
    public Destination(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }
}

package com.norrarex.norrarex.places.state;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base for PlacesAction values; subclasses pass null to the marker constructor.
 */
public abstract class PlacesAction {
    private PlacesAction() {
    }

    // Lets subclasses reach the private constructor.
    public PlacesAction(DefaultConstructorMarker marker) {
        this();
    }
}

package com.norrarex.norrarex.places.state;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base for Loading, PlacesSuccessState and PlacesErrorState; subclasses pass null to the marker
 * constructor.
 */
public abstract class PlacesState {
    private PlacesState() {
    }

    // Lets subclasses reach the private constructor.
    public PlacesState(DefaultConstructorMarker marker) {
        this();
    }
}

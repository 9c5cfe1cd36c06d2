package com.norrarex.norrarex.places.state;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base for values from PlacesView.intents(); subclasses pass null to the marker constructor.
 */
public abstract class PlacesIntent {
    private PlacesIntent() {
    }

    // Lets subclasses reach the private constructor.
    public PlacesIntent(DefaultConstructorMarker marker) {
        this();
    }
}

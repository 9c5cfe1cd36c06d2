package com.norrarex.norrarex.places.state;

import io.reactivex.r;

public interface PlacesStateTransformer {
    /**
     * Implementations return an r typed by the action type first, then the state type.
     */
    r<PlacesAction, PlacesState> transformer();
}

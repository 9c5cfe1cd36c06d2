/*
 * Supplies an Rx ObservableTransformer that maps a stream of PlacesAction into PlacesState.
 */
package com.norrarex.norrarex.places.state;

import io.reactivex.ObservableTransformer;
public interface PlacesStateTransformer {
    ObservableTransformer<PlacesAction, PlacesState> transformer();
}

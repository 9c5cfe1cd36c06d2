/*
 * Stateless singleton PlacesState; share INSTANCE, since the constructor is private.
 */
package com.norrarex.norrarex.places.state;

public final class Loading extends PlacesState {
    public static final Loading INSTANCE = new Loading();
    private Loading() {
        super(null);
    }
}

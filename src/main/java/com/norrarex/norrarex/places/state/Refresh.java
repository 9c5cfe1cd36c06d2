/*
 * Stateless singleton PlacesIntent; share INSTANCE, since the constructor is private.
 */
package com.norrarex.norrarex.places.state;

public final class Refresh extends PlacesIntent {
    public static final Refresh INSTANCE = new Refresh();
    private Refresh() {
        super(null);
    }
}

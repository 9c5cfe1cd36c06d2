/*
 * Stateless singleton PlacesAction; share INSTANCE, since the constructor is private.
 */
package com.norrarex.norrarex.places.state;

public final class Dismiss extends PlacesAction {
    public static final Dismiss INSTANCE = new Dismiss();
    private Dismiss() {
        super(null);
    }
}

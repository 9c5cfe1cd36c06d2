/*
 * Stateless BottomNav subtype whose private constructor leaves INSTANCE as its only instance.
 */
package com.norrarex.norrarex.nav;

public final class BlankBottomNav extends BottomNav {
    public static final BlankBottomNav INSTANCE = new BlankBottomNav();

    private BlankBottomNav() {
        super(null);
    }
}

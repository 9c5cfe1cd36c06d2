/*
 * Stateless BottomNav subtype; the private constructor keeps INSTANCE as its only instance.
 */
package com.norrarex.norrarex.nav;

public final class EmptyBottomNav extends BottomNav {
    public static final EmptyBottomNav INSTANCE = new EmptyBottomNav();

    private EmptyBottomNav() {
        super(null);
    }
}

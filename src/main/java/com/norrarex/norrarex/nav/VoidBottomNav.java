package com.norrarex.norrarex.nav;

/**
 * Stateless singleton with a private constructor, so always use INSTANCE.
 */
public final class VoidBottomNav extends BottomNav {
    public static final VoidBottomNav INSTANCE = new VoidBottomNav();

    private VoidBottomNav() {
        super(null);
    }
}

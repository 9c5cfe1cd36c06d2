/*
 * Stateless singleton intent; INSTANCE is the only instance because the constructor is private,
 * and equality is by reference.
 */
package com.norrarex.norrarex.actions;

public final class RefreshRetailersIntent extends RetailerStateBase {
    public static final RefreshRetailersIntent INSTANCE = new RefreshRetailersIntent();

    private RefreshRetailersIntent() {
        super(null);
    }
}

/*
 * Stateless singleton event; the private constructor makes INSTANCE the only instance, and it is
 * compared by identity.
 */
package com.norrarex.norrarex.actions;

public final class RefreshRetailersEvent extends ShareVoucherEventBase {
    public static final RefreshRetailersEvent INSTANCE = new RefreshRetailersEvent();

    private RefreshRetailersEvent() {
        super(null);
    }
}

/*
 * Stateless singleton purchase state holding no data; with equals not overridden, it compares by
 * identity.
 */
package com.norrarex.norrarex.offersheet;

public final class Completed extends PurchaseState {
    public static final Completed INSTANCE = new Completed();

    private Completed() {
        super(null);
    }
}

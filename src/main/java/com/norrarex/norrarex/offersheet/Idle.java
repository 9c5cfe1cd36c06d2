/*
 * Stateless singleton purchase state with no data; there is one shared instance, compared by
 * identity.
 */
package com.norrarex.norrarex.offersheet;

public final class Idle extends PurchaseState {
    public static final Idle INSTANCE = new Idle();

    private Idle() {
        super(null);
    }
}

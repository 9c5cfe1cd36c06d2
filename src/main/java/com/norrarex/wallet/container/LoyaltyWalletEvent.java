/*
 * Stateless singleton event; the presenter answers it by showing the loyalty wallet.
 */
package com.norrarex.wallet.container;

public final class LoyaltyWalletEvent extends WalletViewEvent {
    public static final LoyaltyWalletEvent INSTANCE = new LoyaltyWalletEvent();

    private LoyaltyWalletEvent() {
        super(null);
    }
}

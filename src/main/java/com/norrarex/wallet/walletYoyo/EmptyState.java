/*
 * A WalletYoyoState with no data, shared as one INSTANCE and compared by identity.
 */
package com.norrarex.wallet.walletYoyo;

public final class EmptyState extends WalletYoyoState {
    public static final EmptyState INSTANCE;

    private EmptyState() {
        super(null);
    }

    static {
        EmptyState instance = new EmptyState();
        INSTANCE = instance;
    }
}

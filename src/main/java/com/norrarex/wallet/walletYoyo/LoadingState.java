/*
 * A WalletYoyoState with no data, shared as one INSTANCE and compared by identity.
 */
package com.norrarex.wallet.walletYoyo;

public final class LoadingState extends WalletYoyoState {
    public static final LoadingState INSTANCE;

    private LoadingState() {
        super(null);
    }

    static {
        LoadingState instance = new LoadingState();
        INSTANCE = instance;
    }
}

/*
 * Callbacks for dismissing or retrying the wallet screen, injected into WalletFragment as its
 * walletTabListener.
 */
package com.norrarex.wallet;

public interface WalletNavigator {
    void onDismiss();

    void onRetry();
}

/*
 * Four screen switches for the wallet container; the presenter picks one for each view event.
 */
package com.norrarex.wallet.container;

public interface WalletContainerNavigator {
    void showCardWallet(Boolean bool);

    void showCardsList();

    void showLoyaltyWallet();

    void showNorraRex();
}

/*
 * Stateless singleton event; the presenter answers it by showing the Yoyo wallet fragment.
 */
package com.norrarex.wallet.container;

public final class NorraRexEvent extends WalletViewEvent {
    public static final NorraRexEvent INSTANCE = new NorraRexEvent();

    private NorraRexEvent() {
        super(null);
    }
}

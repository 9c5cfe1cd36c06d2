/*
 * Stateless singleton event; the presenter answers it with the navigator's showCardsList.
 */
package com.norrarex.wallet.container;

public final class AddCardEvent extends WalletViewEvent {
    public static final AddCardEvent INSTANCE = new AddCardEvent();

    private AddCardEvent() {
        super(null);
    }
}

/*
 * Source of wallet view events; implemented by the mapped and zipped strategies.
 */
package com.norrarex.wallet.container;

import io.reactivex.Observable;

public interface WalletViewStrategy {
    Observable<WalletViewEvent> walletViewEvents();
}

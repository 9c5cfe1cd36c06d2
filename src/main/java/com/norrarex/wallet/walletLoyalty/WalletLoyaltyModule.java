/*
 * Dagger module with no bindings of its own; it declares nothing.
 */
package com.norrarex.wallet.walletLoyalty;

import dagger.Module;

@Module
public interface WalletLoyaltyModule {
}

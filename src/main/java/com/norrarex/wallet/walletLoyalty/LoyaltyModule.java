/*
 * Empty Dagger module that contributes no bindings.
 */
package com.norrarex.wallet.walletLoyalty;

import dagger.Module;

@Module
public interface LoyaltyModule {
}

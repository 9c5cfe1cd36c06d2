package com.norrarex.wallet.walletYoyo;

import dagger.Module;

/**
 * Empty Dagger module with no bindings of its own.
 */
@Module
public interface WalletYoyoEmptyModule {
}

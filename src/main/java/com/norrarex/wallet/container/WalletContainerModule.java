/*
 * Empty Dagger module; as written, it contributes no bindings.
 */
package com.norrarex.wallet.container;

import dagger.Module;

@Module
public interface WalletContainerModule {
}

/*
 * Empty Dagger module that adds no bindings to any component including it.
 */
package com.norrarex.wallet.loyaltyvoucher;

import dagger.Module;

@Module
public interface VouchersComponentModule {
}

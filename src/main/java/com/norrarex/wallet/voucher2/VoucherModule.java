/*
 * Declares an empty Dagger module for the voucher screen.
 */
package com.norrarex.wallet.voucher2;

import dagger.Module;

@Module
public interface VoucherModule {
}

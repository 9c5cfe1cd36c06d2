/*
 * Plain interface with no members and no Dagger annotation.
 */
package com.norrarex.wallet.voucher;

public interface VoucherDetailModule {
}

/*
 * Callbacks to redeem or share a given voucher, each with a vendor string.
 */
package com.norrarex.norrarex.retailer2;

import com.norrarex.lib.io.model.yoyo.Voucher;

public interface VoucherActionListener {

    void onVoucherRedeem(Voucher voucher, String vendor);

    void onVoucherShare(Voucher voucher, String vendor);
}

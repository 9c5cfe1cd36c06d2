/*
 * Callback given the selected Voucher as its only argument.
 */
package com.norrarex.norrarex.ui.activities;

import com.norrarex.lib.io.model.yoyo.Voucher;

public interface VoucherHandler {

    void onVoucherSelected(Voucher voucher);
}

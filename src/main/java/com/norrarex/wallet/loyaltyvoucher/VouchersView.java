/*
 * Callbacks from voucher rows back to the screen: a tapped voucher and a retry request.
 */
package com.norrarex.wallet.loyaltyvoucher;

import com.norrarex.lib.io.model.yoyo.Voucher;

public interface VouchersView {
   void onVoucherClicked(Voucher voucher);

   void onRetry();
}

/*
 * Display callbacks for one voucher, a voucher list or an expiry date.
 */
package com.norrarex.norrarex.app.receivers;

import com.norrarex.lib.io.model.yoyo.Voucher;

import java.util.Date;
import java.util.List;

public interface VoucherView {
   void showExpiryDate(Date date);

   void showVoucher(Voucher voucher);

   void showVouchers(List<Voucher> vouchers);
}

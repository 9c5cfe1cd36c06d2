/*
 * Binder contract for a voucher row: bind receives that row's voucher, and reset defaults to doing
 * nothing.
 */
package com.norrarex.wallet.loyaltyvoucher;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.viewholder.Bindable;

public interface VoucherSelectionListener extends Bindable {
   void bind(Voucher voucher);

   public static final class DefaultImpls {
      public static void reset(VoucherSelectionListener $this) {
      }
   }
}

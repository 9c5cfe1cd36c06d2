/*
 * Discards every error passed to it, so errors from the combined voucher and entry sources in
 * loadWalletBadge never reach the view.
 */
package com.norrarex.norrarex.ui.activities;

import io.reactivex.functions.Consumer;

final class VoucherStateErrorIgnorer implements Consumer<Throwable> {
   public static final VoucherStateErrorIgnorer INSTANCE = new VoucherStateErrorIgnorer();

   @Override
   public void accept(Throwable error) {
      this.ignoreError(error);
   }

   public final void ignoreError(Throwable error) {
   }
}

/*
 * Success callback for the presenter's voucher load; it accepts the list and does nothing else.
 */
package com.norrarex.norrarex.competition;

import com.norrarex.lib.io.model.yoyo.Voucher;

import io.reactivex.functions.Consumer;

import java.util.List;

final class VouchersConsumer<T> implements Consumer {
   public static final VouchersConsumer INSTANCE = new VouchersConsumer();


   // The loaded vouchers are not used here.
   public final void handleVouchers(List<Voucher> vouchers) {}

   @Override
   public void accept(Object o) {
      // Unchecked cast: a non-List value throws ClassCastException, and elements are not checked.
      this.handleVouchers((List)o);
   }
}

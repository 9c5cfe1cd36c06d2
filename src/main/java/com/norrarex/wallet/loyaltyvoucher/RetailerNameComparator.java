/*
 * Wraps another comparator and breaks its ties by retailer name, so the delegate's order always
 * decides first.
 */
package com.norrarex.wallet.loyaltyvoucher;

import com.norrarex.lib.io.model.yoyo.Voucher;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class RetailerNameComparator<T> implements Comparator<T> {
   final Comparator delegate;

   @Override
   public final int compare(T a, T b) {
      int cc = this.delegate.compare(a, b);
      // Example: two vouchers expiring the same day make the delegate return 0, so retailer A
      // sorts before retailer B; different expiries keep the delegate's result.
      return cc == 0?ComparisonsKt.compareValues((Comparable)((Voucher)a).getRetailerName(), (Comparable)((Voucher)b).getRetailerName()):cc;
   }

   public RetailerNameComparator(Comparator delegate) {
      this.delegate = delegate;
   }
}

/*
 * Orders vouchers by expiry date in ascending order using Kotlin compareValues, which ranks a null
 * expiry before any set date.
 */
package com.norrarex.wallet.loyaltyvoucher;

import com.norrarex.lib.io.model.yoyo.Voucher;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ExpiryDateComparator<T> implements Comparator<T> {
  @Override
  public final int compare(T a, T b) {
    return ComparisonsKt.compareValues((Comparable) ((Voucher) a).getExpiresAt(), (Comparable) ((Voucher) b).getExpiresAt());
  }
}

/*
 * Orders vouchers by ascending expiry date, with null dates first through Kotlin compareValues; an
 * element that is not a Voucher throws ClassCastException.
 */
package com.norrarex.norrarex.retailer.viewholders;

import com.norrarex.lib.io.model.yoyo.Voucher;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ExpiryDateComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        return ComparisonsKt.compareValues((Comparable) ((Voucher) a).getExpiresAt(), (Comparable) ((Voucher) b).getExpiresAt());
    }


}

/*
 * Orders vouchers by expiry time using Kotlin's compareValues, which places a null expiry before
 * any non-null one.
 */
package com.norrarex.norrarex.vouchers;

import com.norrarex.lib.io.model.yoyo.Voucher;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ExpiresAtComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T first, T second) {
        return ComparisonsKt.compareValues((Comparable) ((Voucher) first).getExpiresAt(), (Comparable) ((Voucher) second).getExpiresAt());
    }
}

/*
 * Orders items cast to Voucher by expiry date, using Kotlin's compareValues, which sorts a null
 * expiry before any non-null one.
 */
package com.norrarex.wallet.voucher2;

import com.norrarex.lib.io.model.yoyo.Voucher;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ExpiresAtComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        return ComparisonsKt.compareValues((Comparable) ((Voucher) a).getExpiresAt(), (Comparable) ((Voucher) b).getExpiresAt());
    }
}

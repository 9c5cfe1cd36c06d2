/*
 * A mapping function that narrows a voucher list to those named in a given ordering list and
 * returns them sorted by expiry. The ordering list is used only for membership, never for
 * position.
 */
package com.norrarex.norrarex.vouchers;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.data.VoucherOrdering;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

final class OrderedVoucherFilter<T, R> implements Function<T, R> {
    final ArrayList orderingVoucherList;

    @Override
    public Object apply(Object o) {
        return filterAndSortOrderedVouchers((List) o);
    }

    public final List<Voucher> filterAndSortOrderedVouchers(List<Voucher> vouchers) {
        Collection ordered = new ArrayList<>();
        // Each voucher scans the whole ordering list, and an entry with a null id never matches.
        // For example, vouchers 1, 2 and 3 with ordering ids 3, null and 1 keep vouchers 1 and 3.
        for (Voucher voucher : vouchers) {
            // Keep only vouchers whose id appears in the ordering list
            Object match = null;
            for (Object item : orderingVoucherList) {
                Integer id = ((VoucherOrdering) item).getId();
                if (id != null && id.intValue() == voucher.getId()) {
                    match = item;
                    break;
                }
            }
            if (match != null) {
                ordered.add(voucher);
            }
        }
        // The result follows expiry, not input order. Vouchers with equal expiry keep their input
        // order because sortedWith is stable.
        return CollectionsKt.sortedWith(ordered, new ExpiresAtComparator());
    }

    OrderedVoucherFilter(ArrayList orderingVoucherList) {
        this.orderingVoucherList = orderingVoucherList;
    }
}

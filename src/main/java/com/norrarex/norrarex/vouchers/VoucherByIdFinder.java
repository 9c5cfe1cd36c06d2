/*
 * A mapping function that returns the first voucher in a list whose id equals the stored id, or
 * null when none does.
 */
package com.norrarex.norrarex.vouchers;

import com.norrarex.lib.io.model.yoyo.Voucher;

import io.reactivex.functions.Function;

import java.util.Iterator;
import java.util.List;

final class VoucherByIdFinder<T, R> implements Function<T, R> {
    final long voucherId;

    @Override
    public Object apply(Object o) {
        return findVoucherById((List) o);
    }

    public final Voucher findVoucherById(List<Voucher> vouchers) {
        Iterator iterator = ((Iterable) vouchers).iterator();
        // The loop repeats only through continue on a mismatch. A match returns at once, and
        // running out of items returns null. For id 5 and voucher ids 2, 5, 5, the first voucher
        // with id 5 is returned.
        while (true) {
            Object item;
            if (iterator.hasNext()) {
                item = iterator.next();
                if (!(((Voucher) item).getId() == voucherId))
                    continue;
            } else {
                item = null;
            }
            return (Voucher) item;
        }
    }

    VoucherByIdFinder(long voucherId) {
        this.voucherId = voucherId;
    }
}

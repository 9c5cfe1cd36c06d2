/*
 * A mapping function that keeps the vouchers whose retailer id equals the one given at
 * construction, in their input order. An empty list, or a list with no match, yields a new empty
 * list.
 */
package com.norrarex.norrarex.vouchers;

import com.norrarex.lib.io.model.yoyo.Voucher;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

final class RetailerVoucherFilter<T, R> implements Function<T, R> {
    final int retailerId;

    @Override
    public Object apply(Object o) {
        return filterByRetailerId((List) o);
    }

    public final List<Voucher> filterByRetailerId(List<Voucher> vouchers) {
        Iterable candidates = vouchers;
        Collection matching = new ArrayList();
        Iterator iterator = candidates.iterator();

        while (iterator.hasNext()) {
            Object item = iterator.next();
            Voucher voucher = (Voucher) item;
            // For retailer 7 and vouchers with retailer ids 7, 3 and 7, the first and third are
            // kept.
            if (voucher.getRetailerId() == retailerId) {
                matching.add(item);
            }
        }

        return (List) matching;
    }

    RetailerVoucherFilter(int retailerId) {
        this.retailerId = retailerId;
    }
}

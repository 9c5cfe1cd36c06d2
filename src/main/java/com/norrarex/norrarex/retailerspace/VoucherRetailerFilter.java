/*
 * Keeps only the vouchers of one retailer from each cached list it is applied to, as an RxJava map
 * step.
 */
package com.norrarex.norrarex.retailerspace;

import com.norrarex.lib.io.model.yoyo.Voucher;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

final class VoucherRetailerFilter implements Function<List<Voucher>, List<Voucher>> {
    final long retailerId;

    VoucherRetailerFilter(long retailerId) {
        this.retailerId = retailerId;
    }

    @Override
    public List<Voucher> apply(List<Voucher> list) {
        return filterByRetailer(list);
    }

    /**
     * Builds a new list of the matching vouchers in their original order without changing the
     * input; an empty input or no match gives an empty list.
     */
    public final List<Voucher> filterByRetailer(List<Voucher> list) {
        ArrayList<Voucher> arrayList = new ArrayList<>();
        for (Voucher voucher : list) {
            if (voucher.getRetailerId() == this.retailerId) {
                arrayList.add(voucher);
            }
        }
        return arrayList;
    }
}

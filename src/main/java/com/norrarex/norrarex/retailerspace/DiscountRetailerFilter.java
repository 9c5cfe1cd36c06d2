/*
 * Keeps only the discounts of one retailer from each list it is applied to, as an RxJava map step.
 */
package com.norrarex.norrarex.retailerspace;

import com.norrarex.lib.io.model.yoyo.Discount;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

final class DiscountRetailerFilter implements Function<List<Discount>, List<Discount>> {
    final int retailerId;

    DiscountRetailerFilter(int retailerId) {
        this.retailerId = retailerId;
    }

    @Override
    public List<Discount> apply(List<Discount> list) {
        return filterByRetailer(list);
    }

    /**
     * Returns a new list holding the matching discounts in input order; the input is not changed,
     * and an empty input or no match gives an empty list.
     */
    public final List<Discount> filterByRetailer(List<Discount> list) {
        ArrayList<Discount> arrayList = new ArrayList<>();
        for (Discount discount : list) {
            if (discount.getRetailerId() == this.retailerId) {
                arrayList.add(discount);
            }
        }
        return arrayList;
    }
}

/*
 * Rx mapping function that narrows a discount list to one retailer, built for each request with
 * the retailer id the caller passed.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.Discount;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

final class DiscountRetailerFilter implements Function<List<Discount>, List<Discount>> {
    final Integer retailerId;

    @Override
    public List<Discount> apply(List<Discount> it) {
        return filterByRetailer(it);
    }

    public final List<Discount> filterByRetailer(List<Discount> it) {
        // A null id means no filtering, and the same list instance is returned unchanged. For id 7
        // and discounts with retailer ids 7, 3 and 7, a new list holding the two matching entries
        // is returned in their original order.
        if (this.retailerId != null) {
            List<Discount> filtered = new ArrayList<>();
            for (Discount discount : it) {
                if (discount.getRetailerId() == this.retailerId.intValue()) {
                    filtered.add(discount);
                }
            }
            it = filtered;
        }
        return it;
    }

    DiscountRetailerFilter(Integer retailerId) {
        this.retailerId = retailerId;
    }
}

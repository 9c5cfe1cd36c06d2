/*
 * Keeps only the stamp cards of one retailer from each cached list it is applied to, as an RxJava
 * map step.
 */
package com.norrarex.norrarex.retailerspace;

import com.norrarex.lib.io.model.yoyo.StampCard;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

final class StampCardRetailerFilter implements Function<List<StampCard>, List<StampCard>> {
    final long retailerId;

    StampCardRetailerFilter(long retailerId) {
        this.retailerId = retailerId;
    }

    @Override
    public List<StampCard> apply(List<StampCard> list) {
        return filterByRetailer(list);
    }

    /**
     * Returns a new list of the matching cards in input order, leaving the input unchanged; an
     * empty input or no match gives an empty list, and duplicates all pass through.
     */
    public final List<StampCard> filterByRetailer(List<StampCard> list) {
        ArrayList<StampCard> arrayList = new ArrayList<>();
        for (StampCard stampCard : list) {
            if (stampCard.getRetailerId() == this.retailerId) {
                arrayList.add(stampCard);
            }
        }
        return arrayList;
    }
}

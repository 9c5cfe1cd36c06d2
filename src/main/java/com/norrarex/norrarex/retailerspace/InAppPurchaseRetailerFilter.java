/*
 * Keeps only the in-app purchases of one retailer from each list it is applied to, as an RxJava
 * map step.
 */
package com.norrarex.norrarex.retailerspace;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

final class InAppPurchaseRetailerFilter implements Function<List<InAppPurchase>, List<InAppPurchase>> {
    final long retailerId;

    InAppPurchaseRetailerFilter(long retailerId) {
        this.retailerId = retailerId;
    }

    @Override
    public List<InAppPurchase> apply(List<InAppPurchase> list) {
        return filterByRetailer(list);
    }

    /**
     * Collects the matches into a new list in input order and leaves the input as it is; an empty
     * input or no match gives an empty list, and duplicates are all kept.
     */
    public final List<InAppPurchase> filterByRetailer(List<InAppPurchase> list) {
        ArrayList<InAppPurchase> arrayList = new ArrayList<>();
        for (InAppPurchase inAppPurchase : list) {
            if (inAppPurchase.getRetailerId() == this.retailerId) {
                arrayList.add(inAppPurchase);
            }
        }
        return arrayList;
    }
}

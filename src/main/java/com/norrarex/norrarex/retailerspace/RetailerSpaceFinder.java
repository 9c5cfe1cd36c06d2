package com.norrarex.norrarex.retailerspace;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import io.reactivex.functions.Function;

import java.util.Iterator;
import java.util.List;

/**
 * Used inside an RxJava 2 map, whose caller turns a null result into the pair of a space without
 * ordering, since a null would end the stream with an error. Later spaces with the same retailer
 * id are ignored.
 */
final class RetailerSpaceFinder implements Function<List<RetailerSpace>, RetailerSpace> {
    final int retailerId;

    RetailerSpaceFinder(int retailerId) {
        this.retailerId = retailerId;
    }

    @Override
    public RetailerSpace apply(List<RetailerSpace> list) {
        return findRetailerSpace(list);
    }

    // First retailer space with the matching retailer id, or null when none matches
    public final RetailerSpace findRetailerSpace(List<RetailerSpace> list) {
        Iterator<RetailerSpace> iterator = list.iterator();
        while (iterator.hasNext()) {
            RetailerSpace next = iterator.next();
            if (next.getRetailerId() == this.retailerId) {
                return next;
            }
        }
        return null;
    }
}

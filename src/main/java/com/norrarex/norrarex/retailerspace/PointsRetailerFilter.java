/*
 * Keeps only the points entries of one retailer, whose retailer id here is a String, from each
 * list it is applied to.
 */
package com.norrarex.norrarex.retailerspace;

import com.norrarex.lib.io.model.yoyo.Points;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class PointsRetailerFilter implements Function<List<Points>, List<Points>> {
    final String retailerId;

    PointsRetailerFilter(String retailerId) {
        this.retailerId = retailerId;
    }

    @Override
    public List<Points> apply(List<Points> list) {
        return filterByRetailer(list);
    }

    /**
     * Returns a new list in input order; an empty input or no match gives an empty list.
     */
    public final List<Points> filterByRetailer(List<Points> list) {
        ArrayList<Points> arrayList = new ArrayList<>();
        for (Points points : list) {
            // areEqual is null-safe, so a null retailerId matches only entries whose retailer id
            // is also null, and a null entry id never matches a set one.
            if (Intrinsics.areEqual(points.getRetailerId(), this.retailerId)) {
                arrayList.add(points);
            }
        }
        return arrayList;
    }
}

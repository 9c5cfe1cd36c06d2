/*
 * Sorts a space list with SpaceOrderComparator, highest ordering key first. sortedWith returns a
 * new list and is stable, so equal keys keep their order.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import java.util.List;

import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;

final class SortSpacesMapper<T, R> implements Function<T, R> {
    public static final SortSpacesMapper INSTANCE = new SortSpacesMapper();

    public final List<RetailerSpace> sortSpaces(List<RetailerSpace> it) {
        return CollectionsKt.sortedWith(it, new SpaceOrderComparator<RetailerSpace>());
    }

    @Override
    public Object apply(Object obj) {
        return this.sortSpaces((List) obj);
    }
}

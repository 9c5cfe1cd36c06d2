/*
 * Sorts the API space list with TypedSpaceOrderComparator, highest ordering key first. sortedWith
 * builds a new list and is stable, so equal keys stay in their received order.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import java.util.List;

import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;

final class SortTypedSpacesMapper<T, R> implements Function<T, R> {
    public static final SortTypedSpacesMapper INSTANCE = new SortTypedSpacesMapper();

    public final List<RetailerSpace> sortTypedSpaces(List<RetailerSpace> it) {
        return CollectionsKt.sortedWith(it, new TypedSpaceOrderComparator<RetailerSpace>());
    }

    @Override
    public Object apply(Object obj) {
        return this.sortTypedSpaces((List) obj);
    }
}

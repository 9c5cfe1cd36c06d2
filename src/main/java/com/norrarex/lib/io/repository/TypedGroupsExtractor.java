/*
 * Maps the response of the typed group request to its retailer groups by casting the data to
 * DataRetailerGroup; data of another type fails the map with a ClassCastException.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.RetailerGroup;
import com.norrarex.lib.io.model.yoyo.data.DataRetailerGroup;
import com.norrarex.lib.io.model.yoyo.response.Response;

import java.util.List;

import io.reactivex.functions.Function;

final class TypedGroupsExtractor<T, R> implements Function<T, R> {
    public static final TypedGroupsExtractor INSTANCE = new TypedGroupsExtractor();

    public final List<RetailerGroup> extractTypedGroups(Response it) {
        return ((DataRetailerGroup) it.getData()).getRetailerGroups();
    }

    @Override
    public Object apply(Object obj) {
        return this.extractTypedGroups((Response) obj);
    }
}

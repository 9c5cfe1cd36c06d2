/*
 * Maps a group-update response to its retailer groups by casting the response data to
 * DataRetailerGroup; data of another type fails the map with a ClassCastException.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.RetailerGroup;
import com.norrarex.lib.io.model.yoyo.data.DataRetailerGroup;
import com.norrarex.lib.io.model.yoyo.response.Response;

import java.util.List;

import io.reactivex.functions.Function;

final class GroupsExtractor<T, R> implements Function<T, R> {
    public static final GroupsExtractor INSTANCE = new GroupsExtractor();

    public final List<RetailerGroup> extractGroups(Response it) {
        return ((DataRetailerGroup) it.getData()).getRetailerGroups();
    }

    @Override
    public Object apply(Object obj) {
        return this.extractGroups((Response) obj);
    }
}

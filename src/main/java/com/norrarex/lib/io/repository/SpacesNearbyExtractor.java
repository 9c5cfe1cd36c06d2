/*
 * Maps the response of the nearby or all-spaces request to its retailer spaces by casting the data
 * to DataRetailerSpace; data of another type fails the map with a ClassCastException.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.model.yoyo.data.DataRetailerSpace;
import com.norrarex.lib.io.model.yoyo.response.Response;

import java.util.List;

import io.reactivex.functions.Function;

final class SpacesNearbyExtractor<T, R> implements Function<T, R> {
    public static final SpacesNearbyExtractor INSTANCE = new SpacesNearbyExtractor();

    public final List<RetailerSpace> extractNearbySpaces(Response it) {
        return ((DataRetailerSpace) it.getData()).getRetailerSpaces();
    }

    @Override
    public Object apply(Object obj) {
        return this.extractNearbySpaces((Response) obj);
    }
}

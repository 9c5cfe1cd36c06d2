/*
 * Declares how retailer spaces are obtained as RxJava observables: all of them, near a latitude
 * and longitude, by an id array, as cached copies, and as lists for map, list, popular and
 * featured views.
 */
package com.norrarex.norrarex.retailer;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import io.reactivex.Observable;

import java.util.List;

public interface RetailerSpaceRepository {

    Observable<List<RetailerSpace>> getRetailerSpaces();

    Observable<List<RetailerSpace>> getRetailerSpacesNear(Double lat, Double lon);

    Observable<List<RetailerSpace>> getRetailerSpacesByIds(Integer[] retailerSpaceIds);

    Observable<List<RetailerSpace>> getCachedRetailerSpaces();

    Observable<List<RetailerSpace>> getCachedRetailerSpacesByIds(Integer[] retailerSpaceIds);

    Observable<List<RetailerSpace>> getRetailerSpacesForMap();

    Observable<List<RetailerSpace>> getRetailerSpacesForList();

    Observable<List<RetailerSpace>> getPopularRetailerSpaces();

    Observable<List<RetailerSpace>> getFeaturedRetailerSpaces();

    /**
     * Exposed as BehaviorSubject, so callers can read the latest list or push a new one.
     */
    io.reactivex.subjects.BehaviorSubject<List<RetailerSpace>> getRetailerSpacesSubject();

    io.reactivex.subjects.BehaviorSubject<List<RetailerSpace>> getCachedRetailerSpacesSubject();

}

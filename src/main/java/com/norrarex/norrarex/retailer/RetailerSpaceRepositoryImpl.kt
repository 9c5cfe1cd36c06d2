/*
 * Supplies retailer space lists, either from the subjects held by the shared LocalDataCache
 * instance or from RetailerSpaceApi calls. Cache-backed methods emit again whenever their subject
 * does. The featured list takes a single snapshot of the map subject and sorts it. Both subject
 * getters return the cache's BehaviorSubject itself, so callers get its latest value on
 * subscription.
 */
package com.norrarex.norrarex.retailer

import com.norrarex.lib.io.repository.LocalDataCache
import com.norrarex.lib.io.api.RetailerSpaceApi
import com.norrarex.lib.io.model.yoyo.RetailerSpace
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Observable

class RetailerSpaceRepositoryImpl(private val retailerRequester: RetailerSpaceApi) : RetailerSpaceRepository {

    /**
     * Keeps only spaces whose type contains "High St Retailer" and that are not invisible; a space
     * with a null type is dropped.
     */
    override fun getRetailerSpaces(): Observable<List<RetailerSpace>> = LocalDataCache.INSTANCE
            .allRetailerSpaceSubject
            .map { it.filter { retailerSpace -> retailerSpace.type?.contains("High St Retailer") == true && !retailerSpace.invisible } }

    override fun getRetailerSpacesForMap(): Observable<List<RetailerSpace>> = LocalDataCache.INSTANCE.retailerSpaceSubject

    override fun getCachedRetailerSpaces(): Observable<List<RetailerSpace>> = LocalDataCache.INSTANCE.allRetailerSpaceSubject

    override fun getRetailerSpacesByIds(arrayIds: Array<Int?>): Observable<List<RetailerSpace>> = retailerRequester.getRetailerSpacesByIds(arrayIds)

    override fun getCachedRetailerSpacesByIds(arrayIds: Array<Int?>): Observable<List<RetailerSpace>> = retailerRequester.getRetailerSpacesByIdList(arrayIds)

    override fun getRetailerSpacesForList(): Observable<List<RetailerSpace>> = retailerRequester.retailerSpaces

    /**
     * Passes true with no coordinates, while getRetailerSpacesNear passes false with the caller's
     * coordinates.
     */
    override fun getPopularRetailerSpaces(): Observable<List<RetailerSpace>> = retailerRequester.getAllRetailerSpaces(true, null, null)

    override fun getFeaturedRetailerSpaces(): Observable<List<RetailerSpace>> {
            // The sort puts false before true, so spaces whose type lacks "High St Retailer" come
            // first, then orders by lower-cased name with null names first. For example, Mall/b,
            // High St Retailer/a and Mall/A sort to Mall/A, Mall/b, High St Retailer/a.
            return getRetailerSpacesForMap()
                .take(1)
                .map {
                    it.sortedWith(
                        compareBy(
                            { retailerSpace -> retailerSpace.type?.contains("High St Retailer") == true },
                            { retailerSpace -> retailerSpace.name?.toLowerCase() }
                        )
                    )
                }
        }

    override fun getRetailerSpacesNear(latitude: Double?, longitude: Double?): Observable<List<RetailerSpace>> =
        retailerRequester.getAllRetailerSpaces(false, latitude, longitude)

    override fun getRetailerSpacesSubject(): BehaviorSubject<List<RetailerSpace>> = LocalDataCache.INSTANCE.retailerSpaceSubject

    override fun getCachedRetailerSpacesSubject(): BehaviorSubject<List<RetailerSpace>> = LocalDataCache.INSTANCE.allRetailerSpaceSubject
}

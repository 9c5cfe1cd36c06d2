package com.norrarex.norrarex.retailer

import com.norrarex.lib.io.api.RetailerSpaceSource
import com.norrarex.lib.io.api.RetailerSpaceApi
import com.norrarex.lib.io.model.yoyo.RetailerSpace
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Observable

class RetailerSpaceRepository2(private val retailerRequester: RetailerSpaceApi) : RetailerSpaceRepository {

    /**
     * Recomputed on every emission of the cached list: keeps only spaces whose type contains "High
     * St Retailer" and that are not marked invisible.
     */
    override val retailerSpaces: Observable<List<RetailerSpace>>
        get() = RetailerSpaceSource
            .allRetailerSpacesSubject
            .map { it.filter { retailerSpace -> retailerSpace.type.contains("High St Retailer") && !retailerSpace.invisible } }

    override val retailerSpacesForMap: Observable<List<RetailerSpace>>
        get() = RetailerSpaceSource.retailerSpacesListObservable

    override val cachedRetailerSpaces: Observable<List<RetailerSpace>>
        get() = RetailerSpaceSource.allRetailerSpacesSubject

    override fun getRetailerSpacesByIds(arrayIds: Array<Int?>): Observable<List<RetailerSpace>> = retailerRequester.getRetailerSpacesByIds(arrayIds)

    override fun getCachedRetailerSpacesByIds(arrayIds: Array<Int?>): Observable<List<RetailerSpace>> = retailerRequester.getRetailerSpacesByIdList(arrayIds)

    override val retailerSpacesForList: Observable<List<RetailerSpace>>
        get() = retailerRequester.retailerSpaces

    override val popularRetailerSpaces: Observable<List<RetailerSpace>>
        get() = retailerRequester.getAllRetailerSpaces()

    override val featuredRetailerSpaces: Observable<List<RetailerSpace>>
        get() {
            // take(1) completes after the first list snapshot, so later updates to the map list
            // don't re-emit here.
            return retailerSpacesForMap
                .take(1)
                .map {
                    // false sorts before true, so spaces whose type lacks "High St Retailer" come
                    // first, then each group by lowercased name; null names sort ahead of any
                    // name.
                    it.sortedWith(
                        compareBy(
                            { retailerSpace -> retailerSpace.type.contains("High St Retailer") },
                            { retailerSpace -> retailerSpace.name?.toLowerCase() }
                        )
                    )
                }
        }

    override fun getRetailerSpacesNear(latitude: Double?, longitude: Double?): Observable<List<RetailerSpace>> =
        retailerRequester.getAllRetailerSpaces(false, latitude, longitude)

    /**
     * Same source as retailerSpacesForMap, exposed under the subject type.
     */
    override val retailerSpacesSubject: BehaviorSubject<List<RetailerSpace>>
        get() = RetailerSpaceSource.retailerSpacesListObservable

    override val cachedRetailerSpacesSubject: BehaviorSubject<List<RetailerSpace>>
        get() = RetailerSpaceSource.allRetailerSpacesSubject
}

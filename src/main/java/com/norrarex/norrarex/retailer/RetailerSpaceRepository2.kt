package com.norrarex.norrarex.retailer

import com.norrarex.lib.io.api.RetailerSpaceSource
import com.norrarex.lib.io.api.RetailerSpaceApi
import com.norrarex.lib.io.model.yoyo.RetailerSpace
import io.reactivex.i.a_2
import io.reactivex.l

class RetailerSpaceRepository2(private val retailerRequester: RetailerSpaceApi) : RetailerSpaceRepository {

    /**
     * Recomputed on every emission of the cached list: keeps only spaces whose type contains "High
     * St Retailer" and that are not marked invisible.
     */
    override val retailerSpaces: l<List<RetailerSpace>>
        get() = RetailerSpaceSource
            .allRetailerSpacesSubject
            .map { it.filter { retailerSpace -> retailerSpace.type.contains("High St Retailer") && !retailerSpace.invisible } }

    override val retailerSpacesForMap: l<List<RetailerSpace>>
        get() = RetailerSpaceSource.retailerSpacesListObservable

    override val cachedRetailerSpaces: l<List<RetailerSpace>>
        get() = RetailerSpaceSource.allRetailerSpacesSubject

    override fun getRetailerSpacesByIds(arrayIds: Array<Int?>): l<List<RetailerSpace>> = retailerRequester.getRetailerSpacesByIds(arrayIds)

    override fun getCachedRetailerSpacesByIds(arrayIds: Array<Int?>): l<List<RetailerSpace>> = retailerRequester.getRetailerSpacesByIdList(arrayIds)

    override val retailerSpacesForList: l<List<RetailerSpace>>
        get() = retailerRequester.retailerSpaces

    override val popularRetailerSpaces: l<List<RetailerSpace>>
        get() = retailerRequester.getAllRetailerSpaces()

    override val featuredRetailerSpaces: l<List<RetailerSpace>>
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

    override fun getRetailerSpacesNear(latitude: Double?, longitude: Double?): l<List<RetailerSpace>> =
        retailerRequester.getAllRetailerSpaces(false, latitude, longitude)

    /**
     * Same source as retailerSpacesForMap, exposed under the subject type.
     */
    override val retailerSpacesSubject: a_2<List<RetailerSpace>>
        get() = RetailerSpaceSource.retailerSpacesListObservable

    override val cachedRetailerSpacesSubject: a_2<List<RetailerSpace>>
        get() = RetailerSpaceSource.allRetailerSpacesSubject
}

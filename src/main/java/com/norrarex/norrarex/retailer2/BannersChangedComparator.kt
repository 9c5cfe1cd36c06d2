/*
 * Reports whether two banner lists match element by element, in the same order.
 */
package com.norrarex.norrarex.retailer2

import com.norrarex.lib.io.model.yoyo.BannerItem
import io.reactivex.functions.BiPredicate

object BannersChangedComparator : BiPredicate<List<BannerItem>, List<BannerItem>> {
    override fun test(oldList: List<BannerItem>, newList: List<BannerItem>): Boolean {
        val oldBanners = oldList.toTypedArray()
        val newBanners = newList.toTypedArray()

        // Arrays of different length give false, two empty lists give true, and each pair of items
        // is compared with its equals.
        return oldBanners.contentDeepEquals(newBanners)
    }
}

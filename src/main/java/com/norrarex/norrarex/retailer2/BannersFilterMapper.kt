/*
 * Returns a new list without the banners whose isDeeplinkReferral() is true; the remaining banners
 * keep their order and the input is not modified.
 */
package com.norrarex.norrarex.retailer2

import com.norrarex.lib.io.model.yoyo.BannerItem
import com.norrarex.norrarex.utils.isDeeplinkReferral
import io.reactivex.functions.Function

object BannersFilterMapper : Function<List<BannerItem>, List<BannerItem>> {

    override fun apply(t: List<BannerItem>) = t.filterBannersList()

    private fun List<BannerItem>.filterBannersList(): List<BannerItem> = filterNot { it.isDeeplinkReferral() }
}

/*
 * Drops every banner for which isDeeplinkReferral() is true and keeps the rest in their original
 * order.
 */
package com.norrarex.norrarex.retailer2

import com.norrarex.lib.io.model.yoyo.BannerItem
import com.norrarex.norrarex.utils.isDeeplinkReferral
import io.reactivex.functions.Function

object BannersFilter : Function<List<BannerItem>, List<BannerItem>> {
    override fun apply(banners: List<BannerItem>): List<BannerItem> = banners.filterBanners()

    /**
     * filterNot builds a new list, so the input list is left unchanged, and an empty input gives
     * an empty result.
     */
    private fun List<BannerItem>.filterBanners(): List<BannerItem> = filterNot { it.isDeeplinkReferral() }
}

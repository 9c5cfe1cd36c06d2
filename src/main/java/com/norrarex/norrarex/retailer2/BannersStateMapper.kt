/*
 * Turns a banner list into a content success state.
 */
package com.norrarex.norrarex.retailer2

import com.norrarex.lib.io.model.yoyo.BannerItem
import com.norrarex.norrarex.actions.RetailerContentBannerSuccessState
import com.norrarex.norrarex.actions.RetailerContentState
import io.reactivex.functions.Function

object BannersStateMapper : Function<List<BannerItem>, RetailerContentState> {
    override fun apply(t: List<BannerItem>) = t.toBannersListState()

    /**
     * There is no check on size, so an empty list gives a success state holding an empty list, not
     * an error or idle state.
     */
    private fun List<BannerItem>.toBannersListState(): RetailerContentState = RetailerContentBannerSuccessState(this)
}

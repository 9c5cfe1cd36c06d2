/*
 * Maps a throwable to a banner error state holding that throwable, and every error, whatever its
 * type, yields the same kind of state.
 */
package com.norrarex.norrarex.retailer2

import com.norrarex.norrarex.actions.RetailerContentBannerErrorState
import io.reactivex.functions.Function

object BannersListErrorMapper : Function<Throwable, RetailerContentBannerErrorState> {
    override fun apply(t: Throwable) = t.toBannersListErrorState()

    private fun Throwable.toBannersListErrorState(): RetailerContentBannerErrorState =
        RetailerContentBannerErrorState(this)
}

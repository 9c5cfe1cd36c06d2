/*
 * Turns a stamp card list into a stamp card success state.
 */
package com.norrarex.norrarex.retailer2

import com.norrarex.lib.io.model.yoyo.StampCard
import com.norrarex.norrarex.actions.RetailerContentState
import com.norrarex.norrarex.actions.RetailerContentStampCardSuccessState
import io.reactivex.functions.Function

object StampCardsMapper : Function<List<StampCard>, RetailerContentState> {
    override fun apply(t: List<StampCard>) = t.toStampCardsState()

    /**
     * The list is passed as given, so an empty list yields a success state with no cards rather
     * than an error.
     */
    private fun List<StampCard>.toStampCardsState(): RetailerContentState = RetailerContentStampCardSuccessState(this)
}

/*
 * Maps a content-flag list to the default content state.
 */
package com.norrarex.norrarex.retailer2

import com.norrarex.lib.io.model.yoyo.ContentFlag
import com.norrarex.norrarex.actions.RetailerContentState2
import com.norrarex.norrarex.actions.RetailerDefaultContentState2
import io.reactivex.functions.Function

object PartialContentStateMapper : Function<List<ContentFlag>, RetailerContentState2> {
    override fun apply(transformed: List<ContentFlag>) = transformed.toPartialContentState()

    /**
     * The list is ignored, so any input, empty or not, returns the one shared
     * RetailerDefaultContentState2.INSTANCE.
     */
    private fun List<ContentFlag>.toPartialContentState(): RetailerContentState2 = RetailerDefaultContentState2.INSTANCE
}

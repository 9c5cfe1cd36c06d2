/*
 * Maps a list of content flags to the idle view state.
 */
package com.norrarex.norrarex.retailer2

import com.norrarex.lib.io.model.yoyo.ContentFlag
import com.norrarex.norrarex.actions.RetailerContentState
import com.norrarex.norrarex.actions.RetailerViewStateIdle
import io.reactivex.functions.Function

object ContentListStateMapper : Function<List<ContentFlag>, RetailerContentState> {

    override fun apply(transfomered: List<ContentFlag>) = transfomered.toContentListState()

    /**
     * The flags are not inspected, so every input, including an empty list, returns the same
     * shared RetailerViewStateIdle.INSTANCE.
     */
    private fun List<ContentFlag>.toContentListState(): RetailerContentState = RetailerViewStateIdle.INSTANCE
}

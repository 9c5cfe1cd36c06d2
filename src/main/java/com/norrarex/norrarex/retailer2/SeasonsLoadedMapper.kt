/*
 * Wraps a single loaded Season, not a list, in a season success state returned as the general
 * content state type.
 */
package com.norrarex.norrarex.retailer2

import com.norrarex.lib.io.model.yoyo.Season
import com.norrarex.norrarex.actions.RetailerContentState
import com.norrarex.norrarex.actions.RetailerSeasonSuccessState
import io.reactivex.functions.Function

object SeasonsLoadedMapper : Function<Season, RetailerContentState> {

    override fun apply(t: Season) = t.toSeasonsState()

    private fun Season.toSeasonsState(): RetailerContentState = RetailerSeasonSuccessState(this)
}

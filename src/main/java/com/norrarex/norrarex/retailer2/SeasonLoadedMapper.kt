/*
 * Turns a single Season, not a list, into a RetailerSeasonSuccessState, returned typed as
 * RetailerContentState like the other loaded mappers.
 */
package com.norrarex.norrarex.retailer2

import com.norrarex.lib.io.model.yoyo.Season
import com.norrarex.norrarex.actions.RetailerContentState
import com.norrarex.norrarex.actions.RetailerSeasonSuccessState
import io.reactivex.functions.Function

internal object SeasonLoadedMapper : Function<Season, RetailerContentState> {
    override fun apply(it: Season): RetailerContentState = RetailerSeasonSuccessState(it)
}

/*
 * Turns any Throwable into a RetailerSeasonErrorState that holds it, as an RxJava Function from
 * error to state.
 */
package com.norrarex.norrarex.retailer2

import com.norrarex.norrarex.actions.RetailerSeasonErrorState
import io.reactivex.functions.Function

internal object SeasonErrorMapper : Function<Throwable, RetailerSeasonErrorState> {
    override fun apply(it: Throwable): RetailerSeasonErrorState = RetailerSeasonErrorState(it)
}

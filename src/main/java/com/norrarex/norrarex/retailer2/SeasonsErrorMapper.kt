/*
 * Maps any throwable to a season error state holding that same throwable, with no branching by
 * error type.
 */
package com.norrarex.norrarex.retailer2

import com.norrarex.norrarex.actions.RetailerSeasonErrorState
import io.reactivex.functions.Function

object SeasonsErrorMapper : Function<Throwable, RetailerSeasonErrorState> {

    override fun apply(t: Throwable) = t.toSeasonErrorState()

    private fun Throwable.toSeasonErrorState(): RetailerSeasonErrorState = RetailerSeasonErrorState(this)
}

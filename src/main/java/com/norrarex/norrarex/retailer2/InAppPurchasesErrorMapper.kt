/*
 * Maps any throwable to an offers error state that holds that throwable, and every error type
 * produces the same kind of state.
 */
package com.norrarex.norrarex.retailer2

import com.norrarex.norrarex.actions.RetailerContentOffersErrorState
import io.reactivex.functions.Function

object InAppPurchasesErrorMapper : Function<Throwable, RetailerContentOffersErrorState> {
    override fun apply(t: Throwable) = t.toPurchasesErrorState()

    private fun Throwable.toPurchasesErrorState(): RetailerContentOffersErrorState = RetailerContentOffersErrorState(this)
}

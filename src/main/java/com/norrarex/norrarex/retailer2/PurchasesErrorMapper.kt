/*
 * Turns any Throwable into a RetailerContentOffersErrorState that holds it, as an RxJava Function
 * from error to state.
 */
package com.norrarex.norrarex.retailer2

import com.norrarex.norrarex.actions.RetailerContentOffersErrorState
import io.reactivex.functions.Function

internal object PurchasesErrorMapper : Function<Throwable, RetailerContentOffersErrorState> {
    override fun apply(it: Throwable): RetailerContentOffersErrorState = RetailerContentOffersErrorState(it)
}

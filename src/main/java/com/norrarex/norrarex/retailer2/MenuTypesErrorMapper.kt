/*
 * Turns any Throwable into a RetailerOrderingErrorState that holds it, as an RxJava Function from
 * error to state.
 */
package com.norrarex.norrarex.retailer2

import com.norrarex.norrarex.actions.RetailerOrderingErrorState
import io.reactivex.functions.Function

internal object MenuTypesErrorMapper : Function<Throwable, RetailerOrderingErrorState> {
    override fun apply(it: Throwable): RetailerOrderingErrorState = RetailerOrderingErrorState(it)
}

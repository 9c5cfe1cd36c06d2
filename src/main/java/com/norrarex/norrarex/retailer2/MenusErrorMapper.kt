/*
 * Turns any Throwable into a RetailerMenuErrorState that holds it, as an RxJava Function from
 * error to state.
 */
package com.norrarex.norrarex.retailer2

import com.norrarex.norrarex.actions.RetailerMenuErrorState
import io.reactivex.functions.Function

internal object MenusErrorMapper : Function<Throwable, RetailerMenuErrorState> {
    override fun apply(it: Throwable): RetailerMenuErrorState = RetailerMenuErrorState(it)
}

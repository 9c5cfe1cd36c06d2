/*
 * Wraps a throwable, unchanged, in a voucher error state, and the result is the same whatever kind
 * of error arrives.
 */
package com.norrarex.norrarex.retailer2

import com.norrarex.norrarex.actions.RetailerContentVoucherErrorState
import io.reactivex.functions.Function

object StampCardsFailureMapper : Function<Throwable, RetailerContentVoucherErrorState> {

    override fun apply(t: Throwable) = t.toStampCardsFailureState()

    private fun Throwable.toStampCardsFailureState(): RetailerContentVoucherErrorState =
        RetailerContentVoucherErrorState(this)
}

/*
 * Wraps the given throwable, unchanged and whatever its type, in a voucher error state, so the
 * cause stays attached to the state.
 */
package com.norrarex.norrarex.retailer2

import com.norrarex.norrarex.actions.RetailerContentVoucherErrorState
import io.reactivex.functions.Function

object VouchersFailureMapper : Function<Throwable, RetailerContentVoucherErrorState> {

    override fun apply(t: Throwable) = t.toVouchersFailureState()

    private fun Throwable.toVouchersFailureState(): RetailerContentVoucherErrorState = RetailerContentVoucherErrorState(this)
}

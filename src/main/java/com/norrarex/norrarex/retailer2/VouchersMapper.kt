/*
 * Turns a list of vouchers into a voucher success state.
 */
package com.norrarex.norrarex.retailer2

import com.norrarex.lib.io.model.yoyo.Voucher
import com.norrarex.norrarex.actions.RetailerContentState
import com.norrarex.norrarex.actions.RetailerContentVoucherSuccessState
import io.reactivex.functions.Function

object VouchersMapper : Function<List<Voucher>, RetailerContentState> {
    override fun apply(t: List<Voucher>) = t.toVouchersState()

    /**
     * No filtering, copying or size check happens here, so an empty list becomes a success state
     * with no vouchers.
     */
    private fun List<Voucher>.toVouchersState(): RetailerContentState = RetailerContentVoucherSuccessState(this)
}

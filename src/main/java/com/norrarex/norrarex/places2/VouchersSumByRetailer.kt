/*
 * Totals redemptions left on one retailer's vouchers.
 */
package com.norrarex.norrarex.places2

import com.norrarex.lib.io.model.yoyo.Voucher
import io.reactivex.functions.Function

class VouchersSumByRetailer(private val retailerId: Int) : Function<List<Voucher>, Int> {
    /**
     * Vouchers with 2 and 1 left give 3; the Int id is compared as Long.
     */
    override fun apply(it: List<Voucher>): Int = it
            .filter { it.retailerId == retailerId.toLong() }
            .map { it.redemptionsLeft }
            .sum()
}

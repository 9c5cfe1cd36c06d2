/*
 * Reports whether two voucher lists hold equal vouchers.
 */
package com.norrarex.norrarex.retailer2

import com.norrarex.lib.io.model.yoyo.Voucher
import io.reactivex.functions.BiPredicate

object VouchersChangedComparator : BiPredicate<List<Voucher>, List<Voucher>> {
    override fun test(oldList: List<Voucher>, newList: List<Voucher>): Boolean {
        val oldVouchers = oldList.toTypedArray()
        val newVouchers = newList.toTypedArray()

        // The result is true only when the sizes match and the items at each position are equal,
        // and two empty lists compare equal.
        return oldVouchers.contentDeepEquals(newVouchers)
    }
}

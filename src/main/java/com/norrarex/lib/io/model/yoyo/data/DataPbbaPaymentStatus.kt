/*
 * A payment status as Data with any vouchers; vouchers defaults to an empty list.
 */
package com.norrarex.lib.io.model.yoyo.data

import com.google.gson.annotations.Expose
import com.norrarex.lib.io.model.yoyo.Voucher

data class DataPbbaPaymentStatus (
    @Expose
    val status: PbbaPaymentStatus,
    @Expose
    val vouchers: List<Voucher> = listOf()
) : Data

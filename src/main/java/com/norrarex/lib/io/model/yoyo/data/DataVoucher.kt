/*
 * Wraps one Voucher as a Data payload whose field Gson's Expose marks for serialization.
 */
package com.norrarex.lib.io.model.yoyo.data

import com.google.gson.annotations.Expose
import com.norrarex.lib.io.model.yoyo.Voucher

data class DataVoucher(
    @Expose val voucher: Voucher
) : Data

/*
 * A payment reply as Data, with every field marked @Expose for Gson's exposure filtering.
 */
package com.norrarex.lib.io.model.yoyo.data

import com.google.gson.annotations.Expose

data class DataPbbaPayment(
    @Expose
    val transactionId: Long,
    @Expose
    val brn: String,
    @Expose
    val aptrId: String,
    @Expose
    val confirmationTimeoutSeconds: Int
) : Data

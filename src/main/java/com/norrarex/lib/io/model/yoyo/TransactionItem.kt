/*
 * One line of a transaction, read through Gson. Kotlin callers that omit itemTax get 0.0.
 */
package com.norrarex.lib.io.model.yoyo

import com.google.gson.annotations.Expose

data class TransactionItem(@Expose val description: String?,
                           @Expose val totalToPay: Double,
                           @Expose val itemTax: Double = 0.0,
                           @Expose val lineNo: String?,
                           @Expose val quantity: Double)

/*
 * Holds one transaction payment: its type, amount and optional card type and last four digits.
 */
package com.norrarex.lib.io.model.yoyo

import com.google.gson.annotations.Expose

data class TransactionPaymentDetails(
    @Expose val amountType: TransactionPaymentType,
    @Expose val amount: Double,
    @Expose val cardType: String? = null,
    @Expose val cardLast4: String? = null,
)

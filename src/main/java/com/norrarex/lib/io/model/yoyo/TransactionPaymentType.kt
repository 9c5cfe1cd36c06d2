/*
 * Names the payment types a transaction amount can carry.
 */
package com.norrarex.lib.io.model.yoyo

import java.util.Locale

enum class TransactionPaymentType {
    yoyo,
    nonyoyo,
    starling,
    unknown;

    companion object {
        private val map =
            TransactionPaymentType.values().associateBy(TransactionPaymentType::name)

        /**
         * Matches lowercase constant names, so "Yoyo" gives yoyo; null or unmatched text gives
         * unknown.
         */
        fun from(s: String?) = map[s?.lowercase(Locale.UK)] ?: unknown
    }
}

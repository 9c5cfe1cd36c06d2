/*
 * Lists the ways a reward can be redeemed, with Gson names for JSON binding.
 */
package com.norrarex.lib.io.model.yoyo

import com.google.gson.annotations.SerializedName
import java.util.Locale

enum class RedemptionType {

    @SerializedName("qr")
    QR_CODE,

    @SerializedName("timer")
    TIMER,

    @SerializedName("cashback")
    CASHBACK,

    UNKNOWN;

    companion object {

        private val map = values().associateBy(RedemptionType::name)

        /**
         * Uppercases the input and matches it against constant names, so "timer" gives TIMER. Null
         * or unmatched input gives UNKNOWN.
         */
        fun from(value: String?): RedemptionType = map[value?.uppercase(Locale.UK)] ?: UNKNOWN
    }
}

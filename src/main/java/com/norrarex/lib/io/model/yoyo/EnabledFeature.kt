/*
 * Lists app features that can be enabled. Gson maps the JSON names through @SerializedName, while
 * from() looks features up by constant name and falls back to UNKNOWN.
 */
package com.norrarex.lib.io.model.yoyo

import com.google.gson.annotations.SerializedName
import java.util.Locale

public enum class EnabledFeature {

    @SerializedName("vouchers")
    VOUCHERS,

    @SerializedName("stampCards")
    STAMP_CARDS,

    @SerializedName("points")
    POINTS,

    @SerializedName("offers")
    OFFERS,

    @SerializedName("tickets")
    TICKETS,

    @SerializedName("discounts")
    DISCOUNTS,

    @SerializedName("announcements")
    ANNOUNCEMENTS,

    @SerializedName("seasons")
    SEASONAL_CHALLENGES,

    @SerializedName("orderAhead")
    ORDER_AHEAD,

    @SerializedName("qikServeOrderAhead")
    QIK_SERVE_ORDER_AHEAD,

    @SerializedName("menus")
    MENU,

    @SerializedName("referralCampaigns")
    REFERRAL_CAMPAIGNS,

    UNKNOWN;

    companion object {
        /**
         * Keyed by Kotlin constant names, not by serialized names.
         */
        private val map = values().associateBy(EnabledFeature::name)

        fun from(s: String?): EnabledFeature {
            // A fixed locale keeps uppercasing the same on every device. For example, "vouchers"
            // becomes "VOUCHERS" and finds VOUCHERS, while null gives UNKNOWN.
            val str: String? = s?.replace(" ", "")?.uppercase(Locale.UK)
            return map[str] ?: UNKNOWN
        }
    }
}

/*
 * Lists module kinds and resolves strings to them by their upper-cased enum name.
 */
package com.norrarex.lib.io.model.yoyo

import java.util.Locale

enum class ModuleOrderType {
    UNKNOWN, DISCOUNTS_ANNOUNCEMENTS, STAMP_CARDS, POINT_REWARDS, VOUCHERS, INSTAGRAM, MENU, TICKETS, IN_APP_PURCHASES, REFERRALS, OFFERS;

    companion object {
        private val map: MutableMap<String, ModuleOrderType> = ModuleOrderType.values().associateBy { it.name }.toMutableMap()
        /**
         * Uppercasing first means "menu" gives MENU, while null or unknown text gives UNKNOWN.
         */
        fun from(value: String?): ModuleOrderType = map[value?.uppercase(Locale.UK)] ?: UNKNOWN
    }
}

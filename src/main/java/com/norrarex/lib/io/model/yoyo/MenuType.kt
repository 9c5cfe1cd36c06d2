/*
 * Lists menu kinds and maps text to them case-insensitively, falling back to UNKNOWN.
 */
package com.norrarex.lib.io.model.yoyo

import com.google.gson.annotations.SerializedName
import java.util.Locale

enum class MenuType {
    @SerializedName("ORDER_AHEAD") ORDER_AHEAD, ORDER_AT_TABLE, UNKNOWN;

    companion object {
        private val map: MutableMap<String, MenuType> = MenuType.values().associateBy { it.name }.toMutableMap()
        /**
         * A null or unmatched value, such as "table", yields UNKNOWN.
         */
        fun from(value: String?): MenuType = map[value?.uppercase(Locale.UK)] ?: UNKNOWN
    }
}

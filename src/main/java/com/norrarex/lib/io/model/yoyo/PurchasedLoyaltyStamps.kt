/*
 * Parses loyalty stamp counts by type from Gson JSON. getLoyaltyStamps walks an array by index and
 * passes each element's object to fromJson, which returns an entry only when both type and count
 * are read.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcelable
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.norrarex.lib.io.webservice.gson.adapters.asIntOrNull
import com.norrarex.lib.io.webservice.gson.adapters.asStringOrNull
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PurchasedLoyaltyStamps internal constructor(
    val stampType: String,
    val stampCount: Int
) : Parcelable {

    companion object {

        internal fun getLoyaltyStamps(array: JsonArray?): List<PurchasedLoyaltyStamps> {

            // A null array gives length 0 and so an empty list.
            val length = array?.size() ?: 0
            val result = ArrayList<PurchasedLoyaltyStamps>(length)

            val objects = (0 until length)
                .mapNotNull { array?.get(it)?.asJsonObject }
                .mapNotNull { fromJson(it) }

            result.addAll(objects)

            return result
        }

        internal fun fromJson(json: JsonObject?): PurchasedLoyaltyStamps? {

            if (json == null) {
                return null
            }

            val stampType = json.get("stampType")?.asStringOrNull
            val stampCount = json.get("stampCount")?.asIntOrNull

            // An entry lacking either field is dropped from the list rather than kept with
            // defaults.
            if (stampType != null && stampCount != null) {
                return PurchasedLoyaltyStamps(stampType, stampCount)
            }

            return null
        }
    }
}

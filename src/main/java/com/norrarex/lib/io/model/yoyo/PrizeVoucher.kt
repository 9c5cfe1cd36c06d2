/*
 * Turns a Gson JSON array of voucher objects into a list of parcelable voucher ids. The array
 * overload walks each index and hands each object to the single-object overload, which keeps only
 * entries with a readable "voucherId".
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcelable
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.norrarex.lib.io.webservice.gson.adapters.asIntOrNull
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PrizeVoucher internal constructor(
    val voucherId: Int
) : Parcelable {

    companion object {

        internal fun fromJson(array: JsonArray?): List<PrizeVoucher> {

            // A null array counts as length 0, so the caller gets an empty list, never null.
            val length = array?.size() ?: 0
            val result = ArrayList<PrizeVoucher>(length)

            val objects = (0 until length)
                .mapNotNull { array?.get(it)?.asJsonObject }
                .mapNotNull { PrizeVoucher.fromJson(it) }

            result.addAll(objects)

            return result
        }

        internal fun fromJson(json: JsonObject?): PrizeVoucher? {

            if (json == null) {
                return null
            }

            val voucherId = json.get("voucherId")?.asIntOrNull

            return voucherId?.let { PrizeVoucher(it) }
        }
    }
}

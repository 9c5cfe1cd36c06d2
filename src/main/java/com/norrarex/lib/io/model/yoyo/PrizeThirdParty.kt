/*
 * Builds a parcelable name-and-image pair from a Gson JSON object, returning null unless both
 * fields are read.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcelable
import com.google.gson.JsonObject
import com.norrarex.lib.io.webservice.gson.adapters.asStringOrNull
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PrizeThirdParty internal constructor(
    val name: String,
    val imageUrl: String
) : Parcelable {

    companion object {

        internal fun fromJson(json: JsonObject?): PrizeThirdParty? {

            if (json == null) {
                return null
            }

            val name = json.get("name")?.asStringOrNull
            val imageUrl = json.get("image")?.asStringOrNull

            // Both "name" and "image" must be non-null, so one missing field drops the whole
            // prize.
            if (name != null && imageUrl != null) {
                return PrizeThirdParty(name, imageUrl)
            }

            return null
        }
    }
}

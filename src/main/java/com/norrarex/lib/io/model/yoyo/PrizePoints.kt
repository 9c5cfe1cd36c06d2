/*
 * Wraps a single points count, built from a JSON object or a Parcel. A Parcel holds only that one
 * int.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonObject
import com.norrarex.lib.io.webservice.gson.adapters.asIntOrNull

data class PrizePoints(val pointsCount: Int) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(pointsCount)
    }

    override fun describeContents() = 0

    companion object {
        /**
         * The safe-call chain yields null when json is null, when "pointsCount" is absent, or when
         * asIntOrNull returns null.
         */
        internal fun fromJson(json: JsonObject?) = json
            ?.get("pointsCount")
            ?.asIntOrNull()
            ?.let { PrizePoints(it) }

        @JvmField
        val CREATOR: Parcelable.Creator<PrizePoints> = object : Parcelable.Creator<PrizePoints> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                PrizePoints(
                    readInt()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<PrizePoints>(size)
        }
    }
}

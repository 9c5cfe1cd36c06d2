/*
 * Pairs a currency code with an integer multiplier for a season. It is written to a Parcel as two
 * strings and then an int, and CREATOR reads it back in the same order.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable

data class SeasonMultiplier(
    val id: String,
    val currencyCode: String,
    val multiplier: Int
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<SeasonMultiplier> {
            override fun createFromParcel(source: Parcel): SeasonMultiplier {

                // The read order must match writeToParcel: id, currencyCode, then multiplier.
                val id = source.readString()
                val currencyCode = source.readString()
                val multiplier = source.readInt()

                return SeasonMultiplier(id, currencyCode, multiplier)
            }

            override fun newArray(size: Int): Array<SeasonMultiplier?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(currencyCode)
        dest.writeInt(multiplier)
    }
}

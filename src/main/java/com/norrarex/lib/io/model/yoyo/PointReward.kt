/*
 * A reward from a points scheme, read from JSON through Gson's exposed fields and passed between
 * Android components as a Parcelable. writeToParcel flattens each field into a fixed order, and
 * CREATOR reads them back in that same order, so the two must change together. The two string
 * arrays are joined into single ", "-separated strings on write and split again on read. A null
 * endsAt or campaignId is written as 0 and read back as null. So a null array comes back as an
 * empty array, and an element that itself contains ", " comes back as several elements.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

data class PointReward(
    @Expose val id: Long,
    @Expose val name: String?,
    @Expose val subtitle: String?,
    @Expose val description: String?,
    @Expose val pointsPrice: Int,
    @Expose val endsAt: Date?,
    @Expose val secondaryAssetUrl: String?,
    @Expose @SerializedName("displayOutlets") val displayOutletsArray: Array<String>?,
    @Expose val campaignId: Int?,
    @Expose @SerializedName("attributes") val attributesArray: Array<String>?,
    @Expose @SerializedName("isAvailableForAllOutlets") val availableAllOutlets: Boolean,
    @Expose val brandName: String?,
    @Expose val brandColour: String?,
    @Expose val brandMessage: String?,
    @Expose val brandLogo: String?
) : Parcelable {

    /**
     * Joins with ", " and falls back to an empty string when the array is null, so ["A", "B"]
     * gives "A, B".
     */
    val displayOutlets get() = displayOutletsArray?.joinToString(", ") ?: ""
    val attributes get() = attributesArray?.joinToString(", ") ?: ""
    /**
     * The comparison with true turns a null array into false rather than null.
     */
    val isNusLocked get() = attributesArray?.contains("nus-exclusive") == true

    /**
     * Epoch milliseconds, with 0 standing for "no date"; createFromParcel reverses this by
     * treating 0 as null.
     */
    internal val endsAtLong: Long get() = endsAt?.time ?: 0L

    /**
     * The write order here is the read order in createFromParcel, field by field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(id)
            writeString(name)
            writeString(subtitle)
            writeString(description)
            writeInt(pointsPrice)
            writeLong(endsAtLong)
            writeString(secondaryAssetUrl)
            writeString(displayOutlets)
            // A campaignId of 0 and a null campaignId both arrive as null after unparcelling.
            writeInt(campaignId ?: 0)
            writeString(attributes)
            writeInt(if (availableAllOutlets) 1 else 0)
            writeString(brandName)
            writeString(brandColour)
            writeString(brandMessage)
            writeString(brandLogo)
        }
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PointReward> = object : Parcelable.Creator<PointReward> {

            override fun createFromParcel(source: Parcel) = with(source) {
                PointReward(
                    readLong(),
                    readString(),
                    readString(),
                    readString(),
                    readInt(),
                    readLong().takeIf { it != 0L }?.let { Date(it) },
                    readString(),
                    readString()?.split(", ")?.toTypedArray() ?: emptyArray(),
                    readInt().takeIf { it != 0 },
                    readString()?.split(", ")?.toTypedArray() ?: emptyArray(),
                    readInt() == 1,
                    readString(),
                    readString(),
                    readString(),
                    readString()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<PointReward>(size)
        }
    }
}

/*
 * Holds a discount record that Gson fills from JSON, where @SerializedName maps the JSON keys onto
 * the array and boolean fields. It also passes the record to BannerItem with its end date and
 * makes it Parcelable so Android can pass it between components. The three String properties join
 * their arrays into display text. writeToParcel and CREATOR.createFromParcel must handle the same
 * fields in the same order. Nullable Int values and the Int array are written after a 1/0 presence
 * marker.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class Discount(
    val id: Long,
    val name: String?,
    val subtitle: String?,
    val retailerId: Int = 0,
    val description: String?,
    val startDate: Date?,
    val endDate: Date?,

    @field:SerializedName("displayOutlets")
    val displayOutletsArray: Array<String?>?,
    val secondaryLogoImage: String?,
    val secondaryAssetUrl: String?,
    val primaryColor: String?,
    val campaignId: Int?,

    @field:SerializedName("attributes")
    val attributesArray: Array<String?>?,

    @field:SerializedName("isAvailableForAllOutlets")
    val availableAllOutlets: Boolean,

    val brandName: String?,
    val brandColour: String?,
    val brandMessage: String?,
    val brandLogo: String?,
    val dailyStartTime: String?,
    val dailyEndTime: String?,

    @field:SerializedName("validWeekdays")
    val validWeekdaysArray: Array<Int>?

    ) : BannerItem(endDate, false), Parcelable {

    /**
     * A null endDate gives 0L rather than a missing value.
     */
    override fun getExpiryAtLong() = endDate?.time ?: 0L

    /**
     * Joins the entries with ", ", so ["A", null] becomes "A, null". A null array gives an empty
     * string.
     */
    val displayOutlets: String
        get() = displayOutletsArray?.joinToString(", ") ?: ""

    val attributes: String
        get() = attributesArray?.joinToString(", ") ?: ""

    val validWeekdays: String
        get() = validWeekdaysArray?.joinToString(", ") ?: ""

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeString(name)
        writeString(subtitle)
        writeInt(retailerId)
        writeString(description)
        writeSerializable(startDate)
        writeSerializable(endDate)
        writeStringArray(displayOutletsArray)
        writeString(secondaryLogoImage)
        writeString(secondaryAssetUrl)
        writeString(primaryColor)

        // Parcel has no nullable Int write, so a 1 or 0 marker comes first. createFromParcel reads
        // the marker to decide whether a value follows.
        if (campaignId != null) {

            writeInt(1)
            writeInt(campaignId)
        } else {
            writeInt(0)
        }

        writeStringArray(attributesArray)
        // Stored as 1 or 0 and read back as readInt() != 0.
        writeInt(if (availableAllOutlets) 1 else 0)
        writeString(brandName)
        writeString(brandColour)
        writeString(brandMessage)
        writeString(brandLogo)
        writeString(dailyStartTime)
        writeString(dailyEndTime)

        // Writes the marker, then the size, then each element. The reader builds an Array of that
        // size with one readInt per slot.
        if (validWeekdaysArray != null) {
            writeInt(1)
            writeInt(validWeekdaysArray.size)
            validWeekdaysArray.forEach { writeInt(it) }
        } else {
            writeInt(0)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Discount> {

            override fun createFromParcel(`in`: Parcel) = with(`in`) {

                // Reads the arguments in exactly the order writeToParcel wrote them. Moving a
                // field on only one side shifts every later read onto the wrong data.
                Discount(readLong(), readString(), readString(),
                    readInt(), readString(),
                    readSerializable() as Date?,
                    readSerializable() as Date?,
                    createStringArray(), readString(), readString(), readString(), (if (readInt() != 0) readInt() else null),
                    createStringArray(), readInt() != 0,
                    readString(), readString(), readString(), readString(),
                    readString(), readString(), if (readInt() != 0) Array(readInt()) { readInt() } else null)
            }

            override fun newArray(size: Int): Array<Discount?> {
                return arrayOfNulls(size)
            }
        }
    }

}

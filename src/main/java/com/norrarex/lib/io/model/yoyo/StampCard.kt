/*
 * Holds one stamp card as received through Gson, where the SerializedName annotations map three
 * JSON keys onto differently named properties, and lets it travel between Android components as a
 * Parcelable. writeToParcel and Creator.createFromParcel mirror each other field by field in the
 * same order. A nullable Int and the stamps array are each preceded by an int presence flag. Any
 * property that is added or moved must change both methods together, or every later read picks up
 * the wrong bytes. The two getters flatten the string arrays into display text.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.norrarex.lib.io.model.yoyo.response.StampItem

data class StampCard(
    val id: Long,
    val name: String?,
    val subtitle: String?,
    val description: String?,
    val details: String?,
    val retailerId: Long = 0,
    val count: Int,
    val max: Int,
    val primaryColor: String?,
    val secondaryLogoImage: String?,
    @SerializedName("displayOutlets")
    val displayOutletsArray: Array<String>?,
    val campaignId: Int?,
    @SerializedName("attributes")
    val attributesArray: Array<String>?,
    @SerializedName("isAvailableForAllOutlets")
    val availableAllOutlets: Boolean,
    val brandName: String?,
    val brandColour: String?,
    val brandMessage: String?,
    val brandLogo: String?,
    var stamps: Array<StampItem>?,
    val backgroundImage: String?,
    val verticalStampCardDarkText: Boolean = false,
    val verticalTitle: String? = null,
    val verticalSubtitle: String? = null,
    val iconImage: String? = null,
) : Parcelable {
    /**
     * Joins outlet names with a comma and a space, for example ["A", "B"] becomes "A, B"; a null
     * array and an empty array both yield an empty string.
     */
    public fun getDisplayOutlets(): String = if (displayOutletsArray == null) {
        ""
    } else {
        displayOutletsArray.joinToString(", ")
    }

    /**
     * Uses the same joining rule as getDisplayOutlets, so null or empty gives an empty string and
     * ["x"] gives "x".
     */
    public fun getAttributes(): String = if (attributesArray == null) {
        ""
    } else {
        attributesArray.joinToString(", ")
    }

    /**
     * Returns 0 because no property holds a file descriptor.
     */
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(subtitle)
        parcel.writeString(description)
        parcel.writeString(details)
        parcel.writeLong(retailerId)
        parcel.writeInt(count)
        parcel.writeInt(max)
        parcel.writeString(primaryColor)
        parcel.writeString(secondaryLogoImage)
        // writeStringArray encodes null itself, so no separate presence flag is written here,
        // unlike campaignId.
        parcel.writeStringArray(displayOutletsArray)
        // A Parcel has no null form for Int, so a 1 flag precedes the value and a lone 0 marks
        // null; createFromParcel reads that flag to decide whether one more int follows.
        campaignId?.let { tmpCampaignId ->
            parcel.writeInt(1)
            parcel.writeInt(tmpCampaignId)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeStringArray(attributesArray)
        // Booleans are stored as 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (availableAllOutlets) 1 else 0)
        parcel.writeString(brandName)
        parcel.writeString(brandColour)
        parcel.writeString(brandMessage)
        parcel.writeString(brandLogo)
        // A non-null array is written as a flag 1, then its length, then each item through
        // StampItem's own writeToParcel, so two stamps give 1, 2, item, item, while null writes
        // only 0.
        stamps?.let { tmpStampItems ->
            parcel.writeInt(1)
            val _length = tmpStampItems.size
            parcel.writeInt(_length)
            for (_i in 0 until _length) {
                tmpStampItems[_i].writeToParcel(parcel, 0)
            }
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(backgroundImage)
        parcel.writeInt(if (verticalStampCardDarkText) 1 else 0)
        parcel.writeString(verticalTitle)
        parcel.writeString(verticalSubtitle)
        parcel.writeString(iconImage)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<StampCard> = Creator()
    }

    public class Creator : Parcelable.Creator<StampCard> {
        /**
         * Reads each value in exactly the order writeToParcel wrote it, since a Parcel has no
         * field names.
         */
        public override fun createFromParcel(parcel: Parcel): StampCard {
            val _tmpId: Long = parcel.readLong()
            val _tmpName: String? = parcel.readString()
            val _tmpSubtitle: String? = parcel.readString()
            val _tmpDescription: String? = parcel.readString()
            val _tmpDetails: String? = parcel.readString()
            val _tmpRetailerId: Long = parcel.readLong()
            val _tmpCount: Int = parcel.readInt()
            val _tmpMax: Int = parcel.readInt()
            val _tmpPrimaryColor: String? = parcel.readString()
            val _tmpSecondaryLogoImage: String? = parcel.readString()
            val _tmpDisplayOutletsArray: Array<String>? = parcel.createStringArray()
            val _tmpCampaignId: Int? = 
                if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else  {
                    null
                }
            val _tmpAttributesArray: Array<String>? = parcel.createStringArray()
            val _tmpAvailableAllOutlets: Boolean = parcel.readInt() != 0
            val _tmpBrandName: String? = parcel.readString()
            val _tmpBrandColour: String? = parcel.readString()
            val _tmpBrandMessage: String? = parcel.readString()
            val _tmpBrandLogo: String? = parcel.readString()
            val _tmpStamps: Array<StampItem>? = 
                if (parcel.readInt() != 0) {
                    val _length: Int = parcel.readInt()
                    // The length comes from the int just read, and each element is rebuilt by
                    // StampItem.CREATOR consuming its bytes in sequence.
                    Array<StampItem>(_length) { StampItem.CREATOR.createFromParcel(parcel) }
                } else  {
                    null
                }
            val _tmpBackgroundImage: String? = parcel.readString()
            val _tmpVerticalStampCardDarkText: Boolean = parcel.readInt() != 0
            val _tmpVerticalTitle: String? = parcel.readString()
            val _tmpVerticalSubtitle: String? = parcel.readString()
            val _tmpIconImage: String? = parcel.readString()
            // All arguments are passed by position, so they must follow the constructor's
            // parameter order.
            return StampCard(_tmpId, _tmpName, _tmpSubtitle, _tmpDescription, _tmpDetails,
                    _tmpRetailerId, _tmpCount, _tmpMax, _tmpPrimaryColor, _tmpSecondaryLogoImage,
                    _tmpDisplayOutletsArray, _tmpCampaignId, _tmpAttributesArray,
                    _tmpAvailableAllOutlets, _tmpBrandName, _tmpBrandColour, _tmpBrandMessage,
                    _tmpBrandLogo, _tmpStamps, _tmpBackgroundImage, _tmpVerticalStampCardDarkText,
                    _tmpVerticalTitle, _tmpVerticalSubtitle, _tmpIconImage)
        }

        /**
         * Lets the framework allocate a typed array of the requested size, with every slot null.
         */
        public override fun newArray(size: Int): Array<StampCard?> = arrayOfNulls(size)
    }
}

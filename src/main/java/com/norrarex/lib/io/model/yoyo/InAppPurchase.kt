/*
 * Holds one in-app purchase offer as an Android Parcelable, with its fields marked for Gson so
 * JSON keys such as "displayOutlets" and "tags" fill the array properties. Derived properties turn
 * those arrays into comma-joined strings or look for one tag or attribute. writeToParcel and the
 * private Parcel constructor must stay in step: each field is written and read in the same order
 * and encoding. Nullable numbers and the tag array carry an int presence flag ahead of their data.
 * CREATOR is how the platform rebuilds an instance from a Parcel.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * retailerId, outletId and pointsToEarn fall back to 0 only when a Kotlin caller leaves them out.
 */
data class InAppPurchase(@Expose val id: Long,
                         @Expose val name: String?,
                         @Expose val subtitle: String?,
                         @Expose val description: String?,
                         @Expose val retailerId: Long = 0,
                         @Expose val outletId: Long = 0,
                         @Expose val price: Double,
                         @Expose val originalPrice: Double?,
                         @Expose val currency: String?,
                         @Expose val quantity: Int,
                         @Expose val category: String?,
                         @Expose val terms: String?,
                         @Expose val startsAt: Date?,
                         @Expose val endsAt: Date?,
                         @Expose val eventDate: Date?,
                         @Expose val primaryColor: String?,
                         @Expose val primaryAssetUrl: String?,
                         @Expose val secondaryLogoImage: String?,
                         @Expose val secondaryAssetUrl: String?,
                         @Expose @SerializedName("displayOutlets") val displayOutletsArray: Array<String>,
                         @Expose val campaignId: Int?,
                         @Expose @SerializedName("tags") val tagsArray: Array<IapTags>?,
                         @Expose @SerializedName("attributes") val attributesArray: Array<String>?,
                         @Expose @SerializedName("isAvailableForAllOutlets") val availableAllOutlets: Boolean,
                         @Expose val brandName: String?,
                         @Expose val brandColour: String?,
                         @Expose val brandMessage: String?,
                         @Expose val brandLogo: String?,
                         @Expose val pointsToEarn: Int = 0) : Parcelable {

    // Joins outlet names with a comma and space, so ["North", "South"] gives "North, South" and an
    // empty array gives "".
    val displayOutlets: String
        get() = displayOutletsArray.joinToString(", ")


    // Returns null, not an empty string, when no tag array was supplied.
    val tags: String?
        get() = tagsArray?.joinToString(", ")

    // Reports false when the tag array is absent, the same as when the tag is not in it.
    val pbbaExclusive: Boolean
        get() = tagsArray?.contains(IapTags.PBBA_EXCLUSIVE) ?: false

    val attributes: String?
        get() = attributesArray?.joinToString(", ")

    // Needs an exact, case-sensitive match of "nus-exclusive" among the attributes, and is false
    // when attributes are null.
    val isNusLocked: Boolean
        get() = attributesArray?.contains("nus-exclusive") ?: false

    // Reads fields in exactly the order writeToParcel writes them. For originalPrice, campaignId
    // and tags, an int flag comes first and a nonzero flag means the value follows. Tags are read
    // as a count followed by that many names, each turned back into the enum with valueOf, which
    // throws on an unknown name.
    private constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readDouble(),
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readSerializable() as Date?,
            parcel.readSerializable() as Date?,
            parcel.readSerializable() as Date?,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArray(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0)
                Array<IapTags>(parcel.readInt()) { IapTags.valueOf(parcel.readString()) }
            else null,
            parcel.createStringArray(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt()
    )

    // Gives epoch milliseconds, or 0 when the date is null, so callers get a plain Long to compare
    // or store.
    internal val startsAtLong: Long
        get() = startsAt?.time ?: 0

    internal val endsAtLong: Long
        get() = endsAt?.time ?: 0

    internal val eventDateLong: Long
        get() = eventDate?.time ?: 0

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(subtitle)
        parcel.writeString(description)
        parcel.writeLong(retailerId)
        parcel.writeLong(outletId)
        parcel.writeDouble(price)
        // A price of 9.99 is written as 1 then 9.99, and null as a single 0, which the
        // constructor's flag check depends on.
        if (originalPrice != null) {
            parcel.writeInt(1)
            parcel.writeDouble(originalPrice)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(currency)
        parcel.writeInt(quantity)
        parcel.writeString(category)
        parcel.writeString(terms)
        // Dates go through Java serialization, which also carries null values.
        parcel.writeSerializable(startsAt)
        parcel.writeSerializable(endsAt)
        parcel.writeSerializable(eventDate)
        parcel.writeString(primaryColor)
        parcel.writeString(primaryAssetUrl)
        parcel.writeString(secondaryLogoImage)
        parcel.writeString(secondaryAssetUrl)
        parcel.writeStringArray(displayOutletsArray)
        if (campaignId != null) {
            parcel.writeInt(1)
            parcel.writeInt(campaignId)
        } else {
            parcel.writeInt(0)
        }

        // Tags are stored by name rather than ordinal, so [PBBA_EXCLUSIVE] becomes 1, 1,
        // "PBBA_EXCLUSIVE". Reordering the enum constants does not change what is read back.
        if (tagsArray != null) {
            parcel.writeInt(1)
            parcel.writeInt(tagsArray.size)
            for (tag in tagsArray) {
                parcel.writeString(tag.name)
            }
        } else {
            parcel.writeInt(0)
        }

        parcel.writeStringArray(attributesArray)
        // The boolean is stored as 1 or 0, and the constructor turns it back with != 0.
        parcel.writeInt(if (availableAllOutlets) 1 else 0)
        parcel.writeString(brandName)
        parcel.writeString(brandColour)
        parcel.writeString(brandMessage)
        parcel.writeString(brandLogo)
        parcel.writeInt(pointsToEarn)
    }

    // The companion is named CREATOR so the platform finds the static CREATOR field that
    // Parcelable requires.
    companion object CREATOR : Parcelable.Creator<InAppPurchase> {
        override fun createFromParcel(parcel: Parcel): InAppPurchase {
            return InAppPurchase(parcel)
        }

        override fun newArray(size: Int): Array<InAppPurchase?> {
            return arrayOfNulls(size)
        }
    }
}

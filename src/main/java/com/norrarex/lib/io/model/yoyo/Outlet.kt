/*
 * Holds one outlet's details (ids, location, contact, opening hours, amenities, ordering options)
 * and copies them into and out of an Android Parcel. writeToParcel writes the fields in a fixed
 * order, and Creator.createFromParcel reads them back in that same order, so the two must be
 * changed together. CREATOR is the static entry Android uses to rebuild instances.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Outlet(
        val id: Long,
        val retailerId: Long,
        val location: Location,
        val name: String,
        val address: String,
        val phone: String,
        val openingHours: OpeningHours,
        @SerializedName("amenities") val amenitiesArray: Array<String>?,
        @SerializedName("types") val typesArray: Array<String>?,
        @SerializedName("orderingTypes") val orderTypes: List<OrderType>?,
        @SerializedName("collectionNotes") val collectionNotes: String?,
        val safetyMarginTimes: List<SafetyMarginTime>? = null,
        val isAcceptingOrderAhead: Boolean,
        val shopOnlineUrl: String? = null,
        val retailerName: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(retailerId)
        location.writeToParcel(dest, 0)
        dest.writeString(name)
        dest.writeString(address)
        dest.writeString(phone)
        openingHours.writeToParcel(dest, 0)
        dest.writeStringArray(amenitiesArray)
        dest.writeStringArray(typesArray)
        // A nullable list is written as a presence flag followed, when present, by its size and
        // each element. For example, two order types write 1, 2, then both entries, while null
        // writes only 0.
        if (orderTypes != null) {
            dest.writeInt(1)
            dest.writeInt(orderTypes.size)
            orderTypes.forEach {
                it.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
        dest.writeString(collectionNotes)
        if (safetyMarginTimes != null) {
            dest.writeInt(1)
            dest.writeInt(safetyMarginTimes.size)
            safetyMarginTimes.forEach {
                it.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
        // The flag is stored as an int of 1 or 0, and the reader treats any non-zero value as
        // true.
        dest.writeInt(if (isAcceptingOrderAhead) 1 else 0)
        dest.writeString(shopOnlineUrl)
        dest.writeString(retailerName)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Outlet> {

        override fun createFromParcel(source: Parcel): Outlet {
            // Each value is read in exactly the order writeToParcel wrote it. For each nullable
            // list, the first readInt is the presence flag and the second is the size, so List
            // calls the element creator once per entry.
            return Outlet(
                id = source.readLong(),
                retailerId = source.readLong(),
                location = Location.CREATOR.createFromParcel(source),
                name = source.readString(),
                address = source.readString(),
                phone = source.readString(),
                openingHours = OpeningHours.CREATOR.createFromParcel(source),
                amenitiesArray = source.createStringArray(),
                typesArray = source.createStringArray(),
                orderTypes = if (source.readInt() != 0) List(source.readInt()) { OrderType.CREATOR.createFromParcel(source) } else null,
                collectionNotes = source.readString(),
                safetyMarginTimes = if (source.readInt() != 0) List(source.readInt()) { SafetyMarginTime.CREATOR.createFromParcel(source) } else null,
                isAcceptingOrderAhead = source.readInt() != 0,
                shopOnlineUrl = source.readString(),
                retailerName = source.readString()
            )
        }

        override fun newArray(size: Int): Array<Outlet?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Outlet> = Creator()
    }
}

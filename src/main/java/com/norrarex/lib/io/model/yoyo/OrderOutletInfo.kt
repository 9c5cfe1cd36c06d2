/*
 * Holds one outlet's ordering details, which Gson fills from JSON and Android passes between
 * components as a Parcelable. Parcel values carry no names, so writeToParcel and createFromParcel
 * must handle fields in the same order. Nested Location, OrderType and Retailer objects are
 * written inline by their own writeToParcel and read back by their CREATORs at the same position.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Gson fills orderTypes from the JSON key orderingTypes. phone and collectionNotes default to null
 * only when a Kotlin caller leaves them out.
 */
data class OrderOutletInfo(
        val id: Long,
        val name: String,
        val address: String,
        val phone: String? = null,
        val location: Location,
        @field:SerializedName(value = "orderingTypes")
        val orderTypes: List<OrderType>?,
        val collectionNotes: String? = null,
        val retailer: Retailer,
        val isContactOrderingAllowed: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(address)
        dest.writeString(phone)
        location.writeToParcel(dest, 0)
        // A 1/0 flag comes before the list so the reader can tell null from an empty list. For
        // example, two types write 1, then 2, then each type's fields, while null writes only 0.
        if (orderTypes != null) {
            dest.writeInt(1)
            dest.writeInt(orderTypes.size)
            orderTypes.forEach { type ->
                type.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
        dest.writeString(collectionNotes)
        retailer.writeToParcel(dest, 0)
        // The flag is stored as the int 1 or 0, and the reader treats any nonzero value as true.
        dest.writeInt(if (isContactOrderingAllowed) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<OrderOutletInfo> {
        override fun createFromParcel(parcel: Parcel): OrderOutletInfo {
            return OrderOutletInfo(
                    id = parcel.readLong(),
                    name = parcel.readString(),
                    address = parcel.readString(),
                    phone = parcel.readString(),
                    location = Location.CREATOR.createFromParcel(parcel),
                    orderTypes = if (parcel.readInt() != 0) {
                        // Reads the count that follows the flag, then that many OrderType records
                        // in the order they were written.
                        val s = parcel.readInt()
                        val orderTypes = ArrayList<OrderType>(s)
                        for (i in 0 until s) {
                            orderTypes.add(OrderType.CREATOR.createFromParcel(parcel))
                        }
                        orderTypes
                    } else null,
                    collectionNotes = parcel.readString(),
                    retailer = Retailer.CREATOR.createFromParcel(parcel),
                    isContactOrderingAllowed = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<OrderOutletInfo?> = arrayOfNulls(size)
    }
}

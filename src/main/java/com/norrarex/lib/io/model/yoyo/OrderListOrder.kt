/*
 * Summarises one order for a list, with Gson mapping uuid, placedAt and collectedAt onto the
 * fields, and parcels it field by field. The Creator reads in the exact order writeToParcel
 * writes, ending with the nested OrderOutletInfo, which parcels itself.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class OrderListOrder(
        @SerializedName("uuid")
        val id: String,
        val status: OrderStatus,
        val outletId: Int,
        @SerializedName("placedAt")
        val placementDate: Date,
        @SerializedName("collectedAt")
        val collectionDate: Date? = null,
        val orderReference: String,
        val outlet: OrderOutletInfo
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(id)
        // The status travels as its enum constant name; the reader looks it up with Enum.valueOf,
        // which throws if the name matches no constant.
        parcel.writeString(status.name)
        parcel.writeInt(outletId)
        // Dates go in as Serializable objects; a null collectionDate is written as null and comes
        // back as null through the nullable cast.
        parcel.writeSerializable(placementDate)
        parcel.writeSerializable(collectionDate)
        parcel.writeString(orderReference)
        outlet.writeToParcel(parcel, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderListOrder> = Creator()
    }

    class Creator : Parcelable.Creator<OrderListOrder> {

        override fun createFromParcel(parcel: Parcel) = OrderListOrder(
                id = parcel.readString()!!,
                status = java.lang.Enum.valueOf(OrderStatus::class.java, parcel.readString()),
                outletId = parcel.readInt(),
                placementDate = parcel.readSerializable() as Date,
                collectionDate = parcel.readSerializable() as Date?,
                orderReference = parcel.readString()!!,
                outlet = OrderOutletInfo.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(i: Int): Array<OrderListOrder?> {
            return arrayOfNulls(i)
        }
    }
}

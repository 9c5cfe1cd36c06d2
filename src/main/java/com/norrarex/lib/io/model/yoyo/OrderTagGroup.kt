/*
 * Holds a tag group's id, optional title and summary-display flag. Gson fills it from JSON, and
 * Android passes it between components as a Parcelable.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

data class OrderTagGroup(
        @Expose
        val id: Int,
        @Expose
        val title: String?,
        @Expose
        val orderSummaryDisplay: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeInt(if (orderSummaryDisplay) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<OrderTagGroup> {
        override fun createFromParcel(parcel: Parcel): OrderTagGroup {
            // Arguments are evaluated left to right, so id, title and the 1/0 flag are read in the
            // order writeToParcel stored them.
            return OrderTagGroup(parcel.readInt(), parcel.readString(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<OrderTagGroup?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one ordering type's completion time, time window, paused state and optional MenuType. Gson
 * reads the MenuType from the JSON key type, and the fields are written to a Parcel in a fixed
 * order.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderType(
        val completionTime: Int,
        val completionTimeWindow: Int,
        val paused: Boolean,
        @field:SerializedName(value = "type")
        val menuType: MenuType?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(completionTime)
        dest.writeInt(completionTimeWindow)
        dest.writeInt(if (paused) 1 else 0)
        // The enum is stored by its constant name after a 1/0 flag. If the stored name no longer
        // matches a MenuType constant, reading it back with valueOf throws
        // IllegalArgumentException.
        if (menuType != null) {
            dest.writeInt(1)
            dest.writeString(menuType.name)
        } else {
            dest.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<OrderType> {
        override fun createFromParcel(parcel: Parcel): OrderType {
            return OrderType(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    if (parcel.readInt() != 0) MenuType.valueOf(parcel.readString()) else null
            )
        }

        override fun newArray(size: Int): Array<OrderType?> = arrayOfNulls(size)
    }
}

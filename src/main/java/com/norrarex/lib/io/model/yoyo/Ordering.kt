/*
 * Holds an optional uuid and order reference, which Gson fills from JSON and which are stored in a
 * Parcel as two strings.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

data class Ordering(
        @Expose
        val uuid: String? = null,
        @Expose
        val orderReference: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Either string may be null, and the read order must match this write order.
        parcel.writeString(uuid)
        parcel.writeString(orderReference)
    }

    companion object CREATOR : Parcelable.Creator<Ordering> {
        override fun createFromParcel(parcel: Parcel): Ordering {
            return Ordering(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Ordering?> {
            return arrayOfNulls(size)
        }
    }
}

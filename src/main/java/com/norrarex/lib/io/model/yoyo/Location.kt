/*
 * Parcelable coordinate pair with an optional distance. The nullable distance is written as an int
 * presence flag, followed by the double only when it is present.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable

data class Location(
        val lat: Double,
        val long: Double,
        val distance: Double?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(lat)
        parcel.writeDouble(long)
        // A flag of 1 precedes the double. createFromParcel reads a double only when the flag is
        // non-zero, so both sides must stay in step or later fields are misread.
        if (distance != null) {
            parcel.writeInt(1)
            parcel.writeDouble(distance)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<Location> {
        override fun createFromParcel(parcel: Parcel) = Location(
                lat = parcel.readDouble(),
                long = parcel.readDouble(),
                distance = if (parcel.readInt() == 0) null else parcel.readDouble()
        )

        override fun newArray(size: Int): Array<Location?> {
            return arrayOfNulls(size)
        }
    }
}

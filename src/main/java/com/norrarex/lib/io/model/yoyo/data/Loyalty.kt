/*
 * Carries three loyalty counts and flattens them into a Parcel as three consecutive ints.
 */
package com.norrarex.lib.io.model.yoyo.data

import android.os.Parcel
import android.os.Parcelable

data class Loyalty(
    val points: Int,
    val stamps: Int,
    val vouchers: Int
) : Parcelable {
    class Creator : Parcelable.Creator<Loyalty> {
        override fun newArray(size: Int): Array<Loyalty?> = arrayOfNulls(size)
        /**
         * Reads the ints in the order writeToParcel writes them (points, stamps, vouchers), so
         * changing one order without the other would swap values.
         */
        override fun createFromParcel(parcel: Parcel) = Loyalty(parcel.readInt(), parcel.readInt(), parcel.readInt())
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(points)
        parcel.writeInt(stamps)
        parcel.writeInt(vouchers)
    }

    companion object {
        @JvmField
        val CREATOR = Loyalty.Creator()
    }
}

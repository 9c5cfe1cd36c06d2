/*
 * Holds gross, net and tax figures as doubles and makes them Parcelable, writing and reading the
 * three values in the same fixed order.
 */
package com.norrarex.lib.io.model.yoyo.data

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class Amount(
    val gross: Double,
    val net: Double,
    val tax: Double,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes gross, net and tax in that order, with no tag or count, so the private constructor
     * must read them back in exactly this sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(gross)
        dest.writeDouble(net)
        dest.writeDouble(tax)
    }

    companion object CREATOR : Creator<Amount> {
        override fun createFromParcel(parcel: Parcel) = Amount(parcel)

        override fun newArray(size: Int): Array<Amount?> = arrayOfNulls(size)
    }

    /**
     * Kotlin evaluates the arguments left to right, so the three reads fill gross, net and tax in
     * write order.
     */
    private constructor(parcel: Parcel) : this(parcel.readDouble(), parcel.readDouble(), parcel.readDouble())
}

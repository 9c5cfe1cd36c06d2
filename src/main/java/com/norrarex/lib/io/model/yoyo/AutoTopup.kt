package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable

/**
 * The user's automatic top-up setting in one currency: whether it is on, the balance under which
 * it tops up and the amount it adds.
 */
data class AutoTopup(
    val currency: String?,
    val enabled: Boolean,
    val threshold: Double,
    val amount: Double
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currency)
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeDouble(threshold)
        parcel.writeDouble(amount)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AutoTopup> {
        override fun createFromParcel(parcel: Parcel): AutoTopup =
            AutoTopup(parcel.readString(), parcel.readInt() != 0, parcel.readDouble(), parcel.readDouble())

        override fun newArray(size: Int): Array<AutoTopup?> = arrayOfNulls(size)
    }
}

/*
 * Holds an optional redemption type and countdown as a Parcelable, with both defaulting to null.
 * Each value is written behind an int flag, 1 when present and 0 when absent, so a null survives
 * the round trip.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable

data class VoucherRedemption(
    val type: RedemptionType? = null,
    val countdown: Int? = null
) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (type != null) {
            writeInt(1)
            // The enum is written by its name and rebuilt with valueOf, so the writer and the
            // reader must share the same constant names.
            writeString(type.name)
        } else writeInt(0)
        // For example, a countdown of 30 writes 1 and then 30, while a null writes only 0 and is
        // read back as null.
        if (countdown != null) {
            writeInt(1)
            writeInt(countdown)
        } else writeInt(0)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<VoucherRedemption> {
            override fun createFromParcel(parcel: Parcel) = VoucherRedemption(
                with(parcel) {
                    if (readInt() != 0) RedemptionType.valueOf(readString()) else null
                },
                with(parcel) {
                    if (readInt() != 0) readInt() else null
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<VoucherRedemption>(size)
        }
    }
}

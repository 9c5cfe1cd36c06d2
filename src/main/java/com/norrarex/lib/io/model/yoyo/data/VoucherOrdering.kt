/*
 * Describes a voucher with an optional id, name and expiry text, and flattens it into a Parcel.
 * The nullable id uses a presence flag, while the nullable strings rely on Parcel's own null
 * handling in writeString and readString. Creator must read the fields in the order they are
 * written.
 */
package com.norrarex.lib.io.model.yoyo.data

import android.os.Parcel
import android.os.Parcelable

data class VoucherOrdering(
    val id: Int? = null,
    val name: String? = null,
    val expiresAt: String? = null
) : Parcelable {
    class Creator : Parcelable.Creator<VoucherOrdering> {
        override fun newArray(size: Int): Array<VoucherOrdering?> = arrayOfNulls(size)
        override fun createFromParcel(parcel: Parcel): VoucherOrdering {
            return VoucherOrdering(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString()
            )
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag followed by the value, or a single 0 when absent
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(name)
        parcel.writeString(expiresAt)
    }

    companion object {
        @JvmField
        val CREATOR = VoucherOrdering.Creator()
    }
}

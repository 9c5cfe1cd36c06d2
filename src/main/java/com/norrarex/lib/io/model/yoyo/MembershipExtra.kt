/*
 * Parcelable wrapper for an optional email. Android's writeString and readString carry null, so
 * this class needs no presence flag.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable

data class MembershipExtra(
        val email: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
    }

    /**
     * Naming the companion CREATOR gives the static field Android expects, and Membership calls it
     * directly.
     */
    companion object CREATOR : Parcelable.Creator<MembershipExtra> {
        override fun createFromParcel(source: Parcel) = MembershipExtra(
                email = source.readString()
        )

        override fun newArray(size: Int): Array<MembershipExtra?> {
            return arrayOfNulls(size)
        }
    }
}

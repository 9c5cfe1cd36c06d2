/*
 * Membership group with an optional expiry and optional extra, parcelled as the group string, a
 * serialized Date, then a presence flag and the MembershipExtra fields inline.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class Membership(
        val group: String,
        val expiresAt: Date?,
        val extra: MembershipExtra? = null
) : Parcelable {

    /**
     * Expiry in epoch milliseconds; it is 0 when expiresAt is null, so a missing date and the
     * epoch itself give the same value.
     */
    internal val expiresAtLong
        get() = expiresAt?.time ?: 0L

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(group)
        parcel.writeSerializable(expiresAt)
        if (extra != null) {
            parcel.writeInt(1)
            // Written inline rather than via writeParcelable, so createFromParcel must call
            // MembershipExtra.createFromParcel at this same position.
            extra.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<Membership> {
        override fun createFromParcel(parcel: Parcel) = Membership(
                group = parcel.readString()!!,
                expiresAt = parcel.readSerializable() as Date?,
                extra = if (parcel.readInt() == 0)
                    null
                else MembershipExtra.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<Membership?> {
            return arrayOfNulls(size)
        }
    }
}

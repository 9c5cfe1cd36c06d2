/*
 * Carries a list of memberships as Data and makes it Parcelable. It writes a count followed by
 * each membership in its own parcel form, and reading uses that count to rebuild the list in
 * order.
 */
package com.norrarex.lib.io.model.yoyo.data

import android.os.Parcel
import android.os.Parcelable
import com.norrarex.lib.io.model.yoyo.Membership

data class DataMemberships(val memberships: List<Membership>) : Parcelable, Data {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size prefix tells the reader how many memberships follow; an empty list writes just
        // 0.
        dest.writeInt(memberships.size)

        for (membership in memberships) {
            membership.writeToParcel(dest, 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<DataMemberships> {
        override fun createFromParcel(parcel: Parcel) = DataMemberships(parcel)

        override fun newArray(size: Int): Array<DataMemberships?> = arrayOfNulls(size)
    }

    /**
     * Reads the count first, presizes an ArrayList to it, then calls Membership's creator that
     * many times; with a count of 0 the loop adds nothing.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt().let { memberShipsSize ->
            ArrayList<Membership>(memberShipsSize).apply {
                for (i in 0 until memberShipsSize) {
                    add(Membership.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )
}

/*
 * Holds one season reward and converts it to and from an Android Parcel. The Parcel constructor
 * reads the fields in the same order that writeToParcel writes them. The boolean and the optional
 * claimed data are each stored as an int flag.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable

data class SeasonReward(

    val id: String,
    val points: Int,
    val isClaimed: Boolean,
    val type: String,
    val name: String,
    val image: String,
    val terms: String,
    val data: ClaimedReward? = null

) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            ClaimedReward.CREATOR.createFromParcel(parcel)
        } else {
            null
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(points)
        parcel.writeInt(if (isClaimed) 1 else 0)
        parcel.writeString(type)
        parcel.writeString(name)
        parcel.writeString(image)
        parcel.writeString(terms)

        // A 1 flag means a ClaimedReward follows, which its own CREATOR then reads. A 0 means
        // nothing follows, so data comes back null.
        if (data != null) {
            parcel.writeInt(1)
            data.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents() = 0

    /**
     * Parcel looks for a creator named CREATOR. newArray returns an array filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<SeasonReward?> {
        override fun createFromParcel(parcel: Parcel) = SeasonReward(parcel)
        override fun newArray(size: Int) = arrayOfNulls<SeasonReward>(size)
    }
}

/*
 * Makes a help-centre category Parcelable by hand: writeToParcel writes name, logo and sourceId,
 * and CREATOR reads them back in that same order, so the two sides must change together.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable

/**
 * A help-centre category; also a row of the Room table Categories (keyed by sourceId).
 */
data class Category(
    val name: String?,
    val logo: String?,
    val sourceId: Long
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(logo)
        // sourceId is a primitive long and is always written, while a null name or logo comes back
        // as null.
        parcel.writeLong(sourceId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category =
            Category(parcel.readString(), parcel.readString(), parcel.readLong())

        override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
    }
}

/*
 * Makes a competition prize Parcelable by hand as four nullable strings. writeToParcel and CREATOR
 * use the same order: name, description, type, image.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable

/**
 * The prize of a competition entry; every field is optional in the API's answer.
 */
data class Prize(
    val name: String?,
    val description: String?,
    val type: String?,
    val image: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(type)
        parcel.writeString(image)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Prize> {
        /**
         * All four fields are strings, so if the read order stopped matching the write order
         * nothing would fail, and the fields would come back swapped.
         */
        override fun createFromParcel(parcel: Parcel): Prize =
            Prize(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<Prize?> = arrayOfNulls(size)
    }
}

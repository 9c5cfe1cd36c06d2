/*
 * Holds a flag's id and optional name. It is parcelled as a long followed by a string, and CREATOR
 * reads them back in that order.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

data class ContentFlag(
    @Expose
    val id: Long,
    @Expose
    val name: String?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentFlag> = object : Parcelable.Creator<ContentFlag> {
            // The arguments are read in writeToParcel's order, id first and then name, which may
            // come back null.
            override fun createFromParcel(source: Parcel): ContentFlag = source.run {
                ContentFlag(
                    readLong(),
                    readString()
                )
            }

            override fun newArray(size: Int): Array<ContentFlag?> = arrayOfNulls(size)
        }
    }
}

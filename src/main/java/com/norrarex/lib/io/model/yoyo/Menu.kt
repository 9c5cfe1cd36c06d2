/*
 * Holds one menu entry as an immutable value. Gson can map it through its @Expose fields, and
 * Android can pass it between components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order, because a Parcel carries
 * no field names.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class Menu(
    @Expose val id: Int,
    @Expose val title: String,
    @Expose val subtitle: String?,
    @Expose val url: String,
    @Expose val image: String?,
    @Expose val retailerId: Long,
    @Expose val priorityVisibility: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(url)
        dest.writeString(image)
        dest.writeLong(retailerId)
        // Booleans travel as an int, 1 for true and 0 for false, and the reader treats any nonzero
        // value as true.
        dest.writeInt(if (priorityVisibility) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Menu> = object : Parcelable.Creator<Menu> {
            override fun createFromParcel(`in`: Parcel): Menu? {
                // title and url are non-null, so a null string read at either position throws,
                // while subtitle and image may come back as null.
                return Menu(
                    `in`.readInt(),
                    `in`.readString()!!,
                    `in`.readString(),
                    `in`.readString()!!,
                    `in`.readString(),
                    `in`.readLong(),
                    `in`.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Menu?>? {
                return arrayOfNulls(size)
            }
        }
    }
}

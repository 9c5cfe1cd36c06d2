/*
 * Describes a menu category by id, name and displayOrder, and flattens it into a Parcel as int,
 * string, int, which createFromParcel reads back in that exact order.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable

data class MenuCategory(
    val id: Int,
    val name: String,
    val displayOrder: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeInt(displayOrder)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MenuCategory> = object : Parcelable.Creator<MenuCategory> {
            override fun createFromParcel(`in`: Parcel): MenuCategory? {
                // name is non-null, so a null string at its position throws instead of building a
                // category.
                return MenuCategory(
                    `in`.readInt(),
                    `in`.readString()!!,
                    `in`.readInt()
                )
            }

            override fun newArray(size: Int): Array<MenuCategory?>? {
                return arrayOfNulls(size)
            }
        }
    }
}

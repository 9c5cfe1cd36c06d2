/*
 * Carries one option group, meaning its options plus its minimum and maximum choice counts, across
 * Android Parcels. writeToParcel lays the fields down in a fixed order, and
 * CREATOR.createFromParcel reads them back in exactly that order, so the two must change together.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable

data class MenuItemOptionGroup(val id: Int, val name: String, val priceModifier: String, val options: MutableList<MenuItemOption>, val choiceLimitMin: Int, val choiceLimitMax: Int, val allowMultipleSameItem: Boolean) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MenuItemOptionGroup> {
        override fun createFromParcel(parcel: Parcel): MenuItemOptionGroup {
            var id = parcel.readInt()
            var name = parcel.readString()!!
            var priceModifier = parcel.readString()!!
            // The option count is written ahead of the list and tells the loop how many nested
            // options to read. Each nested option consumes its own fields from the same parcel, so
            // a count of 2 reads two consecutive option records.
            val size = parcel.readInt()
            var options = mutableListOf<MenuItemOption>()
            for (i in 0 until size) {
                options.add(MenuItemOption.CREATOR.createFromParcel(parcel))
            }
            var choiceLimitMin = parcel.readInt()
            var choiceLimitMax = parcel.readInt()
            // The boolean travels as 1 or 0, and any nonzero value reads back as true.
            var allowMultipleSameItem = parcel.readInt() != 0

            return MenuItemOptionGroup(id, name, priceModifier, options, choiceLimitMin, choiceLimitMax, allowMultipleSameItem)
        }

        override fun newArray(size: Int): Array<MenuItemOptionGroup?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(priceModifier)
        parcel.writeInt(options.size)
        options.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(choiceLimitMin)
        parcel.writeInt(choiceLimitMax)
        parcel.writeInt(if (allowMultipleSameItem) 1 else 0)
    }
}

/*
 * Describes a margin window with an optional opening, closing, ISO weekday list and menu type,
 * passed between components as a Parcel. Every field is nullable, so writeToParcel writes a 1 or 0
 * presence int before each one. CREATOR reads them back in the same order, so a new field must be
 * added to both sides at the same position.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class SafetyMarginTime(
    val opening: Int? = null,
    val closing: Int? = null,
    val isoWeekdays: List<Int>? = null,
    val menuType: MenuType? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SafetyMarginTime> {
            override fun createFromParcel(source: Parcel): SafetyMarginTime {

                // An absent Int takes one int in the parcel and a present one takes two, so the
                // presence check must come before the value read.
                val opening = if (source.readInt() != 0) source.readInt() else null
                val closing = if (source.readInt() != 0) source.readInt() else null

                var isoWeekdays: ArrayList<Int>? = null
                // The list is written as presence, size, then each element. For example, [1, 3]
                // arrives as 1, 2, 1, 3, and an empty list arrives as 1, 0.
                if (source.readInt() != 0) {
                    val isoWeekdaysSize = source.readInt()
                    isoWeekdays = ArrayList(isoWeekdaysSize)
                    for (i in 0 until isoWeekdaysSize) {
                        isoWeekdays.add(source.readInt())
                    }
                }

                // The enum travels by its constant name, so renaming a MenuType constant makes
                // valueOf throw on parcels written with the old name.
                val menuType = if (source.readInt() != 0) MenuType.valueOf(source.readString()) else null

                return SafetyMarginTime(opening, closing, isoWeekdays, menuType)
            }

            override fun newArray(size: Int): Array<SafetyMarginTime?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        if (opening != null) {
            dest.writeInt(1)
            dest.writeInt(opening)
        } else {
            dest.writeInt(0)
        }

        if (closing != null) {
            dest.writeInt(1)
            dest.writeInt(closing)
        } else {
            dest.writeInt(0)
        }

        if (isoWeekdays != null) {
            dest.writeInt(1)
            dest.writeInt(isoWeekdays.size)
            for (i in isoWeekdays) dest.writeInt(i)
        } else {
            dest.writeInt(0)
        }

        if (menuType != null) {
            dest.writeInt(1)
            dest.writeString(menuType.name)
        } else {
            dest.writeInt(0)
        }
    }
}

/*
 * Holds an optional override price and the option ids it applies to. It encodes them into a Parcel
 * as a presence flag, then the price, then a counted list of ids.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class MenuOverridePriceModifier(@Expose val price: Double?, @Expose val optionIds: MutableList<Int>) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MenuOverridePriceModifier> {
        override fun createFromParcel(parcel: Parcel): MenuOverridePriceModifier {
            var price: Double? = null
            // A nonzero flag means a double follows. With flag 0 nothing more is read and price
            // stays null, which matches writeToParcel skipping the double for a null price.
            if (parcel.readInt() != 0) {
                //has price
                price = parcel.readDouble()
            }

            val size = parcel.readInt()
            var optionIds = mutableListOf<Int>()
            for (i in 0 until size) {
                optionIds.add(parcel.readInt())
            }

            return MenuOverridePriceModifier(price, optionIds)
        }

        override fun newArray(size: Int): Array<MenuOverridePriceModifier?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        if (price != null) {
            parcel.writeInt(1)
            parcel.writeDouble(price)
        } else {
            parcel.writeInt(0)
        }

        // The ids follow their count, so [3, 7] writes 2, 3, 7.
        parcel.writeInt(optionIds.size)
        optionIds.forEach {
            parcel.writeInt(it)
        }
    }
}

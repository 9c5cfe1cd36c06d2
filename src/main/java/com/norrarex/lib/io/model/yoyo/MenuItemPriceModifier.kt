/*
 * Pairs an order service with its override price modifiers and flattens both into a Parcel.
 * @Expose marks the two fields for Gson when Gson serializes only exposed fields.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class MenuItemPriceModifier(@Expose val service: OrderService, @Expose val overridePriceModifiers: MutableList<MenuOverridePriceModifier>) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MenuItemPriceModifier> {
        override fun createFromParcel(parcel: Parcel): MenuItemPriceModifier {
            // The service travels as its enum name, so valueOf throws IllegalArgumentException if
            // the parcel holds a name this enum lacks.
            val service = OrderService.valueOf(parcel.readString()!!)

            val size = parcel.readInt()
            var overridePriceModifiers = mutableListOf<MenuOverridePriceModifier>()
            for (i in 0 until size) {
                overridePriceModifiers.add(MenuOverridePriceModifier.createFromParcel(parcel))
            }

            return MenuItemPriceModifier(service, overridePriceModifiers)
        }

        override fun newArray(size: Int): Array<MenuItemPriceModifier?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(service.name)
        // Writing the size first tells createFromParcel how many nested modifiers follow, and an
        // empty list writes just 0.
        parcel.writeInt(overridePriceModifiers.size)
        overridePriceModifiers.forEach {
            it.writeToParcel(parcel, 0)
        }
    }
}

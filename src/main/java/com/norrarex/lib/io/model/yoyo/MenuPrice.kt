/*
 * Holds a service's price, which may be absent. It writes to a Parcel as the service name, a 1/0
 * presence flag and, only when present, the price.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class MenuPrice(@Expose val service: OrderService, @Expose val price: Double?) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MenuPrice> {
        override fun createFromParcel(parcel: Parcel): MenuPrice {
            val service = OrderService.valueOf(parcel.readString()!!)
            var price: Double? = null
            var hasLatLng = parcel.readInt()

            // hasLatLng holds the presence flag written by writeToParcel. A price of 12.5 arrives
            // as 1 then 12.5, while null arrives as a lone 0.
            if (hasLatLng != 0) {
                price = parcel.readDouble()
            }


            return MenuPrice(service, price)
        }

        override fun newArray(size: Int): Array<MenuPrice?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(service.name)

        if (price != null) {
            parcel.writeInt(1)
            parcel.writeDouble(price)
        } else {
            parcel.writeInt(0)
        }
    }
}

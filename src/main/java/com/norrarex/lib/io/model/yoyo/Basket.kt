package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable

/**
 * The basket being built from an ordering menu: the chosen items and, at the same positions, their
 * line totals (price times quantity); basketId is set once the API has validated the basket.
 * selectedService is the service the basket was saved with; it defaults to optionService.
 */
data class Basket @JvmOverloads constructor(
    var basketId: String? = null,
    var items: ArrayList<SelectedMenuItem>? = null,
    var total: ArrayList<Double>? = null,
    val optionService: OrderService? = null,
    val selectedService: OrderService? = optionService
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(basketId)
        parcel.writeTypedList(items)
        parcel.writeInt(if (total != null) 1 else 0)
        total?.let { list -> parcel.writeDoubleArray(list.toDoubleArray()) }
        parcel.writeString(optionService?.name)
        parcel.writeString(selectedService?.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Basket> {
        override fun createFromParcel(parcel: Parcel): Basket = Basket(
            parcel.readString(),
            parcel.createTypedArrayList(SelectedMenuItem.CREATOR),
            if (parcel.readInt() != 0) parcel.createDoubleArray()?.toCollection(ArrayList()) else null,
            parcel.readString()?.let { OrderService.valueOf(it) },
            parcel.readString()?.let { OrderService.valueOf(it) }
        )

        override fun newArray(size: Int): Array<Basket?> = arrayOfNulls(size)
    }
}

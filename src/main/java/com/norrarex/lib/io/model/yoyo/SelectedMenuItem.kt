/*
 * Describes one chosen menu item with its option ids, price and quantity. Gson reads the id from
 * the menuItemId key. The item is passed between Android components as a Parcel.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SelectedMenuItem(

    @SerializedName("menuItemId")
    val id: Int,
    val options: List<Int>,
    var price: Double,
    var quantity: Int

) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        mutableListOf<Int>().apply {
            // Options are stored as a count followed by that many ints. For example, options [4,
            // 9] are written as 2, 4, 9, and the count is read before the map runs.
            this@apply += (0 until parcel.readInt()).map { parcel.readInt() }
        },
        parcel.readDouble(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(options.size)
        options.forEach { parcel.writeInt(it) }
        parcel.writeDouble(price)
        parcel.writeInt(quantity)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectedMenuItem> {
        override fun createFromParcel(parcel: Parcel): SelectedMenuItem {
            return SelectedMenuItem(parcel)
        }

        override fun newArray(size: Int): Array<SelectedMenuItem?> {
            return arrayOfNulls(size)
        }
    }
}

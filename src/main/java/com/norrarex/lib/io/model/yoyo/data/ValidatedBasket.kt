/*
 * Holds a validated basket with its items, optional vouchers, discounts, loyalty counts and
 * amounts, and flattens it into a Parcel. writeToParcel and Creator.createFromParcel must walk the
 * fields in exactly the same order, because a Parcel stores no field names. Nested Parcelables
 * write themselves inline. Gson maps subTotal and total from the JSON keys totalAmounts and
 * totalToPay.
 */
package com.norrarex.lib.io.model.yoyo.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.norrarex.lib.io.model.yoyo.MenuType
import com.norrarex.lib.io.model.yoyo.OrderService
import com.norrarex.lib.io.model.yoyo.SelectedMenuItem

data class ValidatedBasket(
    val userId: Long,
    val basketId: String,
    val outletId: Long,
    val service: OrderService,
    val menuType: MenuType,
    val basketItems: List<SelectedMenuItem>,
    val vouchers: VouchersOrdering? = null,
    val discounts: Amount,
    val loyalty: Loyalty,
    @SerializedName("totalAmounts") val subTotal: Amount,
    @SerializedName("totalToPay") val total: Amount
) : Parcelable {
    class Creator : Parcelable.Creator<ValidatedBasket> {
        override fun newArray(size: Int): Array<ValidatedBasket?> = arrayOfNulls(size)
        override fun createFromParcel(parcel: Parcel): ValidatedBasket {
            return ValidatedBasket(
                parcel.readLong(),
                parcel.readString(),
                parcel.readLong(),
                OrderService.valueOf(parcel.readString()),
                MenuType.valueOf(parcel.readString()),
                mutableListOf<SelectedMenuItem>().apply {
                    // The item count is written before the items, so an empty basket writes a
                    // single 0 and reads back an empty list.
                    repeat(parcel.readInt()) {
                        add(SelectedMenuItem.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() != 0) VouchersOrdering.CREATOR.createFromParcel(parcel) else null,
                Amount.CREATOR.createFromParcel(parcel),
                Loyalty.CREATOR.createFromParcel(parcel),
                Amount.CREATOR.createFromParcel(parcel),
                Amount.CREATOR.createFromParcel(parcel)
            )
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(userId)
        parcel.writeString(basketId)
        parcel.writeLong(outletId)
        parcel.writeString(service.name)
        parcel.writeString(menuType.name)
        parcel.writeInt(basketItems.size)
        basketItems.forEach {
            it.writeToParcel(parcel, 0)
        }
        vouchers?.let {
            parcel.writeInt(1)
            vouchers.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        discounts.writeToParcel(parcel, 0)
        loyalty.writeToParcel(parcel, 0)
        // subTotal is written before total, matching the last two Amount reads in
        // createFromParcel.
        subTotal.writeToParcel(parcel, 0)
        total.writeToParcel(parcel, 0)
    }

    companion object {
        @JvmField
        val CREATOR = ValidatedBasket.Creator()
    }
}

/*
 * Makes a linked payment card Parcelable by hand: writeToParcel writes the nine fields in
 * constructor order, and CREATOR reads them back in that same order, so a field added on one side
 * must be added to the other at the same position.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

/**
 * A payment card linked to the account, as the API lists it. Wallet cards (Google Pay) carry
 * their provider.
 */
data class PaymentCard(
    @Expose val id: String,
    @Expose val last4: String?,
    @Expose val type: String?,
    @Expose val nickname: String?,
    @Expose val expMonth: Int,
    @Expose val expYear: Int,
    @Expose val digitalPaymentProvider: PaymentProvider? = null,
    @Expose val retailerId: Long? = null,
    @Expose val features: List<Feature> = emptyList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(last4)
        parcel.writeString(type)
        parcel.writeString(nickname)
        parcel.writeInt(expMonth)
        parcel.writeInt(expYear)
        // Enums travel as their name, and on reading, valueOf throws IllegalArgumentException for
        // a name the enum does not have.
        parcel.writeString(digitalPaymentProvider?.name)
        // writeValue tags the boxed Long, so a null retailerId reads back as null rather than 0.
        parcel.writeValue(retailerId)
        parcel.writeStringList(features.map { it.name })
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentCard> {
            // The !! on the first read throws NullPointerException if the parcel holds a null id.
            override fun createFromParcel(parcel: Parcel): PaymentCard = PaymentCard(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()?.let { PaymentProvider.valueOf(it) },
                parcel.readValue(Long::class.java.classLoader) as Long?,
                (parcel.createStringArrayList() ?: arrayListOf()).map { Feature.valueOf(it) }
            )

            override fun newArray(size: Int): Array<PaymentCard?> = arrayOfNulls(size)
        }
    }
}

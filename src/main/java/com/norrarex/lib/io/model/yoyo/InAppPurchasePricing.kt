/*
 * Carries an in-app purchase price as an amount, an original amount and a currency. fromJson
 * builds it from a Gson JsonObject, and Parcelable lets it be passed between Android components.
 * writeToParcel and Creator.createFromParcel must use the same field order: two ints, then a
 * string.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonObject
import com.norrarex.lib.io.webservice.gson.adapters.asIntOrNull
import com.norrarex.lib.io.webservice.gson.adapters.asStringOrNull

data class InAppPurchasePricing(
        val amount: Int,
        val originalAmount: Int,
        val currency: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(amount)
        parcel.writeInt(originalAmount)
        parcel.writeString(currency)
    }

    companion object {

        @JvmField
        val CREATOR = Creator()

        fun fromJson(json: JsonObject): InAppPurchasePricing? {
            val amount = json["amount"]?.asIntOrNull()
            val originalAmount = json["original"]?.asIntOrNull()
            val currency = json["currency"]?.asStringOrNull()

            // Returns null rather than a partial object when any key is absent or its conversion
            // yields null; for example {"amount": 199, "currency": "EUR"} gives null because
            // "original" is missing.
            if (amount == null || originalAmount == null || currency == null)
                return null

            return InAppPurchasePricing(
                    amount = amount,
                    originalAmount = originalAmount,
                    currency = currency
            )
        }
    }

    class Creator : Parcelable.Creator<InAppPurchasePricing> {

        override fun createFromParcel(parcel: Parcel): InAppPurchasePricing {
            // Reads in the order writeToParcel wrote; the !! throws if the parcelled currency
            // comes back null.
            return InAppPurchasePricing(
                    amount = parcel.readInt(),
                    originalAmount = parcel.readInt(),
                    currency = parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<InAppPurchasePricing?> {
            return arrayOfNulls(size)
        }
    }
}

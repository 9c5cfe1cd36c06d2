/*
 * Pairs an in-app purchase category with optional pricing and can build the pair from a Gson
 * JsonObject. For parcelling, the category is written by its enum name. The pricing is written
 * after a 1/0 presence marker and parcels its own fields into the same Parcel.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonObject
import com.norrarex.lib.io.model.yoyo.Activity.InAppPurchaseType
import com.norrarex.lib.io.webservice.gson.adapters.asStringOrNull

data class EarnedInAppPurchase(val category: InAppPurchaseType, val pricing: InAppPurchasePricing?) :
    Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written as the enum name, so valueOf on read throws if the name no longer matches a
        // constant.
        dest.writeString(category.name)
        if (pricing != null) {
            dest.writeInt(1)
            // Pricing writes its fields inline after the marker, and CREATOR reads them back from
            // that same position.
            pricing.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<EarnedInAppPurchase> {
            override fun createFromParcel(parcel: Parcel): EarnedInAppPurchase {
                return EarnedInAppPurchase(
                    InAppPurchaseType.valueOf(parcel.readString()),
                    if (parcel.readInt() != 0) InAppPurchasePricing.CREATOR.createFromParcel(parcel) else null
                )
            }

            override fun newArray(size: Int): Array<EarnedInAppPurchase?> {
                return kotlin.arrayOfNulls(size)
            }
        }

        /**
         * A null json gives null. Otherwise the category comes from the "category" string and the
         * pricing is read from the same object.
         */
        fun fromJson(json: JsonObject?): EarnedInAppPurchase? {
            json ?: return null
            return EarnedInAppPurchase(
                InAppPurchaseType.from(json["category"]?.asStringOrNull()),
                InAppPurchasePricing.fromJson(json)
            )
        }
    }

}

/*
 * Represents a completed purchase event and moves it between three forms: fromJson builds it from
 * a web-service JSON object, writeToParcel and CREATOR flatten and rebuild it across Android
 * parcels, and toString renders it for logging through reflection. The parcel path is purely
 * positional, so the writer and the reader must handle every field in the same order and with the
 * same encoding. Adding or reordering a field means changing both sides together. The retailer
 * fields and the creation date are also handed up to Payload.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonObject
import com.norrarex.lib.io.webservice.gson.adapters.asIntOrNull
import com.norrarex.lib.io.webservice.gson.adapters.asStringOrNull
import com.norrarex.lib.io.webservice.gson.adapters.getAsJsonArrayOrNull
import com.norrarex.lib.io.webservice.gson.adapters.getAsJsonObjectOrNull
import java.lang.reflect.Modifier
import java.util.Date

/**
 * Money and count fields are plain Int, so a value missing from the JSON becomes 0 rather than
 * null.
 */
class PurchasedPayload(
    val currency: String?,
    override val createdAt: Date?,
    override val retailerName: String?,
    val stamps: List<PurchasedLoyaltyStamps>,
    val points: Int,
    val vouchersUsed: Int,
    val amountNonYoyo: Int,
    val discount: Int,
    val amount: Int,
    val outletName: String?,
    val basketId: String?,
    val type: String?,
    val messageId: String?,
    override val retailerId: Int?,
    val reference: String?,
    val inAppPurchaseType: Activity.InAppPurchaseType,
    val basketSource: String?
) : Payload(retailerId, retailerName, createdAt), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currency)
        parcel.writeSerializable(createdAt)
        parcel.writeString(retailerName)
        // The stamp count goes first so the reader knows how many stamps follow, and the stamps
        // are written in list order.
        parcel.writeInt(stamps.size)
        stamps.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(points)
        parcel.writeInt(vouchersUsed)
        parcel.writeInt(amountNonYoyo)
        parcel.writeInt(discount)
        parcel.writeInt(amount)
        parcel.writeString(outletName)
        parcel.writeString(basketId)
        parcel.writeString(type)
        parcel.writeString(messageId)
        // A nullable Int is written as a presence flag. A retailerId of 42 writes 1 and then 42,
        // while null writes only 0. The reader checks the flag before reading a value.
        retailerId?.apply {
            parcel.writeInt(1)
            parcel.writeInt(this)
        } ?: parcel.writeInt(0)
        parcel.writeString(reference)
        // The enum is stored by constant name. On reading, valueOf needs that exact name and
        // throws IllegalArgumentException for any other.
        parcel.writeString(inAppPurchaseType.name)
        parcel.writeString(basketSource)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PurchasedPayload> = object : Parcelable.Creator<PurchasedPayload> {

            override fun createFromParcel(parcel: Parcel): PurchasedPayload {
                return PurchasedPayload(
                    parcel.readString(),
                    parcel.readSerializable() as Date?,
                    parcel.readString(),
                    mutableListOf<PurchasedLoyaltyStamps>().apply {
                        // Reads the count written first, then that many stamps in turn, so a count
                        // of 0 gives an empty list.
                        repeat(parcel.readInt()) {
                            add(parcelableCreator<PurchasedLoyaltyStamps>().createFromParcel(parcel))
                        }
                    },
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) {
                        parcel.readInt()
                    } else null,
                    parcel.readString(),
                    parcel.readString()
                        .run(Activity.InAppPurchaseType::valueOf),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PurchasedPayload?> {
                return arrayOfNulls(size)
            }
        }

        internal fun fromJson(json: JsonObject?): PurchasedPayload {
            // Stamps, points and vouchersUsed sit in a nested loyalty object, and the purchase
            // type sits in inAppPurchase.type. If loyalty is absent, points and vouchersUsed fall
            // back to 0. If inAppPurchase is absent, the type string passed to from is null.
            val loyalty = json?.getAsJsonObjectOrNull("loyalty")
            val inAppPurchaseTypeString = json?.getAsJsonObjectOrNull("inAppPurchase")?.get("type")?.asStringOrNull()

            return PurchasedPayload(
                currency = json?.get("currency")?.asStringOrNull(),
                createdAt = Payload.getCreatedAt(json),
                retailerName = json?.get("retailerName")?.asStringOrNull(),
                stamps = PurchasedLoyaltyStamps.getLoyaltyStamps(loyalty?.getAsJsonArrayOrNull("stamps")),
                points = loyalty?.get("points")?.asIntOrNull() ?: 0,
                vouchersUsed = loyalty?.get("vouchersUsed")?.asIntOrNull() ?: 0,
                amountNonYoyo = json?.get("amountNonYoyo")?.asIntOrNull() ?: 0,
                discount = json?.get("discount")?.asIntOrNull() ?: 0,
                amount = json?.get("amount")?.asIntOrNull() ?: 0,
                outletName = json?.get("outletName")?.asStringOrNull(),
                basketId = json?.get("basketId")?.asStringOrNull(),
                type = json?.get("type")?.asStringOrNull(),
                messageId = json?.get("messageId")?.asStringOrNull(),
                retailerId = json?.get("retailerId")?.asIntOrNull(),
                reference = json?.get("reference")?.asStringOrNull(),
                inAppPurchaseType = Activity.InAppPurchaseType.from(inAppPurchaseTypeString),
                basketSource = json?.get("basketSource")?.asStringOrNull()
            )
        }
    }

    override fun toString(): String {
        val values = mutableListOf<String>().also { list ->
            var obj: Class<*>? = this::class.java
            while (obj != null) {
                obj.declaredFields.filter { !Modifier.isStatic(it.modifiers) }
                    .onEach { it.isAccessible = true }
                    .forEach { list.add("${it.name}=${it.get(this)?.toString()?.trim()}") }
                obj = obj.superclass
            }
        }.joinToString(", ")

        // Produces text such as PurchasedPayload=[currency=…, points=0, …].
        return "${this::class.java.simpleName}=[$values]"
    }
}

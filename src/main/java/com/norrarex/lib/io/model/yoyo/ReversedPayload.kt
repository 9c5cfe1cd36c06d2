/*
 * Carries a payload's currency, amount, outlet, basket, type, message and reference details, and
 * passes the retailer id, retailer name and creation date up to Payload. Instances come either
 * from a Gson JsonObject through fromJson or from a parcel through CREATOR. fromJson reads each
 * key independently, so a missing key yields null, or 0 for amount. writeToParcel and
 * createFromParcel must keep the same field order. toString reflects over the fields instead of
 * naming them, so new fields appear in it without edits.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonObject
import com.norrarex.lib.io.webservice.gson.adapters.asIntOrNull
import com.norrarex.lib.io.webservice.gson.adapters.asStringOrNull
import java.lang.reflect.Modifier
import java.util.Date
import java.util.LinkedList

class ReversedPayload(var currency: String? = null,
                      override val createdAt: Date? = null,
                      override val retailerName: String? = null,
                      var amount: Int = 0,
                      var outletName: String? = null,
                      var basketId: String? = null,
                      var type: String? = null,
                      var messageId: String? = null,
                      override val retailerId: Int? = null,
                      var reference: String? = null) : Payload(retailerId, retailerName, createdAt), Parcelable {

    // Lists every non-static field of this class and its superclasses as name=value
    override fun toString(): String {
        // Walks from this class up through each superclass, so this class's fields come first;
        // isAccessible is needed because Kotlin backing fields are private.
        val fields = LinkedList<String>()
        var clazz: Class<*>? = javaClass
        while (clazz != null) {
            clazz.declaredFields.filter { !Modifier.isStatic(it.modifiers) }.forEach { prop ->
                prop.isAccessible = true
                // Null values print as null, and all others are trimmed of surrounding whitespace.
                fields += "${prop.name}=${prop.get(this)?.toString()?.trim()}"
            }
            clazz = clazz.superclass
        }
        return "${javaClass.simpleName}=[${fields.joinToString(", ")}]"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.currency)
        // Date is Serializable, so it goes through Java serialization; a null date reads back as
        // null, which the Date? cast on the read side allows.
        dest.writeSerializable(this.createdAt)
        dest.writeString(this.retailerName)
        dest.writeInt(this.amount)
        dest.writeString(this.outletName)
        dest.writeString(this.basketId)
        dest.writeString(this.type)
        dest.writeString(this.messageId)
        val retailerId = this.retailerId
        // The presence flag is needed because an Int? cannot go through writeInt directly.
        if (retailerId != null) {
            dest.writeInt(1)
            dest.writeInt(retailerId)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(this.reference)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ReversedPayload> = object : Parcelable.Creator<ReversedPayload> {
            override fun createFromParcel(source: Parcel): ReversedPayload {
                val currency = source.readString()
                // Every later read depends on this call consuming exactly the bytes that
                // writeSerializable produced.
                val createdAt = source.readSerializable() as Date?
                val retailerName = source.readString()
                val amount = source.readInt()
                val outletName = source.readString()
                val basketId = source.readString()
                val type = source.readString()
                val messageId = source.readString()
                // The value is read only when the flag is nonzero, matching the 1-then-value or
                // single-0 layout written above.
                val retailerId = if (source.readInt() != 0) source.readInt() else null
                val reference = source.readString()

                return ReversedPayload(currency,
                        createdAt,
                        retailerName,
                        amount,
                        outletName,
                        basketId,
                        type,
                        messageId,
                        retailerId,
                        reference)
            }

            override fun newArray(size: Int): Array<ReversedPayload?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * A null json leaves every field null except amount, which falls back to 0, and createdAt,
         * which is whatever Payload.getCreatedAt returns.
         */
        internal fun fromJson(json: JsonObject?): ReversedPayload {
            val currency = json?.get("currency")?.asStringOrNull
            val createdAt = Payload.getCreatedAt(json)
            val retailerName = json?.get("retailerName")?.asStringOrNull
            // When the key is absent, get returns null and amount becomes 0 instead of staying
            // nullable.
            val amount = json?.get("amount")?.asIntOrNull ?: 0
            var outletName: String? = null
            // The has check gives the same result as the safe calls used for the other keys:
            // outletName stays null when the key is absent.
            if (json?.has("outletName") == true) {
                outletName = json.get("outletName").asStringOrNull
            }
            val basketId = json?.get("basketId")?.asStringOrNull
            val type = json?.get("type")?.asStringOrNull
            val messageId = json?.get("messageId")?.asStringOrNull
            val retailerId = json?.get("retailerId")?.asIntOrNull
            val reference = json?.get("reference")?.asStringOrNull

            return ReversedPayload(currency, createdAt, retailerName, amount, outletName, basketId, type, messageId, retailerId, reference)
        }
    }
}

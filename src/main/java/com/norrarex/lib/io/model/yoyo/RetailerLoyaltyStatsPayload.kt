/*
 * Describes a retailer's loyalty figures as a Payload, built either from a JSON object by fromJson
 * or from a Parcel by CREATOR. writeToParcel and createFromParcel must agree field by field.
 * Nullable ints are stored as a 0/1 presence int followed by the value, strings go through
 * writeString, and the date goes through Serializable. toString lists the fields by reflecting
 * over the class hierarchy rather than naming each property.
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

class RetailerLoyaltyStatsPayload(
        override val createdAt: Date?,
        override val retailerId: Int?,
        override val retailerName: String?,
        val stamps: Int?,
        val vouchers: Int?,
        val points: Int?,
        val barcode: String?
) : Payload(retailerId, retailerName, createdAt), Parcelable {

    // Lists every non-static field of the class hierarchy as name=value
    override fun toString(): String {
        // Walks from this class up through each superclass to Object, so fields declared in
        // Payload are listed after this class's own. A null value prints as "null".
        val props = LinkedList<String>()
        var clazz: Class<*>? = this.javaClass
        while (clazz != null) {
            clazz.declaredFields.filter { !Modifier.isStatic(it.modifiers) }.forEach { prop ->
                prop.isAccessible = true
                props.add(prop.name + "=" + prop.get(this)?.toString()?.trim())
            }
            clazz = clazz.superclass
        }
        return this.javaClass.simpleName + "=[" + props.joinToString(", ") + "]"
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The Date goes through Serializable, and createFromParcel casts it back to Date?.
        dest.writeSerializable(createdAt)
        // For a retailerId of 42 this writes 1 then 42; for null it writes only a 0, which
        // createFromParcel reads back as absent.
        if (retailerId != null) {
            dest.writeInt(1)
            dest.writeInt(retailerId)
        } else
            dest.writeInt(0)
        dest.writeString(retailerName)
        if (stamps != null) {
            dest.writeInt(1)
            dest.writeInt(stamps)
        } else
            dest.writeInt(0)
        if (vouchers != null) {
            dest.writeInt(1)
            dest.writeInt(vouchers)
        } else
            dest.writeInt(0)
        if (points != null) {
            dest.writeInt(1)
            dest.writeInt(points)
        } else
            dest.writeInt(0)
        dest.writeString(barcode)
    }

    companion object {

        /**
         * The JSON keys stampCount, voucherCount and pointNumber map to stamps, vouchers and
         * points. A missing key or a null json leaves the matching field, other than createdAt,
         * null through the safe calls.
         */
        internal fun fromJson(json: JsonObject?): RetailerLoyaltyStatsPayload {
            return RetailerLoyaltyStatsPayload(
                    Payload.getCreatedAt(json),
                    json?.get("retailerId")?.asIntOrNull,
                    json?.get("retailerName")?.asStringOrNull,
                    json?.get("stampCount")?.asIntOrNull,
                    json?.get("voucherCount")?.asIntOrNull,
                    json?.get("pointNumber")?.asIntOrNull,
                    json?.get("barcode")?.asStringOrNull
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<RetailerLoyaltyStatsPayload> = object : Parcelable.Creator<RetailerLoyaltyStatsPayload> {
            override fun createFromParcel(source: Parcel): RetailerLoyaltyStatsPayload = RetailerLoyaltyStatsPayload(
                    source.readSerializable() as Date?,
                    if (0 != source.readInt()) source.readInt() else null,
                    source.readString(),
                    if (0 != source.readInt()) source.readInt() else null,
                    if (0 != source.readInt()) source.readInt() else null,
                    if (0 != source.readInt()) source.readInt() else null,
                    source.readString()
            )

            override fun newArray(size: Int): Array<RetailerLoyaltyStatsPayload?> = arrayOfNulls(size)
        }
    }
}

/*
 * Holds an earned-voucher record, built from JSON or restored from a Parcel, and writes it back
 * out. Unlike the prize payload, it is never classified or rejected: fromJson always returns an
 * instance. writeToParcel and createFromParcel follow the constructor's parameter order. Each
 * nullable nested object or Int is written after a 1/0 presence marker.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonObject
import com.norrarex.lib.io.webservice.gson.adapters.asIntOrNull
import com.norrarex.lib.io.webservice.gson.adapters.asStringOrNull
import com.norrarex.lib.io.webservice.gson.adapters.getAsJsonObjectOrNull
import java.lang.reflect.Modifier
import java.util.Date
import java.util.LinkedList

internal class EarnedVoucherPayload(

        val inAppPurchase: EarnedInAppPurchase?,
        override val createdAt: Date?,
        override val retailerName: String?,
        val voucherName: String?,
        val source: String?,
        override val retailerId: Int?,
        val voucherId: Int?,
        val points: Int?) : Payload(retailerId, retailerName, createdAt), Parcelable {

    override fun describeContents() = 0

    /**
     * Field order: inAppPurchase, createdAt, retailerName, voucherName, source, retailerId,
     * voucherId, points. createFromParcel must read in this exact sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {

            // The marker comes first so the reader knows whether a nested EarnedInAppPurchase
            // follows. If it is absent, only the 0 is written.
            inAppPurchase?.let {
                writeInt(1)
                it.writeToParcel(parcel, 0)
            } ?: writeInt(0)

            writeSerializable(createdAt)
            writeString(retailerName)
            writeString(voucherName)
            writeString(source)

            // Each nullable Int writes 1 then its value, or just 0. For example, voucherId 42
            // writes 1,42, while a null voucherId writes 0.
            retailerId?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)

            voucherId?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)

            points?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)

        }
    }

    // Lists every non-static field of this class and its superclasses as name=value.
    override fun toString(): String {
        // Walks the class chain so Payload's fields appear alongside this class's own. Values are
        // trimmed, and nulls print as "null".
        val list = LinkedList<String>()
        var clazz: Class<*>? = javaClass
        while (clazz != null) {
            clazz.declaredFields.filter { !Modifier.isStatic(it.modifiers) }.forEach { prop ->
                prop.isAccessible = true
                list.add("${prop.name}=${prop.get(this)?.toString()?.trim()}")
            }
            clazz = clazz.superclass
        }
        return "${javaClass.simpleName}=[${list.joinToString(", ")}]"
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<EarnedVoucherPayload?> = object : Parcelable.Creator<EarnedVoucherPayload?> {

            override fun createFromParcel(parcel: Parcel): EarnedVoucherPayload? {

                // Each read mirrors one write in writeToParcel. Skipping or reordering one would
                // misalign every field after it.
                val inAppPurchase: EarnedInAppPurchase? = if (parcel.readInt() != 0) {
                    EarnedInAppPurchase.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }

                val createdAt: Date? = parcel.readSerializable() as Date?
                val retailerName: String? = parcel.readString()
                val voucherName: String? = parcel.readString()
                val source: String? = parcel.readString()

                // The value int is consumed only when the marker is non-zero, matching the write
                // side.
                val retailerId: Int? = if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else {
                    null
                }

                val voucherId: Int? = if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else {
                    null
                }

                val points: Int? = if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else {
                    null
                }

                return EarnedVoucherPayload(inAppPurchase,
                                            createdAt,
                                            retailerName,
                                            voucherName,
                                            source,
                                            retailerId,
                                            voucherId,
                                            points)

            }

            override fun newArray(size: Int): Array<EarnedVoucherPayload?> = arrayOfNulls(size)
        }

        /**
         * A null json leaves every plain field null, since each lookup is a safe call, and still
         * yields a non-null instance.
         */
        internal fun fromJson(json: JsonObject?): EarnedVoucherPayload {
            val inAppPurchase: EarnedInAppPurchase? = EarnedInAppPurchase
                    .fromJson(json?.getAsJsonObjectOrNull("inAppPurchase"))
            val createdAt: Date? = Payload.getCreatedAt(json)
            val retailerName: String? = json?.get("retailerName")?.asStringOrNull()
            val voucherName: String? = json?.get("voucherName")?.asStringOrNull()
            val source: String? = json?.get("source")?.asStringOrNull()
            val retailerId: Int? = json?.get("retailerId")?.asIntOrNull()
            val voucherId: Int? = json?.get("voucherId")?.asIntOrNull()
            // Points sit inside a nested "pointReward" object. If that object or its "points" key
            // is missing, points stays null.
            val points: Int? = json?.getAsJsonObjectOrNull("pointReward")?.get("points")?.asIntOrNull()
            return EarnedVoucherPayload(inAppPurchase,
                                        createdAt,
                                        retailerName,
                                        voucherName,
                                        source,
                                        retailerId,
                                        voucherId,
                                        points)
        }
    }
}

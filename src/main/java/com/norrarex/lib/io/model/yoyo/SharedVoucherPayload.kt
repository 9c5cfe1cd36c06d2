/*
 * Represents a shared voucher and passes its retailer id, retailer name and creation date up to
 * Payload. It is built either from a Gson JsonObject or from an Android Parcel. fromJson reads
 * each key through the asIntOrNull and asStringOrNull helpers, so a missing key or a null
 * jsonObject gives a null field. The Parcel constructor must read in the same order that
 * writeToParcel writes, and each nullable Int is preceded by a presence flag.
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

class SharedVoucherPayload(
    val parentVoucherId: Int?,
    override val createdAt: Date?,
    override val retailerName: String?,
    val voucherName: String?,
    val source: String?,
    override val retailerId: Int?,
    val voucherId: Int?
) : Payload(retailerId, retailerName, createdAt), Parcelable {

    /**
     * Walks from this class up through each superclass and reads every non-static declared field,
     * so Payload's fields are listed too. The output looks like
     * SharedVoucherPayload=[parentVoucherId=3, ...].
     */
    override fun toString(): String {
        val context = LinkedList<String>()
        var clazz: Class<*>? = javaClass

        while (clazz != null) {
            val fields = clazz.declaredFields.filter { !Modifier.isStatic(it.modifiers) }
            for (field in fields) {
                // Private fields need isAccessible set before field[this] can read them.
                field.isAccessible = true
                context.add("${field?.name}=${field[this]?.toString()?.trim()}")
            }
            clazz = clazz.superclass
        }
        return "${javaClass.simpleName}=[${context.joinToString(", ")}]"
    }

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            parcel.readInt()
        } else {
            null
        },
        parcel.readSerializable() as Date?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            parcel.readInt()
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            parcel.readInt()
        } else {
            null
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable Int is written as a presence flag and then its value. For example, a null
        // parentVoucherId writes only 0, while 7 writes 1 and then 7.
        if (parentVoucherId != null) {
            parcel.writeInt(1)
            parcel.writeInt(parentVoucherId)
        } else {
            parcel.writeInt(0)
        }
        // createdAt goes through Java serialization, which matches readSerializable in the
        // constructor, and it may be null.
        parcel.writeSerializable(createdAt)
        parcel.writeString(retailerName)
        parcel.writeString(voucherName)
        parcel.writeString(source)
        if (retailerId != null) {
            parcel.writeInt(1)
            parcel.writeInt(retailerId)
        } else {
            parcel.writeInt(0)
        }
        if (voucherId != null) {
            parcel.writeInt(1)
            parcel.writeInt(voucherId)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Parcel looks up by reflection.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SharedVoucherPayload> = object : Parcelable.Creator<SharedVoucherPayload> {
            override fun createFromParcel(parcel: Parcel): SharedVoucherPayload {
                return SharedVoucherPayload(parcel)
            }

            override fun newArray(size: Int): Array<SharedVoucherPayload?> {
                return arrayOfNulls(size)
            }
        }

        internal fun fromJson(jsonObject: JsonObject?) = SharedVoucherPayload(
            parentVoucherId = jsonObject?.get("parentVoucherId")?.asIntOrNull(),
            createdAt = getCreatedAt(jsonObject),
            retailerName = jsonObject?.get("retailerName")?.asStringOrNull(),
            voucherName = jsonObject?.get("voucherName")?.asStringOrNull(),
            source = jsonObject?.get("source")?.asStringOrNull(),
            retailerId = jsonObject?.get("retailerId")?.asIntOrNull(),
            voucherId = jsonObject?.get("voucherId")?.asIntOrNull()
        )
    }
}

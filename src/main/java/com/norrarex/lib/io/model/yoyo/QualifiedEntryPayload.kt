/*
 * Carries a competition entry event: the retailer, the creation time and competitionType. It
 * follows the same pattern as PurchasedPayload, with a JSON factory, a positional parcel round
 * trip and a reflective toString. Every constructor argument is nullable and defaults to null. A
 * missing key therefore leaves its field null rather than failing.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonObject
import com.norrarex.lib.io.webservice.gson.adapters.asIntOrNull
import com.norrarex.lib.io.webservice.gson.adapters.asStringOrNull
import java.lang.reflect.Modifier
import java.util.Date

class QualifiedEntryPayload(override val retailerId: Int? = null, override val retailerName: String? = null, override val createdAt: Date? = null, var competitionType: String? = null) : Payload(retailerId, retailerName, createdAt), android.os.Parcelable {

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        // retailerId is written first as a flag plus a value: 7 becomes 1 then 7, and null becomes
        // just 0. The reader consumes this pair before anything else, so the write order here must
        // match the constructor argument order in createFromParcel.
        retailerId?.apply {
            dest.writeInt(1)
            dest.writeInt(this)
        } ?: dest.writeInt(0)
        dest.writeString(retailerName)
        dest.writeSerializable(createdAt)
        // competitionType is a var but is parcelled like the others, last in order.
        dest.writeString(competitionType)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR: android.os.Parcelable.Creator<QualifiedEntryPayload> = object : android.os.Parcelable.Creator<QualifiedEntryPayload> {

            override fun createFromParcel(parcel: android.os.Parcel): QualifiedEntryPayload {
                return QualifiedEntryPayload(
                        run { if (parcel.readInt() != 0) parcel.readInt() else null },
                        parcel.readString(),
                        parcel.readSerializable() as Date?,
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<QualifiedEntryPayload?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Each absent key or null json gives null for that field.
         */
        internal fun fromJson(json: JsonObject?): QualifiedEntryPayload = QualifiedEntryPayload(
                retailerId = json?.get("retailerId")?.asIntOrNull(),
                retailerName = json?.get("retailerName")?.asStringOrNull(),
                createdAt = Payload.getCreatedAt(json),
                competitionType = json?.get("competitionType")?.asStringOrNull()
        )
    }

    override fun toString(): String {
        val values = mutableListOf<String>().also { list ->
            var obj: Class<*>? = this::class.java
            // Lists non-static fields from this class upward through every superclass, making each
            // readable first.
            while (obj != null) {
                obj.declaredFields.filter { !Modifier.isStatic(it.modifiers) }
                        .onEach { it.isAccessible = true }
                        .forEach { list.add("${it.name}=${it.get(this)?.toString()?.trim()}") }
                obj = obj.superclass
            }
        }.joinToString(", ")

        return "${this::class.java.simpleName}=[$values]"
    }
}

/*
 * Holds a referral's campaign id and rewards, plus the retailer and creation fields it passes to
 * Payload. It is built either from a JSON object through fromJson or rebuilt from a Parcel through
 * CREATOR. writeToParcel and Creator.createFromParcel must keep the same field order. Each
 * nullable Int and the rewards object is preceded by an int flag, 1 when present and 0 when null,
 * so the reader knows whether a value follows. CREATOR is the static field Android looks up to
 * unparcel the class.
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

class ReferralPayload(campaignId: Int?, rewards: ReferralActivityRewards?,
                      createdAt: Date?, retailerName: String?, retailerId: Int?)
    : Payload(retailerId, retailerName, createdAt),
    Parcelable {

    val campaignId = campaignId
    val rewards = rewards

    // Lists every non-static field of this class and its superclasses as "name=value"
    override fun toString(): String {
        val list = LinkedList<String>()
        var clazz: Class<*>? = javaClass
        // Walks up the superclass chain until it reaches null, so inherited fields are listed too;
        // a null value prints as "null" through string concatenation.
        while (clazz != null) {
            clazz.declaredFields.filter { !Modifier.isStatic(it.modifiers) }.forEach { prop ->
                prop.isAccessible = true
                list.add(prop.name + "=" + prop.get(this)?.toString()?.trim())
            }
            clazz = clazz.superclass
        }
        return javaClass.simpleName + "=[" + list.joinToString(", ") + "]"
    }

    override val createdAt = createdAt

    override val retailerName = retailerName

    override val retailerId = retailerId

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: campaignId 7 writes 1 then 7. A null writes only 0, and the reader's let then
        // gives null without reading another int.
        if (campaignId != null) {
            parcel.writeInt(1)
            parcel.writeInt(campaignId)
        } else {
            parcel.writeInt(0)
        }
        if (rewards != null) {
            parcel.writeInt(1)
            rewards.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // createdAt goes through Java serialization, so null is allowed and is read back as null
        // by readSerializable.
        parcel.writeSerializable(createdAt)
        parcel.writeString(retailerName)
        if (retailerId != null) {
            parcel.writeInt(1)
            parcel.writeInt(retailerId)
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<ReferralPayload> {
        override fun createFromParcel(parcel: Parcel): ReferralPayload {
            return ReferralPayload(
                    parcel.readInt().let { if (it != 0) parcel.readInt() else null },
                    parcel.readInt().let { if (it != 0) ReferralActivityRewards.CREATOR.createFromParcel(parcel) as ReferralActivityRewards else null },
                    parcel.readSerializable() as Date?,
                    parcel.readString(),
                    parcel.readInt().let { if (it != 0) parcel.readInt() else null }
            )
        }

        override fun newArray(size: Int): Array<ReferralPayload?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()

        internal fun fromJson(json: JsonObject?): ReferralPayload {
            // A null json makes each safe call give null, so campaignId, retailerName and
            // retailerId all end up null.
            return ReferralPayload(
                    json?.get("campaignId")?.asIntOrNull,
                    ReferralActivityRewards.fromJson(json?.getAsJsonObjectOrNull("rewards")),
                    getCreatedAt(json),
                    json?.get("retailerName")?.asStringOrNull,
                    json?.get("retailerId")?.asIntOrNull
            )
        }
    }
}

/*
 * Carries a triggered-rule payload: retailer, reference, rule feedback, rule id and announcement
 * text, plus the creation date passed up to Payload. fromJson fills it from a Gson JsonObject, and
 * the instance can then cross Android Bundle or process boundaries as a Parcelable. writeToParcel
 * and Creator.createFromParcel share one fixed field order, so any added or reordered property
 * must change both together. toString uses reflection to print every instance field, including
 * those of superclasses.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonObject
import com.norrarex.lib.io.webservice.gson.adapters.asIntOrNull
import com.norrarex.lib.io.webservice.gson.adapters.asStringOrNull
import java.lang.reflect.Modifier
import java.util.Date

class TriggeredPayload(
    override val createdAt: Date? = null,
    override val retailerName: String? = null,
    var reference: String? = null,
    override val retailerId: Int? = null,
    var ruleFeedbackMessage: String? = null,
    var ruleId: Int? = null,
    val announcementName: String? = null,
    val announcementTitle: String? = null,
) : Payload(retailerId, retailerName, createdAt), Parcelable {
    // Lists every non-static field of this class and its superclasses as name=value
    override fun toString(): String {
        // Walks from this class up through every superclass, collecting each non-static field;
        // making each field accessible lets private backing fields be read.
        val entries = mutableListOf<String>()
        var clazz: Class<*>? = this.javaClass
        while (clazz != null) {
            entries.addAll(
                clazz.declaredFields
                    .filterNot { Modifier.isStatic(it.modifiers) }
                    .onEach { field ->
                        field.isAccessible = true
                    }
                    .map { field ->
                        "${field.name}=${field.get(this).toString().trim()}"
                    }
            )
            clazz = clazz.superclass
        }
        val classDescription = this.javaClass.simpleName
        val valuesDescription = entries.joinToString(", ")
        return "${classDescription}=[${valuesDescription}]"
    }

    override fun describeContents() = 0

    /**
     * Writes fields in constructor order; createFromParcel reads by position, so this sequence and
     * that one must stay identical.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(createdAt)
        dest.writeString(retailerName)
        dest.writeString(reference)
        // Parcel has no nullable int, so a 1 or 0 flag comes before the value: retailerId 42
        // writes 1 then 42, while null writes only 0.
        if (retailerId != null) {
            dest.writeInt(1)
            dest.writeInt(retailerId)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(ruleFeedbackMessage)
        // ruleId is a var, so it is copied to a local to allow the smart cast and to write the
        // same value that was checked.
        val ruleId = this.ruleId
        if (ruleId != null) {
            dest.writeInt(1)
            dest.writeInt(ruleId)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(announcementName)
        dest.writeString(announcementTitle)
    }

    class Creator : Parcelable.Creator<TriggeredPayload> {
        override fun createFromParcel(`in`: Parcel) : TriggeredPayload {
            // Arguments follow writeToParcel's write order, which matches the constructor
            // parameter order.
            return TriggeredPayload(
                `in`.readSerializable() as Date?,
                `in`.readString(),
                `in`.readString(),
                if (`in`.readInt() != 0) `in`.readInt() else null,
                `in`.readString(),
                if (`in`.readInt() != 0) `in`.readInt() else null,
                `in`.readString(),
                `in`.readString()
            )
        }

        override fun newArray(size: Int) : Array<TriggeredPayload?> {
            return arrayOfNulls<TriggeredPayload>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TriggeredPayload> = Creator()

        /**
         * Each key is read on its own; a null object or a missing key leaves that property null
         * because the safe calls stop early.
         */
        internal fun fromJson(`object`: JsonObject?): TriggeredPayload {
            val createdAt = getCreatedAt(`object`)
            var retailerName : String? = null
            var reference : String?= null
            var retailerId : Int? = null
            var ruleFeedbackMessage : String? = null
            var ruleId : Int? = null
            var announcementName : String? = null
            var announcementTitle : String? = null
            retailerName = `object`?.get("retailerName")?.asStringOrNull()
            reference = `object`?.get("reference")?.asStringOrNull()
            retailerId = `object`?.get("retailerId")?.asIntOrNull()
            ruleFeedbackMessage = `object`?.get("ruleFeedbackMessage")?.asStringOrNull()
            ruleId = `object`?.get("ruleId")?.asIntOrNull()
            announcementName = `object`?.get("announcementName")?.asStringOrNull()
            announcementTitle = `object`?.get("announcementTitle")?.asStringOrNull()
            return TriggeredPayload(
                createdAt,
                retailerName,
                reference,
                retailerId,
                ruleFeedbackMessage,
                ruleId,
                announcementName,
                announcementTitle
            )
        }
    }
}

/*
 * Is the base for parcelable payloads that carry a retailer id, a retailer name and a creation
 * date. Its toString walks from the runtime class up through every superclass and lists each
 * non-static field as name=trimmed value, skipping any field whose name contains shadow$.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcelable
import com.google.gson.JsonObject
import com.norrarex.lib.io.webservice.ApiClient
import java.lang.reflect.Modifier
import java.util.Date
import java.util.LinkedList
import kotlin.reflect.KProperty1

abstract class Payload(
        open val retailerId: Int?,
        open val retailerName: String?,
        open val createdAt: Date?
) : Parcelable {

    override fun toString(): String {
        val stringsToReturn = LinkedList<String>()

        val kClass = this.javaClass
        var currentClass: Class<in Payload>? = kClass

        // The loop ends when superclass returns null, after java.lang.Object.
        while (currentClass != null) {
            val fields = currentClass.declaredFields

            fields
                .filter { field -> !Modifier.isStatic(field.modifiers) }
                .filter { !it.name.contains("shadow$") }
                .forEach { field ->
                    field.isAccessible = true

                    stringsToReturn.add("${field.name}=${field.get(this)?.toString()?.trim()}")
                }

            currentClass = currentClass.superclass
        }

        return "${this.javaClass.simpleName}=[${stringsToReturn.joinToString(", ")}]"
    }

    /**
     * Gives the epoch milliseconds of createdAt, or 0 when it is null.
     */
    val createdAtFromLong: Long
        get() = this.createdAt?.time ?: 0L

    companion object {

        val properties = arrayOf<KProperty1<Payload, Any?>>(
                Payload::retailerId,
                Payload::retailerName,
                Payload::createdAt
        )

        /**
         * Returns null when the object or its createdAt member is missing. Otherwise the shared
         * ApiClient date deserializer parses that element, with no context passed.
         */
        fun getCreatedAt(jsonObject: JsonObject?): Date? {
            return jsonObject?.get("createdAt")?.let { features ->
                ApiClient.INSTANCE.dateDeserializer.deserialize(features, Date::class.java, null)
            }
        }
    }
}

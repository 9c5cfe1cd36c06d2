/*
 * Gives Kotlin callers extension forms of the helpers in JsonElementKt and JsonObjectKt. Each one
 * only forwards to its helper, so what happens on a missing member or an unexpected type is
 * whatever that helper does.
 */
@file:JvmName("JsonExtensions")

package com.norrarex.lib.io.webservice.gson.adapters

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

// Kotlin extension forms of JsonElementKt and JsonObjectKt, as the models call them.

fun JsonElement.asIntOrNull(): Int? = JsonElementKt.asIntOrNull(this)

fun JsonElement.asStringOrNull(): String? = JsonElementKt.asStringOrNull(this)

fun JsonObject.getAsJsonObjectOrNull(memberName: String): JsonObject? = JsonObjectKt.getAsJsonObjectOrNull(this, memberName)

fun JsonObject.getAsJsonArrayOrNull(memberName: String): JsonArray? = JsonObjectKt.getAsJsonArrayOrNull(this, memberName)

fun JsonObject.getOrNull(memberName: String): JsonElement? = JsonObjectKt.getOrNull(this, memberName)

fun JsonObject.getOrNullString(memberName: String): String? = JsonObjectKt.getOrNullString(this, memberName)

fun Map<String, String>.toJsonObject(): JsonObject = JsonObjectKt.toJsonObject(this)

/**
 * These property forms call the same helpers as the two functions above, so x.asIntOrNull and
 * x.asIntOrNull() always give the same result.
 */
val JsonElement.asIntOrNull: Int? get() = JsonElementKt.asIntOrNull(this)

val JsonElement.asStringOrNull: String? get() = JsonElementKt.asStringOrNull(this)

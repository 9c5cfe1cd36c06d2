@file:JvmName("ModelExtensions")

package com.norrarex.lib.io.model.yoyo

// Kotlin forms of the model helpers written in MaybeKt, ErrorExtraKt, RetailerSpaceExtKt and TermExtKt.

fun <T> someNullable(item: T?): Maybe<T> = MaybeKt.someNullable(item)

fun ErrorExtra.toAppUpdateError(): AppUpdateError? = ErrorExtraKt.toAppUpdateError(this)

val RetailerSpace.hasPoints: Boolean get() = RetailerSpaceExtKt.getHasPoints(this)

val RetailerSpace.hasStamps: Boolean get() = RetailerSpaceExtKt.getHasStamps(this)

val Term.isRetailerPrivacy: Boolean get() = TermExtKt.isRetailerPrivacy(this)

@file:JvmName("ModelExtensions")

package com.norrarex.lib.io.model.yoyo

// Kotlin forms of the model helpers written in MaybeKt, ErrorExtraKt, RetailerSpaceExtKt and TermExtKt.

fun <T> someNullable(item: T?): Maybe<T> = MaybeKt.someNullable(item)

fun ErrorExtra.toAppUpdateError(): AppUpdateError? = ErrorExtraKt.toAppUpdateError(this)

val RetailerSpace.hasPoints: Boolean get() = RetailerSpaceExtKt.getHasPoints(this)

val RetailerSpace.hasStamps: Boolean get() = RetailerSpaceExtKt.getHasStamps(this)

val Term.isRetailerPrivacy: Boolean get() = TermExtKt.isRetailerPrivacy(this)

/** The CREATOR that @Parcelize generates for T, which Kotlin source cannot name directly. */
@Suppress("UNCHECKED_CAST")
inline fun <reified T : android.os.Parcelable> parcelableCreator(): android.os.Parcelable.Creator<T> =
    T::class.java.getField("CREATOR").get(null) as android.os.Parcelable.Creator<T>

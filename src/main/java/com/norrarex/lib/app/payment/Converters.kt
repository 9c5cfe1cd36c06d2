@file:JvmName("Converters")

package com.norrarex.lib.app.payment

import java.util.Date

// Kotlin extension form of ConvertersKt.parseDateTime, as the push handler calls it.
fun String?.parseDateTime(): Date = ConvertersKt.parseDateTime(this)

/*
 * Small Kotlin extensions for styling SpannableStrings and deriving short text from strings.
 */
@file:JvmName("TextStyleUtils")

package com.norrarex.norrarex.utils

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import com.norrarex.norrarex.utils.context.getColorCompat
import java.util.Locale

/**
 * With EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the range is not covered by the span.
 */
fun SpannableString.setUnderline(start: Int, end: Int) = setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

/**
 * The color argument goes through getColorCompat before the span is made.
 */
fun SpannableString.setColor(context: Context, start: Int, end: Int, color: Int) = setSpan(ForegroundColorSpan(context.getColorCompat(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

/**
 * Removes only the space character. Tabs and other whitespace stay.
 */
fun String.removeSpaces() = replace(" ", "")

/**
 * "jo" becomes "JO" and "anna maria lee" becomes "AM". A single word such as "anna" gives "A".
 * With a double space, as in "anna  lee", the second part is empty, so the result is "A".
 */
fun String.getInitials(): String = when {
    length <= 2 -> toUpperCase(Locale.getDefault())
    else -> {
        val nameParts = split(" ")

        if (nameParts.size > 1) {
            nameParts[0].take(1).toUpperCase(Locale.getDefault()) + nameParts[1].take(1).toUpperCase(Locale.getDefault())
        } else {
            take(1).toUpperCase(Locale.getDefault())
        }
    }
}

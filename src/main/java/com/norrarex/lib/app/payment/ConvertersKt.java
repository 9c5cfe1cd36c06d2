/*
 * Static converters between raw values and Java types: a date-time string to Date, and a nullable
 * Boolean to and from an int code.
 */
package com.norrarex.lib.app.payment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class ConvertersKt {

    public static Date parseDateTime(String dateTime) throws ParseException {
        // The pattern has no zone part, so the text is read in the default time zone. A new
        // formatter is built on each call, so no SimpleDateFormat instance is shared between
        // threads.
        String simpleDateFormatString = "yyyy-MM-dd'T'HH:mm:ss";
        return new SimpleDateFormat(simpleDateFormatString, Locale.getDefault()).parse(dateTime);
    }

    // 0 maps to false, 1 to true, any other value to null.
    public static Boolean intToBoolean(int $this$intToBoolean) {
        return $this$intToBoolean == 0 ? Boolean.FALSE : $this$intToBoolean == 1 ? Boolean.TRUE : null;
    }

    // Inverse of intToBoolean; null maps to -1.
    public static int booleanToInt(Boolean $this$booleanToInt) {
        if (Intrinsics.areEqual($this$booleanToInt, true)) {
            return 1;
        } else {
            // Any non-null Boolean matches one branch, so -1 is returned only for null.
            return Intrinsics.areEqual($this$booleanToInt, false) ? 0 : -1;
        }
    }
}

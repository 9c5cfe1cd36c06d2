/*
 * Turns a count of milliseconds into clock-style text for display.
 */
package com.norrarex.norrarex.utils;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public final class DurationFormatKt {
    // Formats the minute and second part of a duration in milliseconds as mm:ss.
    public static final String formatDuration(long millis) {
        // Whole hours are taken out, so minutes stay within 0 to 59: 3,725,000 ms is 62 minutes,
        // minus 60, which gives 2.
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis));
        // For the same 3,725,000 ms this is 3725 minus 3720, which gives 5, so the text is "02:05"
        // and the hour does not appear.
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis));
        kotlin.jvm.internal.StringCompanionObject stringCompanion = kotlin.jvm.internal.StringCompanionObject.INSTANCE;
        Object[] args = {Long.valueOf(minutes), Long.valueOf(seconds)};
        String format = String.format("%02d:%02d", Arrays.copyOf(args, args.length));
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
        return format;
    }
}

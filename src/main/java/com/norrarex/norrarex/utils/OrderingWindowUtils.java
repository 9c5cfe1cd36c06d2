/*
 * Decides from hour and minute numbers whether ordering is blocked near an outlet's opening or
 * closing time, using safety margins in minutes. getOrderingUnavailableReason checks four rules in
 * priority order. Each rule is built from small integer helpers that compare times either within
 * the same hour or across one hour boundary. parseToCalendar turns a time string in a given format
 * into a Calendar, whose hour and minute feed those checks.
 */
package com.norrarex.norrarex.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class OrderingWindowUtils {
    private static final boolean isUnderOneHour(int $this$isUnderOneHour) {
        return $this$isUnderOneHour < 60;
    }

    private static final boolean isWithinTrailingMargin(int currentMinute, int closeMinute, int closeMargin) {
        // Minutes elapsed from a minute in the previous hour to now, compared strictly with the
        // margin; it is called with the opening minute. Example: open 9:50, margin 20, now 10:05
        // gives 5 + 60 - 50 = 15 < 20, so the time is still inside the margin.
        return (currentMinute + 60) - closeMinute < closeMargin;
    }

    private static final boolean isWithinLeadingMargin(int $this$isWithinLeadingMargin, int openMinute, int openMargin) {
        // Minutes left until a minute in the next hour, compared inclusively with the margin.
        // Example: close 18:10, margin 20, now 17:55 gives 5 + 10 = 15 <= 20.
        return (60 - $this$isWithinLeadingMargin) + openMinute <= openMargin;
    }

    private static final boolean isInClosingLeadWindow(int currentMinute, int closeMinute, int closeMargin) {
        // Start of the 15-minute last-orders band when closing falls in the next hour. Example:
        // close 18:10, margin 10 gives 10 + 60 - 10 - 15 = 45, so the band starts at 17:45.
        return currentMinute >= (((closeMinute + 60) - closeMargin) - 15);
    }

    private static final boolean isInOpeningLeadWindow(int currentMinute, int openMinute, int openMargin) {
        // The same band when closing falls in the current hour; it is called with the closing
        // minute. Example: close 18:30, margin 10 gives 30 - 15 - 10 = 5, so the band starts at
        // 18:05.
        return currentMinute >= (openMinute - 15) - openMargin;
    }

    private static final boolean negate(boolean $this$negate) {
        return !$this$negate;
    }

    private static final boolean isGreaterThan(int $this$isGreaterThan, int another) {
        return $this$isGreaterThan > another;
    }

    private static final boolean isBeforeWithMargin(int $this$isBeforeWithMargin, int another, int margin) {
        return $this$isBeforeWithMargin < (another - margin);
    }

    private static final boolean isWithinMinutes(int $this$isWithinMinutes, int another, int margin) {
        return ($this$isWithinMinutes - another) < margin;
    }

    private static final boolean isEqualTo(int $this$isEqualTo, int another) {
        return $this$isEqualTo == another;
    }

    private static final boolean isOneAfter(int $this$isOneAfter, int another) {
        return ($this$isOneAfter + 1) == another;
    }

    private static final boolean isOneBefore(int $this$isOneBefore, int another) {
        return ($this$isOneBefore - 1) == another;
    }


    /**
     * Returns the first reason that applies, checked in this order: opening margin, closing
     * margin, closed now, last orders; if none applies it returns the empty string. The order
     * matters, because a time in the hour before closing can meet both the closing-margin and
     * last-orders rules, and the closing reason wins. The margins are not range-checked.
     */
    public static final String getOrderingUnavailableReason(int currentHour, int currentMinute, int openHour, int openMinute, int closeHour, int closeMinute, int openMargin, int closeMargin, boolean openNow) {
        if (isOpeningOrderingBlocked(currentHour, currentMinute, openHour, openMinute, openMargin))
            return "OPENING_ORDERING_UNAVAILABLE";
        else if (isClosingOrderingBlocked(currentHour, currentMinute, closeHour, closeMinute, closeMargin))
            return "CLOSING_ORDERING_UNAVAILABLE";
        else if (negate(openNow))
            return "CLOSING_ORDERING";
        else if (isLastOrdersBlocked(closeHour, closeMinute, currentHour, currentMinute, closeMargin))
            return "LAST_ORDERS_ORDERING";
        else
            return "";
    }

    public static final boolean isOpeningOrderingBlocked(int currentHour, int currentMinute, int openHour, int openMinute, int openMargin) {
        // Blocked during the first openMargin minutes after opening: either in the same hour, with
        // the minute strictly after the opening minute, or in the next hour via the
        // trailing-margin helper. Example: open 9:00, margin 15, now 9:10 gives 10 < 15 and 10 >
        // 0, so it is blocked; at 9:00 itself it is not blocked.
        return (isEqualTo(openHour, currentHour) && isWithinMinutes(currentMinute, openMinute, openMargin) && isGreaterThan(currentMinute, openMinute))
                || (isOneAfter(openHour, currentHour) && isWithinTrailingMargin(currentMinute, openMinute, openMargin));
    }

    public static final boolean isClosingOrderingBlocked(int currentHour, int currentMinute, int closeHour, int closeMinute, int closeMargin) {
        // Blocked during the last closeMargin minutes before closing. The count is inclusive when
        // closing is in the next hour and strict when it is in the same hour. Example: close
        // 18:30, margin 20, now 18:10 gives 20, which is not < 20, so it is not blocked.
        return (isOneBefore(closeHour, currentHour) && isWithinLeadingMargin(currentMinute, closeMinute, closeMargin))
                || (isWithinMinutes(closeMinute, currentMinute, closeMargin) && isEqualTo(closeHour, currentHour) && isGreaterThan(closeMinute, currentMinute));
    }

    private static final boolean isLastOrdersBlocked(int closeHour, int closeMinute, int currentHour, int currentMinute, int closeMargin) {
        // The parameters start with the closing time, unlike the public checks. The band covers
        // the 15 minutes before closeMinute - closeMargin and ends just before that minute.
        return (isOneBefore(closeHour, currentHour) && isInClosingLeadWindow(currentMinute, closeMinute, closeMargin) && isUnderOneHour(currentMinute))
                || (isEqualTo(closeHour, currentHour) && isInOpeningLeadWindow(currentMinute, closeMinute, closeMargin) && isBeforeWithMargin(currentMinute, closeMinute, closeMargin));
    }

    public static final Calendar parseToCalendar(String time, SimpleDateFormat format) {
        try {
            Intrinsics.checkParameterIsNotNull(time, "time");
            Intrinsics.checkParameterIsNotNull(format, "format");
            // The calendar starts at the current time, but setTime overwrites it with the parsed
            // instant, so only the fields taken from the text carry meaning.
            Calendar calendar = Calendar.getInstance();
            Date date = format.parse(time);
            Intrinsics.checkExpressionValueIsNotNull(calendar, "calendar");
            calendar.setTime(date);
            return calendar;
        } catch (Throwable throwable) {
            // Any failure propagates unchanged and unwrapped, including a ParseException from
            // parse or a null-argument failure.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions such as ParseException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is not checked at run time, so the original throwable is thrown as it is.
        // The declared return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}

/*
 * Decides whether a card's expiry month and year have passed, or fall within the month before
 * expiry, relative to a reference date. Month and year arrive as ints or strings; int forms are
 * converted to strings and all paths end in the string version. Values are checked to be numeric,
 * the month is zero-padded, and the pair is parsed strictly as "MM/yyyy" into a Calendar for
 * comparison. Non-numeric or missing input counts as both expired and about to expire.
 */
package com.norrarex.norrarex.addcard;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CardExpiry {
    /**
     * Pads a month of at most one character with a leading zero: "3" becomes "03" and "" becomes
     * "0". Longer strings are returned unchanged.
     */
    public static final String appendCardMonth(String receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$this$appendCardMonth");
        if (receiver.length() <= 1) {
            receiver = "0" + receiver;
        }
        return receiver;
    }

    public static final String padMonth(String month) {
        return appendCardMonth(month);
    }

    /**
     * Call forms for the numeric month and year that PaymentCard holds.
     */
    public static final boolean isExpired(int month, int year) {
        return isCardExpired(String.valueOf(month), String.valueOf(year), new Date());
    }

    public static final boolean isExpired(int month, int year, Date date) {
        return isCardExpired(String.valueOf(month), String.valueOf(year), date);
    }

    public static final boolean isCardExpired(Integer month, Integer year, Date date) {
        return isCardExpired(month == null ? null : month.toString(), year == null ? null : year.toString(), date);
    }

    /**
     * Passes the mask on, so the same omitted-date bit swaps in the current date.
     */
    public static boolean isExpired$default(int month, int year, Date date, int mask, Object marker) {
        return isCardExpired(String.valueOf(month), String.valueOf(year), date, mask, marker);
    }

    // Bit 4 of the mask marks the date as omitted, so the current date is used.
    public static boolean isCardExpired(String month, String year, Date date, int mask, Object marker) {
        if ((mask & 4) != 0) {
            date = new Date();
        }
        return isCardExpired(month, year, date);
    }

    /**
     * Moves the parsed first-of-month to the last day of that month at 00:00. For example, 02/2024
     * becomes 29 Feb 2024 00:00, so a reference time of 29 Feb 10:00 is already after it and
     * counts as expired.
     */
    public static final boolean isCardExpired(String month, String year, Date appOpenedDate) {
        boolean result = true;
        if (hasNumericMonthAndYear(month, year)) {
            Calendar calendar = parseExpiryCalendar(month, year);
            calendar.set(5, calendar.getActualMaximum(5));
            if (!calendar.getTime().before(appOpenedDate)) {
                result = false;
            }
        }
        return result;
    }

    // True from one month before the expiry month until the card expires, and for unparseable input.
    public static final boolean isCardAboutToExpire(String month, String year, Date appOpenedDate) {
        Intrinsics.checkParameterIsNotNull(appOpenedDate, "appOpenedDate");
        if (hasNumericMonthAndYear(month, year)) {
            Calendar calendar = parseExpiryCalendar(month, year);
            // Steps back one month from the first of the expiry month. For 03/2025 that is 1 Feb
            // 2025 00:00, and the card is about to expire once the reference date reaches that
            // point and the card is not yet expired.
            calendar.add(2, -1);
            if (!isOnOrBefore(calendar, appOpenedDate) || isCardExpired(month, year, appOpenedDate)) {
                return false;
            }
            return true;
        }
        return true;
    }

    /**
     * Both values must be non-null and give a non-null StringsKt.a result. Otherwise the callers treat the
     * card as expired or about to expire.
     */
    private static final boolean hasNumericMonthAndYear(String month, String year) {
        // Only checks that both values parse as integers; range is left to the strict parse.
        if (month != null) {
            if (StringsKt.toIntOrNull(month) != null) {
                if (year != null) {
                    return StringsKt.toIntOrNull(year) != null;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    private static final Calendar parseExpiryCalendar(String month, String year) {
        try {
            // Strict parsing rejects months like "13" or "-1". The ParseException is rethrown
            // unchecked, so callers get an exception rather than a boolean.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/yyyy", Locale.getDefault());
            simpleDateFormat.setLenient(false);
            Date parse = simpleDateFormat.parse((month != null ? appendCardMonth(month) : null) + '/' + year);
            Calendar calendar = Calendar.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(calendar, "calendarDate");
            calendar.setTime(parse);
            return calendar;
        } catch (ParseException e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Inclusive: equal instants count as on-or-before.
     */
    private static final boolean isOnOrBefore(Calendar calendar, Date date) {
        return Intrinsics.areEqual(calendar.getTime(), date) || calendar.getTime().before(date);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original checked exception propagates
        // unchanged. The RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}

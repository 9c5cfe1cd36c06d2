package com.norrarex.lib.io.webservice.gson.adapters;

import java.util.Date;

import kotlin.text.StringsKt;

import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.ZonedDateTime;

public final class InstantDateUtils {

    public static final InstantDateUtils instance = new InstantDateUtils();

    private InstantDateUtils() {
    }

    /**
     * The formatter is chosen by the text: "Z" is checked before a "+" or "-" offset, and a string with neither is
     * read with g in UTC.
     */
    public final Date parseDate(String dateString) {
        DateTimeFormatter formatter;

        if (StringsKt.contains(dateString, "Z", false)) {
            formatter = DateTimeFormatter.ISO_ZONED_DATE_TIME;
        } else if (StringsKt.contains(dateString, "+", false)
                || dateString.lastIndexOf('-') > dateString.indexOf(':')) {
            formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME;
        } else {
            formatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME.withZone(ZoneId.of("UTC"));
        }

        Instant instant;
        // a date and time separated by a space is read with 'T' in its place
        if (StringsKt.contains(dateString, " ", false) && !StringsKt.contains(dateString, "T", false)) {
            instant = ZonedDateTime.parse(StringsKt.replace(dateString, " ", "T", false), formatter).toInstant();
        } else {
            instant = ZonedDateTime.parse(dateString, formatter).toInstant();
        }

        Date date = DateTimeUtils.toDate(instant);
        return date;
    }

    public final String formatDate(Date date) {
        // Gives ISO-8601 in UTC with a trailing "Z", which parseDate reads through its "Z" branch.
        String formatted = DateTimeUtils.toInstant(date).toString();
        return formatted;
    }
}

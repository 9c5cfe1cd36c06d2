package com.norrarex.lib.io.webservice;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The date-time text the API exchanges: ISO-8601 to the second, in UTC, written with a "Z"
 * (for example 2024-01-01T09:30:00Z); parsing also takes a numeric offset such as +01:00.
 */
public final class ApiDateFormat {
    public static final Companion Companion = new Companion();

    private ApiDateFormat() {
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * A new formatter on each call, since SimpleDateFormat must not be shared between threads.
         */
        public final DateFormat getFormatter() {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US);
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            return formatter;
        }
    }
}

/*
 * Reads a JSON string into a Date with the formatter supplied by ApiDateFormat. It returns null
 * for JSON null and for text the formatter rejects, after logging the failure. deserialize and
 * deserializeDate only forward to parseDate and ignore their type and context arguments.
 */
package com.norrarex.lib.io.webservice.gson.adapters;


import com.norrarex.lib.io.webservice.ApiDateFormat;
import android.util.Log;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.norrarex.lib.io.webservice.ApiClient;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.Date;

/**
 * A single shared instance; dates are parsed with ApiDateFormat's formatter.
 */
public final class DateDeserializer implements JsonDeserializer<Date> {

    public static final DateDeserializer instance = new DateDeserializer();

    private DateDeserializer() {
    }

    @Override
    public Date deserialize(JsonElement element, Type arg1,
                            JsonDeserializationContext arg2)
            throws JsonParseException {
        return deserializeDate(element, arg1, arg2);
    }

    public Date deserializeDate(JsonElement element, Type arg1,
                                JsonDeserializationContext arg2)
            throws JsonParseException {
        return parseDate(element);
    }

    /**
     * The element must be non-null because asStringOrNull is called before the try block; a
     * JSON-null element yields a null string and so a null Date without touching the formatter.
     */
    public final Date parseDate(JsonElement element) throws JsonParseException {
        String dateStr;

        dateStr = JsonElementKt.asStringOrNull(element);
        try {
            if (dateStr == null) return null;
            // parse() may throw ParseException without declaring it
            if (false) {
                throw (ParseException) null;
            }
            return ApiDateFormat.Companion.getFormatter().parse(dateStr);
        } catch (NullPointerException exception) {
            Log.e("DateDeserializer", "Failed to parse null date:", exception);
        } catch (ParseException exception) {
            Log.e("DateDeserializer", "ParseException: " + exception.getStackTrace());
        }

        return null;
    }
}

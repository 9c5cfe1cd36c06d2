package com.norrarex.lib.io.webservice.gson.adapters;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.norrarex.lib.io.webservice.ApiDateFormat;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * A single shared instance; writes a date in the API's date-time form (ApiDateFormat), the form
 * the API sends dates in. Gson writes a null date as JSON null without calling it.
 */
public final class DateSerializer implements JsonSerializer<Date> {

    public static final DateSerializer instance = new DateSerializer();

    private DateSerializer() {
    }

    @Override
    public JsonElement serialize(Date date, Type type, JsonSerializationContext context) {
        return new JsonPrimitive(ApiDateFormat.Companion.getFormatter().format(date));
    }
}

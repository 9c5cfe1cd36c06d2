/*
 * Null-tolerant readers for a Gson element: a JSON null gives null, and anything else goes through
 * getAsInt or getAsString; the element itself must not be Java null.
 */
package com.norrarex.lib.io.webservice.gson.adapters;

import com.google.gson.JsonElement;

public final class JsonElementKt {

    public static final Integer asIntOrNull(JsonElement asIntOrNull) {
        return !asIntOrNull.isJsonNull() ? Integer.valueOf(asIntOrNull.getAsInt()) : null;
    }

    public static final String asStringOrNull(JsonElement element) {
        return !element.isJsonNull() ? element.getAsString() : null;
    }
}

/*
 * Writes a SimpleArrayMap as a JSON object with one member per entry. Each member is named by the
 * key's toString, and each value is serialized through Gson's context.
 */
package com.norrarex.lib.io.webservice.gson.adapters;

import androidx.collection.SimpleArrayMap;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SimpleArrayMapJsonSerializer implements JsonSerializer<SimpleArrayMap<Object, Object>> {
    public static final Companion companion = new Companion(null);
    /**
     * Type token for SimpleArrayMap<Object, Object>, the generic type this serializer handles.
     */
    public static final Type mapType = new TypeToken<SimpleArrayMap<Object, Object>>() {}.getType();

    @Override
    public JsonElement serialize(SimpleArrayMap<Object, Object> src, Type typeOfSrc, JsonSerializationContext context) {
        return serializeMap(src, typeOfSrc, context);
    }

    public JsonElement serializeMap(SimpleArrayMap<Object, Object> src, Type typeOfSrc, JsonSerializationContext context) {
        if (src == null) return null;

        JsonObject json = new JsonObject();
        // srcSize holds the last index, not the count: for three entries it is 2, so the loop
        // visits 0, 1 and 2 and stops after i == 2; for an empty map it is -1, the loop is
        // skipped, and the result is {}.
        int srcSize = src.size() - 1;

        int i = 0;
        if (0 <= srcSize) {
            while (true) {
                Object key = src.keyAt(i);
                Object value = src.valueAt(i);
                // Keys with the same toString share one member, so a later entry replaces an
                // earlier one; keys 1 and "1" both write member "1".
                json.add(key.toString(), context.serialize(value));
                if (i == srcSize)
                    break;
                ++i;
            }
        }

        return json;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}

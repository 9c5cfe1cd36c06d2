/*
 * Helpers for reading optional members of a Gson object and for building an object from a string
 * map.
 */
package com.norrarex.lib.io.webservice.gson.adapters;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

public final class JsonObjectKt {

    public static final JsonObject getAsJsonObjectOrNull(JsonObject json,
                                                         String memberName) {
        JsonElement element = json.get(memberName);
        // Only a member holding JSON null becomes null here; any other member, present or absent,
        // goes through getAsJsonObject.
        return element != null && element.isJsonNull() ? null : json.getAsJsonObject(memberName);
    }

    public static final JsonArray getAsJsonArrayOrNull(JsonObject json,
                                                       String memberName) {
        JsonElement element = json.get(memberName);
        return element != null && element.isJsonNull() ? null : json.getAsJsonArray(memberName);
    }

    public static final JsonElement getOrNull(JsonObject json, String memberName) {
        // Returns the member element as it is, or null when the member is absent; a member holding
        // JSON null comes back as a JsonNull element, not as null.
        return json.get(memberName) != null ? json.get(memberName) : null;
    }

    public static final String getOrNullString(JsonObject json,
                                               String memberName) {
        JsonElement element = getOrNull(json, memberName);
        // Only an absent member gives null; a JSON-null member is still passed to getAsString.
        return element != null ? element.getAsString() : null;
    }

    public static final JsonObject toJsonObject(Map<String, String> data) {
        // The map goes through Gson text and back to a tree, so each value becomes a JSON string
        // member and an empty map gives an empty object; for example {"a":"1"} yields an object
        // whose member a is the string "1".
        JsonElement element = (new JsonParser()).parse((new Gson()).toJson(data));
        JsonObject jsonObject = element.getAsJsonObject();
        return jsonObject;
    }
}

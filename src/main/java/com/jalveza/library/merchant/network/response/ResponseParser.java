/*
 * Shared helper for JSON response parsers.
 */
package com.jalveza.library.merchant.network.response;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public abstract class ResponseParser {

    protected String readString(JsonObject obj, String memberName) {
        // A member missing from the object yields null instead of an exception.
        JsonElement member = obj.get(memberName);
        return (member != null) ? member.getAsString() : null;
    }

}

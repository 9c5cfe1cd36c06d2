/*
 * Gson type token for RetailerSpace, used by stringToRetailerSpace to parse stored JSON.
 */
package com.norrarex.lib.io.database.discoverDatabase;

import com.google.gson.reflect.TypeToken;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;

public final class RetailerSpaceDeserializeToken extends TypeToken<RetailerSpace> {
    RetailerSpaceDeserializeToken() {
    }
}

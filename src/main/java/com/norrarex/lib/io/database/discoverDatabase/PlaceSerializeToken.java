/*
 * Gson type token for Place that placeToString passes so Gson writes through the Place adapter.
 */
package com.norrarex.lib.io.database.discoverDatabase;

import com.google.android.libraries.places.api.model.Place;
import com.google.gson.reflect.TypeToken;

public final class PlaceSerializeToken extends TypeToken<Place> {
    PlaceSerializeToken() {
    }
}

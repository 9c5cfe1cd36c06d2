/*
 * Gson type token for Place that stringToPlace passes to Gson when it reads stored JSON.
 */
package com.norrarex.lib.io.database.discoverDatabase;

import com.google.android.libraries.places.api.model.Place;
import com.google.gson.reflect.TypeToken;

public final class PlaceDeserializeToken extends TypeToken<Place> {
    PlaceDeserializeToken() {
    }
}

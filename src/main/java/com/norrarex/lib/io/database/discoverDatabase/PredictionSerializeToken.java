/*
 * Gson type token for AutocompletePrediction that predictionToString passes so Gson writes through
 * the registered adapter.
 */
package com.norrarex.lib.io.database.discoverDatabase;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.gson.reflect.TypeToken;

public final class PredictionSerializeToken extends TypeToken<AutocompletePrediction> {
    PredictionSerializeToken() {
    }
}

/*
 * Converts the values stored in the discovery tables to and from column types: Date to epoch
 * milliseconds, and model objects to JSON text through Gson. RetailerSpace uses a default Gson.
 * Place and AutocompletePrediction use a Gson with custom adapters that is built anew on every
 * call.
 */
package com.norrarex.lib.io.database.discoverDatabase;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.model.yoyo.serializer.AutocompletePredictionDeserializer;
import com.norrarex.lib.io.model.yoyo.serializer.AutocompletePredictionSerializer;
import com.norrarex.lib.io.model.yoyo.serializer.PlaceDeserializer;
import com.norrarex.lib.io.model.yoyo.serializer.PlaceSerializer;

import java.lang.reflect.Type;
import java.util.Date;

public final class DiscoverTypeConverters {

    /**
     * Null passes through as null. Otherwise 1000L becomes a Date one second after the epoch, and
     * dateToLong turns that Date back into 1000L.
     */
    public final Date toDate(Long timestamp) {
        return timestamp != null ? new Date(timestamp) : null;
    }

    public final Long dateToLong(Date date) {
        return date != null ? date.getTime() : null;
    }

    public final String retailerSpaceToString(RetailerSpace retailerSpace) {
        // The type token resolves to RetailerSpace, so Gson writes it with its default reflective
        // field handling.
        Type retailerSpaceType = (new RetailerSpaceSerializeToken()).getType();
        Gson gson = new Gson();
        return gson.toJson(retailerSpace, retailerSpaceType);
    }

    public final RetailerSpace stringToRetailerSpace(String retailerSpaceString) {
        // Gson returns null for null or empty input rather than throwing, and throws
        // JsonSyntaxException for malformed JSON.
        Type retailerSpaceType = (new RetailerSpaceDeserializeToken()).getType();
        Gson gson = new Gson();
        return gson.fromJson(retailerSpaceString, retailerSpaceType);
    }

    // Gson with the custom adapters for the Places SDK model types.
    private final Gson buildGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // registerTypeAdapter matches only the exact registered type. The conversion methods
        // therefore pass the Place or AutocompletePrediction type explicitly instead of letting
        // Gson use the object's runtime class.
        gsonBuilder.registerTypeAdapter(Place.class, new PlaceSerializer());
        gsonBuilder.registerTypeAdapter(Place.class, new PlaceDeserializer());
        gsonBuilder.registerTypeAdapter(AutocompletePrediction.class, new AutocompletePredictionSerializer());
        gsonBuilder.registerTypeAdapter(AutocompletePrediction.class, new AutocompletePredictionDeserializer());
        return gsonBuilder.create();
    }

    public final String placeToString(Place place) {
        Type placeSerializeType = (new PlaceSerializeToken()).getType();
        // Each call builds a new Gson with all four adapters.
        return buildGson().toJson(place, placeSerializeType);
    }

    public final Place stringToPlace(String placeString) {
        Type placeSerializeType = (new PlaceDeserializeToken()).getType();
        return buildGson().fromJson(placeString, placeSerializeType);
    }

    public final String predictionToString(AutocompletePrediction autocompletePrediction) {
        Type predictionSerializeType = (new PredictionSerializeToken()).getType();
        return buildGson().toJson(autocompletePrediction, predictionSerializeType);
    }

    public final AutocompletePrediction stringToPrediction(String predictionString) {
        Type predictionSerializeType = (new PredictionDeserializeToken()).getType();
        return buildGson().fromJson(predictionString, predictionSerializeType);
    }
}

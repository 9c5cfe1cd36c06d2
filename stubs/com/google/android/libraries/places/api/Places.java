// Stand-in for the Google Places SDK's Places entry point: no Google server; the client answers
// autocomplete and fetch-place from the places this stand-in was given with addPlace.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.List;

public final class Places {

    private static final List<Place> PLACES = new ArrayList<>();
    private static String apiKey;

    private Places() {
    }

    public static synchronized void initialize(Context context, String key) {
        apiKey = key;
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }

    /** As in the SDK, a client can only be made after initialize. */
    public static synchronized PlacesClient createClient(Context context) {
        if (!isInitialized()) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new PlacesClient();
    }

    /** Gives the stand-in a place to answer with; a place with the same id is replaced. */
    public static synchronized void addPlace(Place place) {
        removePlace(place.getId());
        PLACES.add(place);
    }

    private static void removePlace(String id) {
        for (int i = PLACES.size() - 1; i >= 0; i--) {
            if (PLACES.get(i).getId() != null && PLACES.get(i).getId().equals(id)) {
                PLACES.remove(i);
            }
        }
    }

    /** A copy of the places given so far, in the order they were given. */
    public static synchronized List<Place> getPlaces() {
        return new ArrayList<>(PLACES);
    }
}

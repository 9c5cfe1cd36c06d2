/*
 * Place lookup contract: searchPlaces gives autocomplete predictions for a query as a Single, and
 * fetchPlace resolves one place id as a Single, while fetchLastLocation returns nothing and
 * setListener takes a LocationUpdateListener.
 */
package com.norrarex.norrarex.services;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.norrarex.norrarex.discover.nearby.LocationUpdateListener;

import java.util.List;

public interface PlacesApi {
    io.reactivex.Single<List<AutocompletePrediction>> searchPlaces(String query);

    io.reactivex.Single<Place> fetchPlace(String placeId);

    void setListener(LocationUpdateListener listener);

    void fetchLastLocation();
}

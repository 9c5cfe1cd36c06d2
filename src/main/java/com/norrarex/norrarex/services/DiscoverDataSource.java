/*
 * Declares the reactive contract for storing and reading discovered places and retailers. The add
 * methods return a Completable for a single insert, and the get methods return a Single carrying
 * the stored list.
 */
package com.norrarex.norrarex.services;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.norrarex.lib.io.model.yoyo.PlaceDiscover;
import com.norrarex.lib.io.model.yoyo.RetailerDiscover;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface DiscoverDataSource {
	Completable addPlace(Place place, AutocompletePrediction autocompletePrediction);

	Completable addRetailer(RetailerSpace retailerSpace);

	Single<List<PlaceDiscover>> getPlaces();

	Single<List<RetailerDiscover>> getRetailers();
}

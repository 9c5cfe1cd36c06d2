/*
 * Gives the app place search, place details and the device's last location on top of Google Places
 * and the fused location provider. setListener must be called first: it initializes Places,
 * creates the client and stores the listener, and searchPlaces and fetchPlace read that client
 * when subscribed, emitting an IllegalStateException if it is still null. Those two wrap each
 * Places task in a Single whose success and failure listeners forward the result or exception to
 * the emitter. fetchLastLocation reports to whatever listener is set when the location arrives.
 */
package com.norrarex.norrarex.services;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.norrarex.norrarex.app.config.AppConfig;
import com.norrarex.norrarex.discover.nearby.LocationUpdateListener;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import kotlin.collections.CollectionsKt;

public final class PlacesLocationService implements PlacesApi {
    private final Context context;
    private LocationUpdateListener listener;
    private PlacesClient placesClient;

    @Override
    public void setListener(LocationUpdateListener locationListener) {
        // Every call re-initializes Places with the configured token and replaces the client, so
        // any Single subscribed afterwards uses the new one.
        Places.initialize(this.context, AppConfig.companion.getQuaternaryToken());
        this.listener = locationListener;
        this.placesClient = Places.createClient(this.context);
    }

    @Override
    public Single<List<AutocompletePrediction>> searchPlaces(String searchText) {
        // Single.create defers the request until subscription, so each subscriber starts its own
        // autocomplete request with the query captured here.
        Single<List<AutocompletePrediction>> single = Single.create(new SingleOnSubscribe<List<AutocompletePrediction>>() {
            @Override
            public final void subscribe(SingleEmitter<List<AutocompletePrediction>> subscriber) {
                FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder().setQuery(searchText)
                        .build();
                PlacesClient client = PlacesLocationService.this.placesClient;
                if (client != null) {
                    Task<FindAutocompletePredictionsResponse> task = client.findAutocompletePredictions(request);
                    if (task != null) {
                        // The success listener emits the prediction list and the failure listener
                        // emits the exception, so the Single ends with either the list or the
                        // error.
                        Task<FindAutocompletePredictionsResponse> successTask = task.addOnSuccessListener(new AutocompleteSuccessListener<>(subscriber));
                        if (successTask != null) {
                            // addOnSuccessListener returns the same task, so the failure listener
                            // is attached to the original request.
                            successTask.addOnFailureListener(new AutocompleteFailureListener(subscriber));
                        }
                    }
                } else {
                    // Reached when setListener has not run yet; the error goes to the subscriber
                    // rather than being thrown from subscribe.
                    subscriber.onError(new IllegalStateException("Places client not initialized"));
                }
            }
        });
        return single;
    }

    @Override
    public Single<Place> fetchPlace(String placeId) {
        Single<Place> single = Single.create(new SingleOnSubscribe<Place>() {
            @Override
            public final void subscribe(SingleEmitter<Place> subscriber) {
                // Only ID, LAT_LNG and NAME are requested, so other fields of the returned Place
                // are not filled in.
                FetchPlaceRequest request = FetchPlaceRequest.builder(placeId,
                        CollectionsKt.listOf(Place.Field.ID, Place.Field.LAT_LNG, Place.Field.NAME)).build();
                PlacesClient client = PlacesLocationService.this.placesClient;
                if (client != null) {
                    Task<FetchPlaceResponse> task = client.fetchPlace(request);
                    if (task != null) {
                        Task<FetchPlaceResponse> successTask = task.addOnSuccessListener(new FetchPlaceSuccessListener<>(subscriber));
                        if (successTask != null) {
                            successTask.addOnFailureListener(new FetchPlaceFailureListener(subscriber));
                        }
                    }
                } else {
                    subscriber.onError(new IllegalStateException("Places client not initialized"));
                }
            }
        });
        return single;
    }

    @Override
    @SuppressLint({"MissingPermission"})
    public void fetchLastLocation() {
        FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this.context);
        // Only success is handled here, and getLastLocation can succeed with a null Location when
        // none is known; that null is passed on to the listener as it is.
        fusedLocationProviderClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
            public final void handleLocation(Location location) {
                LocationUpdateListener currentListener = PlacesLocationService.this.listener;
                // The listener is read when the location arrives, not when fetchLastLocation was
                // called, so a listener set in between still gets it; with none set the location
                // is dropped.
                if (currentListener != null) {
                    currentListener.updateLocation(location);
                }
            }

            @Override
            public void onSuccess(Location location) {
                handleLocation(location);
            }
        });
    }

    @Inject
    public PlacesLocationService(Context context) {
        this.context = context;
    }
}

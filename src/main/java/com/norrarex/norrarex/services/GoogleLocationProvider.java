/*
 * Bridges a Google Play services location client and a GoogleMap's camera callbacks into RxJava
 * subjects. connect() builds a client with this object as its callbacks, so onConnected emits true
 * on the connection subject and onConnectionFailed ends that subject with an error. Once the
 * client is connected, requestLocationUpdates registers this object as the listener, so
 * onLocationChanged pushes each non-null fix into the location subject. observeCameraIdle hooks a
 * map so that a gesture-started move followed by an idle emits true. Update requests,
 * last-location reads and stop calls all use the client stored by the latest connect(), which is
 * null before the first call.
 */
package com.norrarex.norrarex.services;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

public final class GoogleLocationProvider
        implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
                   com.google.android.gms.location.LocationListener, GoogleMap.OnCameraIdleListener,
                   GoogleMap.OnCameraMoveStartedListener,
                   LocationProvider {
    private final Context context;
    private GoogleApiClient                  apiClient;
    /**
     * A BehaviorSubject replays the most recent location to each new subscriber.
     */
    private BehaviorSubject<Location>        locationSubject;
    private BehaviorSubject<Boolean>         cameraIdleSubject;
    /**
     * Set when a gesture starts a move and cleared when the matching idle emits, so idles after
     * programmatic moves are filtered out.
     */
    private boolean                          cameraMoving;
    /**
     * A PublishSubject emits only to current subscribers, so a subscriber arriving after
     * onConnected misses the true; isConnected() covers that case.
     */
    private PublishSubject<Boolean>          connectionSubject;

    @Inject
    public GoogleLocationProvider(Context context) {
        this.context = context;
        this.locationSubject = BehaviorSubject.create();
        this.cameraIdleSubject = BehaviorSubject.create();
        this.connectionSubject = PublishSubject.create();
    }

    @Override
    public BehaviorSubject<Location> getLocationSubject() {
        return this.locationSubject;
    }

    @Override
    public PublishSubject<Boolean> connect() {
        // Each call builds and connects a new client and replaces the stored reference, and returns
        // the same connection subject until a failure has ended it.
        if (this.connectionSubject.hasThrowable()) {
            this.connectionSubject = PublishSubject.create();
        }
        this.apiClient = new GoogleApiClient.Builder(this.context)
                .addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API).build();
        GoogleApiClient client = this.apiClient;
        if (client != null) {
            client.connect();
        }

        return this.connectionSubject;
    }

    @Override
    public BehaviorSubject<Boolean> observeCameraIdle(GoogleMap googleMap) {
        // These setters replace any camera listeners the map already had, and every map passed in
        // shares the one idle subject.
        googleMap.setOnCameraIdleListener(this);
        googleMap.setOnCameraMoveStartedListener(this);
        return this.cameraIdleSubject;
    }

    @Override
    public GoogleApiClient getApiClient() {
        return this.apiClient;
    }

    @Override
    public void onConnected(Bundle bundle) {
        this.connectionSubject.onNext(Boolean.valueOf(true));
    }

    @Override
    public void onCameraMoveStarted(int i) {
        // 1 == REASON_GESTURE: only user-driven camera moves count
        if (i == 1) {
            this.cameraMoving = true;
        }

    }

    @Override
    public void onCameraIdle() {
        // Example: a gesture move (reason 1) then an idle emits true once and clears the flag,
        // while an animated move then an idle emits nothing.
        if (this.cameraMoving) {
            this.cameraIdleSubject.onNext(Boolean.valueOf(true));
            this.cameraMoving = false;
        }

    }

    @Override
    public void onLocationChanged(Location location) {
        // RxJava subjects reject null values, so a null fix is dropped rather than passed to
        // onNext.
        if (location != null) {
            this.locationSubject.onNext(location);
        }

    }

    @Override
    public void onConnectionSuspended(int i) {
        // A suspension is only logged; the connection subject gets no event, so its subscribers
        // keep waiting.
        Log.w("MapsHelper", "Connection Suspended");
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.w("MapsService", "Connection Failed");
        // onError ends the subject for good, so the next connect() call replaces it with a new
        // subject.
        this.connectionSubject.onError(new Throwable(connectionResult.getErrorMessage()));
    }

    @Override
    public void requestLocationUpdates(LocationRequest locationRequest) {
        // Passing this object as the listener routes every update to onLocationChanged and from
        // there into the location subject.
        LocationServices.FusedLocationApi.requestLocationUpdates(this.apiClient, locationRequest,
                this);
    }

    @Override
    public boolean isConnected() {
        GoogleApiClient client = this.apiClient;
        // Returns false when connect() has never been called.
        return client != null ? client.isConnected() : false;
    }

    @Override
    public Location getLastLocation() {
        // The fused API may return null when no location is known yet, so callers must handle
        // null.
        return LocationServices.FusedLocationApi.getLastLocation(this.apiClient);
    }

    @Override
    public void stopLocationUpdates() {
        GoogleApiClient client = this.apiClient;
        if (client != null) {
            // Removal happens only on a connected client; otherwise the call does nothing.
            if (client.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(this.apiClient,
                        this);
            }
        }

    }
}

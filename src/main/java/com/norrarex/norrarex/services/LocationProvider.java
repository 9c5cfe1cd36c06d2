/*
 * Contract for a location source built on a Play services client: connect() gives a subject that
 * signals the connection, after which update requests, last-location reads and stop calls go
 * through that client, while map camera idles arrive on their own subject.
 */
package com.norrarex.norrarex.services;

import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.GoogleMap;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

public interface LocationProvider {
    BehaviorSubject<Location> getLocationSubject();

    BehaviorSubject<Boolean> observeCameraIdle(GoogleMap googleMap);

    void requestLocationUpdates(LocationRequest locationRequest);

    GoogleApiClient getApiClient();

    boolean isConnected();

    PublishSubject<Boolean> connect();

    Location getLastLocation();

    void stopLocationUpdates();
}

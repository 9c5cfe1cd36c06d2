/*
 * Reports the device country as a stream of YoyoLocation values. The stream starts with the
 * country of the configured locale, then adds country codes reverse-geocoded from the last known
 * fused location and from periodic high-accuracy updates. observeCountry builds the request and
 * starts two background subscriptions that push geocoded results into two PublishSubjects, which
 * the returned stream merges. Both location sources emit nothing when fine location permission is
 * missing. Each geocoding step runs on its own new thread.
 */
package com.norrarex.lib.io.provider

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.os.Build
import android.os.Looper
import androidx.core.app.ActivityCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

class LocationProvider(val context: Context) {

    /**
     * Created on first use, so no client exists until a location source is subscribed.
     */
    private val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(context)
    }

    /**
     * Fed only by emitLastLocation and emitLocationUpdate; as publish subjects they hand values
     * only to observers already subscribed at that moment.
     */
    private val lastLocationSubject = PublishSubject.create<YoyoLocation>()
    private val locationUpdateSubject = PublishSubject.create<YoyoLocation>()

    /**
     * Holds the callback currently registered for updates, so a later subscription can remove it
     * before registering a new one.
     */
    private var locationCallback: LocationCallback? = null

    private lateinit var locationRequest: LocationRequest

    @SuppressLint("MissingPermission")
    fun observeCountry(): Observable<YoyoLocation> {

        // Must come before the updates subscription, because locationRequest is lateinit and is
        // read when that subscription registers for updates.
        buildLocationRequest()

        // The map step calls emitLastLocation only for its side effect, so the success consumer
        // receives Unit; failures reach an error consumer that does nothing.
        getLastLocation()
            .map { emitLastLocation(it) }
            .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
            .subscribe(
                LocationSuccessConsumer,
                LocationErrorConsumer
            )

        getLocationUpdates2()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete { locationCallback?.let { fusedLocationClient.removeLocationUpdates(it) } }
            .map { emitLocationUpdate(it) }
            .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
            .subscribe(
                LocationUpdateSuccessConsumer,
                LocationUpdateErrorConsumer
            )

        // The locale country is read when the returned stream is subscribed; geocoded countries
        // then follow in whatever order the two subjects emit them.
        return Observable.concat(
            Observable.fromCallable { readCountry() },
            Observable.merge(lastLocationSubject, locationUpdateSubject)
        )
    }


    private fun readCountry(): YoyoLocation {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The country comes from the primary locale on API 24 and later, and from the single
            // deprecated locale before that.
            YoyoLocation(context.resources.configuration.locales[0].country)
        } else {
            @Suppress("DEPRECATION")
            YoyoLocation(context.resources.configuration.locale.country)
        }
    }

    @SuppressLint("MissingPermission")
    private fun getLastLocation(): Observable<Location> {

        // Without fine location permission this source completes at once with no value.
        return if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            Observable.empty<Location>()
        } else {
            Observable.create<Location> { emitter ->
                fusedLocationClient.lastLocation
                    .addOnSuccessListener { location ->
                        location?.let { emitter.onNext(it) }
                        emitter.onComplete()
                    }
                    .addOnFailureListener { error ->
                        emitter.onError(error)
                    }
            }
        }.share()
    }

    private fun buildLocationRequest() {
        locationRequest = LocationRequest().apply {
            // Intervals are in milliseconds: updates are requested about every 10 s but accepted
            // as often as every 2 s.
            interval = 10000
            fastestInterval = 2000
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }

    @SuppressLint("MissingPermission")
    private fun getLocationUpdates2(): Observable<Location> {

        return if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            Observable.empty()
        } else {
            Observable.create<Location> { emitter ->

                locationCallback?.let { fusedLocationClient.removeLocationUpdates(it) }

                locationCallback = object : LocationCallback() {
                    override fun onLocationResult(locationResult: LocationResult) {
                        locationResult?.let {
                            // A result without a last location is skipped rather than emitted.
                            val locationUpdate = it.lastLocation ?: return@let

                            emitter.onNext(locationUpdate)
                        }
                    }
                }

                val callback = locationCallback as LocationCallback
                // Captures the local callback, so disposal removes exactly this registration even
                // if the field has been replaced since.
                emitter.setCancellable { fusedLocationClient.removeLocationUpdates(callback) }

                // Callbacks are delivered on the main looper.
                fusedLocationClient.requestLocationUpdates(
                    locationRequest,
                    callback,
                    Looper.getMainLooper()
                )
            }
        }

    }

    private fun emitLastLocation(location: Location) {
        // The create body never emits to its own emitter; it only pushes into the subject. An
        // exception thrown while geocoding reaches CountryErrorConsumer, which ignores it.
        Observable.create<Void> {
            lastLocationSubject.onNext(YoyoLocation(reverseGeocode(location, context)))
        }
            .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
            .subscribe(
                CountrySuccessConsumer,
                CountryErrorConsumer
            )
    }

    private fun emitLocationUpdate(location: Location) {
        Observable.create<Void> {
            locationUpdateSubject.onNext(YoyoLocation(reverseGeocode(location, context)))
        }
            .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
            .subscribe(
                UpdateCountrySuccessConsumer,
                UpdateCountryErrorConsumer
            )
    }

    // Resolves the country code of the first address found for the location.
    private fun reverseGeocode(
        location: Location,
        context: Context
    ): String {
        // Asks for at most one match, so index 0 is the only candidate; an empty result makes the
        // indexing throw, and the calling Observable turns that into an error.
        val locationMatches = Geocoder(context).getFromLocation(
            location.latitude,
            location.longitude,
            1
        )
        return locationMatches[0].countryCode
    }

    /**
     * All eight consumers here have empty bodies; each subscribe call passes explicit success and
     * error handlers that ignore their input.
     */
    private object CountrySuccessConsumer : Consumer<Void> {
        override fun accept(t: Void) {
        }
    }

    private object CountryErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
        }
    }

    private object UpdateCountrySuccessConsumer : Consumer<Void> {
        override fun accept(t: Void) {
        }
    }

    private object UpdateCountryErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
        }
    }

    private object LocationSuccessConsumer : Consumer<Unit> {
        override fun accept(t: Unit) {
        }
    }

    private object LocationErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
        }
    }

    private object LocationUpdateSuccessConsumer : Consumer<Unit> {
        override fun accept(t: Unit) {
        }
    }

    private object LocationUpdateErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
        }
    }
}

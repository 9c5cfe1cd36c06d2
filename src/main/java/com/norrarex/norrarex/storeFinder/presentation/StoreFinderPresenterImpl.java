/*
 * Coordinates the store finder screen, turning map loads, permission results, place picks and
 * camera moves into outlet searches against OutletApi, and handing the results or errors to the
 * view. The location flow runs from onMapLoaded or setLocationPermitted into initLocationRequest,
 * which subscribes to the maps service's connection and location streams and builds the
 * LocationRequest. On a connection event, checkLocationSettings either starts updates or asks the
 * view to resolve the settings, and the first location after updates start triggers a search.
 * menuType, retailerId, awaitingLocation and locationRequest are state shared across these
 * callbacks. Every subscription is tied to the lifecycle stream and added to getDisposables.
 */
package com.norrarex.norrarex.storeFinder.presentation;

import android.content.IntentSender;
import android.location.Location;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.android.libraries.places.api.model.Place;
import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.api.OutletApi;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.retailer.RetailerSpaceRepository;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.services.LocationStatus;
import com.norrarex.norrarex.services.LocationAvailability;
import com.norrarex.norrarex.services.LocationProvider;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings2;
import com.norrarex.norrarex.utils.OutletOrderingKt;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class StoreFinderPresenterImpl extends BasePresenter implements StoreFinderContract.StoreFinderPresenter {

    /**
     * Outlet searches are tracked in analytics only while this is non-null.
     */
    private MenuType menuType;
    /**
     * Passed as the retailer filter of every outlet search; null means no filter.
     */
    private Long retailerId;

    /**
     * Set when location updates start and cleared by the first location handled, so each start
     * produces at most one automatic search.
     */
    private boolean awaitingLocation;
    /**
     * Stays null until initLocationRequest runs; checkLocationSettings and startLocationUpdates do
     * nothing while it is null.
     */
    private LocationRequest locationRequest;

    private final Observable<Lifecycle.Event> lifecycle;
    private final StoreFinderContract.StoreFinderView view;

    private final OutletApi locationRequester;

    private final AnalyticsTracker analyticsService;
    private final AnalyticsStrings2 analyticsStringValue;

    /**
     * Its isConnected result decides whether a chosen place is searched at once or through the
     * view's fallback callback.
     */
    private final LocationStatus connectivityService;
    private final LocationAvailability locationManagerService;
    /**
     * Supplies the connection stream, location stream, camera-idle stream, API client, last
     * location and update control used below.
     */
    private final LocationProvider mapsService;

    private final RetailerSpaceRepository retailerSpaceInteractor;
    private final AppConfigService appConfigService;

    public Observable<Lifecycle.Event> getLifecycle() {
        return lifecycle;
    }

    public StoreFinderContract.StoreFinderView getView() {
        return view;
    }

    /**
     * Only stores the injected dependencies; no subscriptions are made until the view calls in.
     */
    @Inject
    public StoreFinderPresenterImpl(Observable<Lifecycle.Event> lifecycle,
                                    StoreFinderContract.StoreFinderView view,
                                    OutletApi locationRequester,
                                    LocationStatus connectivityServiceInterface,
                                    AnalyticsTracker analyticsService,
                                    AnalyticsStrings2 analyticsStringValue,
                                    LocationAvailability locationManagerServiceInterface,
                                    LocationProvider mapsServiceInterface,
                                    RetailerSpaceRepository retailerSpaceInteractor,
                                    AppConfigService appConfigServiceInterface) {

        this.lifecycle = lifecycle;
        this.view = view;
        this.locationRequester = locationRequester;

        this.connectivityService = connectivityServiceInterface;

        this.analyticsService = analyticsService;
        this.analyticsStringValue = analyticsStringValue;

        this.locationManagerService = locationManagerServiceInterface;
        this.mapsService = mapsServiceInterface;

        this.retailerSpaceInteractor = retailerSpaceInteractor;
        this.appConfigService = appConfigServiceInterface;
    }

    @Override
    public void selectMenuType(MenuType type) {
        menuType = type;
    }

    @Override
    public void selectRetailer(Long retailerId) {
        // Treats 0 as "no retailer": 0L becomes null, 7L stays 7, and null stays null. The null
        // check comes first because comparing a null Long with 0 would unbox it and throw.
        this.retailerId = (retailerId != null && retailerId == 0) ? null : retailerId;
    }

    @Override
    public void logScreenShown() {
        // Resets the outlet list and the refresh indicator each time the screen is shown,
        // alongside tracking the screen view.
        getView().clearOutlets();

        analyticsService.trackScreen(analyticsStringValue.getFindAStore());

        getView().hideRefreshing();
    }

    @Override
    public void searchOutletsRequested(double latitude,
                                       double longitude,
                                       double radius,
                                       boolean searchCurrentLocation,
                                       Double lastLatitude,
                                       Double lastLongitude,
                                       String action) {

        // Shows loading before the request; the view is also handed to safeAsyncIoLoading with the
        // lifecycle.
        getView().showLoadingView();

        Disposable it = ObservableExtensionsKt.safeAsyncIoLoading(
                        (Observable<List<Outlet>>) OutletApi.OutletApiDefaults.getOutletsByLocation$default(
                                locationRequester, latitude, longitude,
                                lastLatitude, lastLongitude,
                                radius, null,
                                retailerId, 32, null),
                        getLifecycle(),
                        getView())
                .map((Function<List<Outlet>, List<Outlet>>) outlets -> {

                    // Caps the list at 20 outlets when the extended list is enabled and at 10
                    // otherwise. For example, 15 results with the flag off keep the first 10, and
                    // with the flag on all 15 are kept.
                    int maxDisplayables = (appConfigService.isExtendedOutletListEnabled()) ? 20 : 10;

                    if (outlets.size() > maxDisplayables) {
                        return outlets.subList(0, maxDisplayables);
                    }

                    return outlets;
                })
                .subscribe(new Consumer<List<Outlet>>() {
                    @Override
                    public void accept(List<Outlet> outlets) {

                        if (menuType != null) {

                            trackOutletSearch(getAnalyticsName(action), outlets);

                        }

                        // An empty result still moves the camera to the searched point rather than
                        // leaving the map where it was.
                        if (!outlets.isEmpty()) {

                            getView().showOutlets(outlets, searchCurrentLocation);

                        } else {

                            getView().moveCamera(latitude, longitude);
                        }
                    }
                }, getView()::displayErrorMessage);

        getDisposables().add(it);
    }

    @Override
    public void onMapLoaded(GoogleMap googleMap) {

        // Limits zoom to levels 4 through 18 before any location work starts.
        googleMap.setMinZoomPreference(4);
        googleMap.setMaxZoomPreference(18);

        // Without permission, analytics is reset and the disabled state is shown; with permission,
        // the location flow starts. In both cases camera-idle events are observed and the map
        // controls are shown.
        if (!locationManagerService.isGranted()) {

            analyticsService.resetAll();

            getView().showLocationDisabled();
        } else {
            initLocationRequest();
        }

        observeMapLoaded(googleMap);

        getView().showMapControls();
    }

    private void observeLocationAvailability() {

        // Each emission from connect, whatever its Boolean value, runs a settings check.
        Disposable it = ObservableExtensionsKt.safeAsyncIo(mapsService.connect(), getLifecycle())
                .subscribe(new Consumer<Boolean>() {
                               @Override
                               public void accept(Boolean isConnected) {
                                   checkLocationSettings();
                               }
                           },
                        getView()::displayErrorMessage);

        getDisposables().add(it);
    }

    private void observeLocationUpdates() {

        // Every location is passed on, but handleLocation acts only while awaitingLocation is set.
        Disposable it = ObservableExtensionsKt.safeAsyncIo(mapsService.getLocationSubject(), getLifecycle())
                .subscribe(new Consumer<Location>() {
                               @Override
                               public void accept(Location location) {

                                   handleLocation(location);
                               }
                           },
                        getView()::displayErrorMessage);

        getDisposables().add(it);
    }

    private void observeMapLoaded(GoogleMap googleMap) {
        // Each camera-idle emission re-enables the my-location layer.
        Disposable it = ObservableExtensionsKt.safeAsyncIo(mapsService.observeCameraIdle(googleMap), getLifecycle())
                .subscribe(new Consumer<Boolean>() {
                               @Override
                               public void accept(Boolean loaded) {
                                   getView().enableMyLocation();
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable error) {
                                getView().displayErrorMessage(error);
                            }
                        });
        getDisposables().add(it);
    }

    @Override
    public void setLocationPermitted(boolean permitted) {

        // A denial is only tracked. A grant also starts the same location flow that onMapLoaded
        // starts when permission is already granted.
        if (permitted) {

            analyticsService.trackFlag(true);

            initLocationRequest();

        } else {

            analyticsService.trackFlag(false);
        }
    }

    private void initLocationRequest() {

        // Both streams are subscribed before locationRequest is assigned. checkLocationSettings
        // needs locationRequest to be non-null and skips the check otherwise.
        observeLocationAvailability();

        observeLocationUpdates();

        // Asks for updates every 10 seconds, and no faster than every 5 seconds, at high accuracy.
        locationRequest = new LocationRequest()
                .setInterval(10000)
                .setFastestInterval(5000)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    private void checkLocationSettings() {

        if (locationRequest != null) {

            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                    .addLocationRequest(locationRequest);

            PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi
                    .checkLocationSettings(mapsService.getApiClient(), builder.build());

            result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                @Override
                public void onResult(LocationSettingsResult locationSettingsResult) {
                    Status status = locationSettingsResult.getStatus();
                    int statusCode = status.getStatusCode();

                    // Only SUCCESS and RESOLUTION_REQUIRED are handled; any other status code
                    // leaves location updates unstarted.
                    switch (statusCode) {
                        case LocationSettingsStatusCodes.SUCCESS:

                            startLocationUpdates();

                            break;

                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:

                            try {

                                // The view launches the settings resolution. If sending the intent
                                // fails, the failure is recorded in analytics and nothing is shown
                                // to the user.
                                getView().resolveLocationSettings(status);

                            } catch (IntentSender.SendIntentException e) {

                                analyticsService.trackError(e, StoreFinderPresenterImpl.this.getClass().getName());
                            }

                            break;
                    }
                }
            });
        }
    }

    private void startLocationUpdates() {

        // Updates start only with a built request and a connected client. Setting awaitingLocation
        // arms the one-time search in handleLocation.
        if (locationRequest != null && mapsService.isConnected()) {

            mapsService.requestLocationUpdates(locationRequest);

            getView().showLocationUpdating();

            awaitingLocation = true;
        }
    }

    private void handleLocation(Location location) {

        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

        // Only the first location after updates start shows the user marker and searches, with a
        // radius of 5 and the same point as the last location. Later locations are ignored until
        // startLocationUpdates runs again.
        if (awaitingLocation) {

            getView().showUserLocation(latLng);

            awaitingLocation = false;

            searchOutletsRequested(location.getLatitude(), location.getLongitude(), 5, true, location.getLatitude(), location.getLongitude(), "USERS_LOCATION_EVENT");
        }
    }

    @Override
    public void onRefreshClicked() {

        // Only stops location updates when permission is granted; no search or view update happens
        // here.
        if (locationManagerService.isGranted()) {

            mapsService.stopLocationUpdates();
        }
    }

    @Override
    public void onPlaceChosen(Place place) {

        // String.valueOf turns a null address into the text "null" for tracking.
        analyticsService.trackButtonAddress(analyticsStringValue.getFindStoreMatchingLocations(),
                String.valueOf(place.getAddress()), analyticsStringValue.getFindStoreFinder());

        // When location is available and an API client exists, the last known location is captured
        // once at pick time and sent as lastLatitude and lastLongitude, including later from the
        // fallback callback. Otherwise both are sent as null.
        if (locationManagerService.isAvailable() && mapsService.getApiClient() != null) {

            Location lastLocation = mapsService.getLastLocation();

            // With connectivity the search runs immediately. Without it, the view receives a
            // callback that runs the identical search, and a place without coordinates never
            // searches.
            if (connectivityService.isConnected()) {

                LatLng latLng = place.getLatLng();
                if (latLng != null) {
                    searchOutletsRequested(latLng.latitude, latLng.longitude, 5, true,
                            (lastLocation != null) ? lastLocation.getLatitude() : null,
                            (lastLocation != null) ? lastLocation.getLongitude() : null,
                            "SEARCH_TERM_EVENT");
                }

            } else {

                getView().showPlaceSearchFallback(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        LatLng latLng = place.getLatLng();
                        if (latLng != null) {
                            searchOutletsRequested(latLng.latitude, latLng.longitude, 5, true,
                                    (lastLocation != null) ? lastLocation.getLatitude() : null,
                                    (lastLocation != null) ? lastLocation.getLongitude() : null,
                                    "SEARCH_TERM_EVENT");
                        }
                        return Unit.INSTANCE;

                    }
                });
            }

        } else {

            if (connectivityService.isConnected()) {

                LatLng latLng = place.getLatLng();
                if (latLng != null) {
                    searchOutletsRequested(latLng.latitude, latLng.longitude, 5, true, null, null, "SEARCH_TERM_EVENT");
                }

            } else {

                getView().showPlaceSearchFallback(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        LatLng latLng = place.getLatLng();
                        if (latLng != null) {
                            searchOutletsRequested(latLng.latitude, latLng.longitude, 5, true, null, null, "SEARCH_TERM_EVENT");
                        }
                        return Unit.INSTANCE;
                    }
                });
            }
        }
    }

    @Override
    public void onCameraMoved(GoogleMap map) {

        // The button press is tracked before the null check, so it is recorded even when the map
        // is null.
        AnalyticsTracker.AnalyticsTrackerDefaults.findStoreButtonPressedEvent(analyticsService,
                analyticsStringValue.getSearchThisArea(), null, analyticsStringValue.getFindAStore(), 2, null);

        if (map != null) {

            VisibleRegion visibleRegion = map.getProjection().getVisibleRegion();

            LatLng position = map.getCameraPosition().target;

            // search radius: distance from the midpoint of the right edge to the camera target
            float[] distance = new float[1];

            // Averages the farRight and nearRight corners to get the midpoint of the right edge.
            // For example, latitudes 51.6 and 51.4 sum to 103.0, which halves to 51.5.
            double lat = visibleRegion.farRight.latitude + visibleRegion.nearRight.latitude;

            double lng = visibleRegion.farRight.longitude + visibleRegion.nearRight.longitude;

            // Writes the metre distance from that midpoint to the camera target into distance[0].
            Location.distanceBetween(lat / 2, lng / 2, position.latitude, position.longitude, distance);

            searchAt(position, distance, "MANUAL_SEARCH_EVENT");
        }
    }

    /**
     * Converts the metre distance to kilometres, so 2500 m becomes a radius of 2.5. It mirrors
     * onPlaceChosen's last-location handling but passes searchCurrentLocation as false and does no
     * connectivity check.
     */
    private void searchAt(LatLng latLng, float[] distance, String action) {

        if (locationManagerService.isAvailable() && mapsService.getApiClient() != null) {

            Location lastLocation = mapsService.getLastLocation();
            searchOutletsRequested(latLng.latitude, latLng.longitude, distance[0] / 1000, false,
                    (lastLocation != null) ? lastLocation.getLatitude() : null,
                    (lastLocation != null) ? lastLocation.getLongitude() : null,
                    action);

        } else {

            searchOutletsRequested(latLng.latitude, latLng.longitude, (distance[0] / 1000), false, null, null, action);
        }
    }

    private String getAnalyticsName(String action) {
        // Any action other than the two listed, including "USERS_LOCATION_EVENT", maps to the
        // users-location name.
        switch (action) {
            case "MANUAL_SEARCH_EVENT":
                return analyticsStringValue.getManualSearch();
            case "SEARCH_TERM_EVENT":
                return analyticsStringValue.getSearchTerm();
            default:
                return analyticsStringValue.getUsersLocation();
        }
    }

    private void trackOutletSearch(String thisEventAction, List<Outlet> outlets) {

        // Stops scanning at the first outlet that is open now.
        boolean anyOpenNow = false;
        for (Outlet outlet : outlets) {
            if (OutletOrderingKt.isOpenNow(outlet)) {
                anyOpenNow = true;
                break;
            }
        }

        // Tracks the retailer id of the first outlet, or -1 when the list is empty.
        analyticsService
                .trackMethodOutcome(thisEventAction,

                        anyOpenNow,

                        (!outlets.isEmpty()) ? CollectionsKt.first(outlets).getRetailerId() : -1);
    }

    @Override
    public void selectOutlet(Outlet outlet) {

        // take(1) uses only the first cached list, so later cache emissions do not open the detail
        // again for the same tap.
        Disposable disposable = ObservableExtensionsKt.safeAsyncIo(retailerSpaceInteractor.getCachedRetailerSpaces().take(1), getLifecycle())
                .subscribe(new Consumer<List<RetailerSpace>>() {
                    @Override
                    public void accept(List<RetailerSpace> retailerSpaces) {

                        showRetailerSpace(retailerSpaces, outlet);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {

                        getView().displayErrorMessage(error);
                    }
                });
        getDisposables().add(disposable);
    }

    private void showRetailerSpace(List<RetailerSpace> retailerSpaces, Outlet selectedOutlet) {
        // Shows the first retailer space whose id equals the outlet's retailer id narrowed to int.
        // When no space matches, nothing is shown.
        for (RetailerSpace retailerSpace : retailerSpaces) {
            if (retailerSpace.getRetailerId() == (int) selectedOutlet.getRetailerId()) {
                getView().showRetailerSpaceDetail(retailerSpace, selectedOutlet);
                break;
            }
        }
    }

}

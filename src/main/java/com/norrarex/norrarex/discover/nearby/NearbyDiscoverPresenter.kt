/*
 * Presents the nearby-discover screen: it chooses between location-based and default retailer
 * lists, searches saved retailers and place predictions, shows recent places and retailers, and
 * loads outlets for the visible map area. Retailer lists come from RetailerSpaceRepository
 * observables, which combineRetailers merges into a DiscoverPlacesSuccessState. showResults turns
 * that state into RetailerDataHolder rows and keeps them in displayedItems for later searches. Map
 * work starts in attachMap: with permission granted, it connects the location provider, checks
 * location settings and requests updates, and the first fix after startLocationUpdates loads
 * outlets within 5 km. Every Rx subscription is added to disposables, and searchOutlets and
 * onOutletClicked call dispose() before they subscribe again.
 */
package com.norrarex.norrarex.discover.nearby

import android.content.IntentSender
import android.location.Location
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.norrarex.lib.io.api.OutletApi
import com.norrarex.lib.io.model.yoyo.Outlet
import com.norrarex.lib.io.model.yoyo.PlaceDiscover
import com.norrarex.lib.io.model.yoyo.RetailerDiscover
import com.norrarex.lib.io.model.yoyo.RetailerSpace
import com.norrarex.norrarex.activitymodules.Navigator
import com.norrarex.norrarex.discover.CurrentLocationDataHolder
import com.norrarex.norrarex.discover.DiscoverItem
import com.norrarex.norrarex.discover.RetailerDataHolder
import com.norrarex.norrarex.discover.PlacesDataHolder
import com.norrarex.norrarex.retailer.RetailerSpaceRepository
import com.norrarex.norrarex.mvp.BasePresenter
import com.norrarex.norrarex.mvp.Lifecycle
import com.norrarex.norrarex.mvp.safeAsyncIo
import com.norrarex.norrarex.mvp.safeAsyncIoLoading
import com.norrarex.norrarex.mvp.syncOnIo
import com.norrarex.norrarex.places.state.DiscoverPlacesSuccessState
import com.norrarex.norrarex.services.AppConfigService
import com.norrarex.norrarex.services.DiscoverDataSource
import com.norrarex.norrarex.services.KeyValueStore
import com.norrarex.norrarex.services.LocationAvailability
import com.norrarex.norrarex.services.LocationProvider
import com.norrarex.norrarex.services.PlacesApi
import com.norrarex.norrarex.analytics.AnalyticsTracker
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import javax.inject.Inject

/**
 * Dependencies are constructor-injected; lifecycle is passed to every safeAsyncIo and
 * safeAsyncIoLoading call, and view receives all UI updates.
 */
class NearbyDiscoverPresenter @Inject constructor(
    val lifecycle: Observable<Lifecycle.Event>,
    val view: OutletsContract.OutletsView,
    private val locationManagerService: LocationAvailability,
    private val placesService: RetailerSpaceRepository,
    private val mainNavigator: Navigator,
    private val sharedPreferenceService: KeyValueStore,
    private val analyticsService: AnalyticsTracker,
    private val googlePlacesService: PlacesApi,
    private val discoverCacheService: DiscoverDataSource,
    private val mapsServiceInterface: LocationProvider,
    private val locationRequester: OutletApi,
    private val appConfigService: AppConfigService
) : BasePresenter(), OutletsContract.OutletsPresenter, LocationUpdateListener {

    companion object {
        /**
         * Preference flag read and set by showLocationPrompt.
         */
        private const val locStatus = "location_prompt_shown"
        /**
         * Preference string set of retailer ids queued for adding, consumed by onRefresh.
         */
        private const val YOYO_ADD_RETAILERS_KEY = "yoyo_add_retailers"
        /**
         * Preference string set of retailer ids queued for deletion, consumed by onResume.
         */
        private const val YOYO_DELETE_RETAILERS_KEY = "yoyo_delete_retailers"
        /**
         * Location update interval in milliseconds (10 s); FASTEST_INTERVAL lets updates arrive as
         * often as every 5 s.
         */
        private const val REQUEST_INTERVAL = 10000L
        private const val FASTEST_INTERVAL = 5000L
    }

    /**
     * This only ever holds RetailerDataHolder items, which filterSavedRetailers relies on.
     */
    private var displayedItems: List<DiscoverItem> = listOf()
    /**
     * Built only in enableLocationUpdates; while it is null, requestLocationSettings and
     * startLocationUpdates do nothing.
     */
    private var locationRequest: LocationRequest? = null
    /**
     * Search results: up to 3 saved retailers followed by up to 15 place predictions, rebuilt on
     * each searchOutlets call.
     */
    private var filteredItems: ArrayList<DiscoverItem> = arrayListOf()

    /**
     * Set true by startLocationUpdates so that updatedLocation acts on just the next fix, then
     * cleared.
     */
    private var awaitingLocationUpdate: Boolean = false

    /**
     * Registers this presenter, a LocationUpdateListener, as the listener of googlePlacesService.
     */
    override fun onPause() {
        googlePlacesService.setListener(this)
    }

    /**
     * Permission decides the start: with it, the last location is requested; without it, the
     * prompt and the default lists are shown.
     */
    override fun onMapReady() {
        if (locationManagerService.isGranted()) {
            fetchNearbyRetailers()
        } else {
            showLocationFallback()
        }
    }

    /**
     * Records the toggle in analytics, then takes the same two paths as onMapReady.
     */
    override fun setLocationEnabled(on: Boolean) {
        analyticsService.trackFlag(on)
        if (on) {
            fetchNearbyRetailers()
        } else {
            showLocationFallback()
        }
    }

    /**
     * Shows the one-time prompt, drops the loading indicator and loads the lists that need no
     * location.
     */
    private fun showLocationFallback() {
        showLocationPrompt()
        view.hideLoading()
        loadDefaultResults()
    }

    private fun fetchNearbyRetailers() {
        googlePlacesService.fetchLastLocation()
    }

    private fun showLocationPrompt() {
        // The key is only ever written true, so the prompt is shown once, until the key is
        // cleared.
        if (!sharedPreferenceService.getBoolean(locStatus)) {
            sharedPreferenceService.putBoolean(locStatus, true)
            view.showLocationDisabled()
        }
    }

    /**
     * Null coordinates pass straight to getRetailerSpacesNear. combineLatest emits once both
     * sources have emitted, then again whenever either one does, so the list can refresh several
     * times; nearby retailers are sorted by closestOutletInKm, nearest first.
     */
    fun loadPlacesNear(lat: Double?, lng: Double?) {
        val popularSpaces = placesService.getRetailerSpacesForMap()
        val nearbySpaces = placesService.getRetailerSpacesNear(lat, lng)

        Observable.combineLatest(popularSpaces, nearbySpaces, BiFunction { saved: List<RetailerSpace>, retailers: List<RetailerSpace> ->
            combineRetailers(saved, retailers.sortedBy { it.closestOutletInKm })
        })
            .safeAsyncIoLoading(lifecycle, view)
            .subscribe({
                // Rows are marked popular=true here, unlike in loadDefaultResults.
                showResults(it, true)
                clearLoadingState()
            }, {})
            .also { disposables.add(it) }
    }

    private fun clearLoadingState() {
        view.showEmptyState()
        view.showPermissionRequest()
    }

    /**
     * take(1) on both sources yields at most one combined list, marked popular=false, with no
     * later refreshes.
     */
    fun loadDefaultResults() {
        val popularSpaces = placesService.getRetailerSpacesForMap().take(1)
        val suggestedSpaces = placesService.getCachedRetailerSpaces().take(1)

        Observable.combineLatest(popularSpaces, suggestedSpaces, BiFunction { saved: List<RetailerSpace>, retailers: List<RetailerSpace> ->
            combineRetailers(saved, retailers)
        })
            .safeAsyncIo(lifecycle)
            .subscribe({
                showResults(it, false)
            }, {})
            .also { disposables.add(it) }
    }

    /**
     * favs lines up index for index with retailers, because combineRetailers builds both from the
     * same filtered list; a null favs marks every row false.
     */
    private fun showResults(state: DiscoverPlacesSuccessState, popular: Boolean) {
        val favs = state.isFavorited

        val spaces = state.retailers
            .mapIndexed { i, retailer -> RetailerDataHolder(retailer, favs?.get(i) ?: false, popular) }

        displayedItems = spaces
        view.showOutletList(spaces)
    }

    /**
     * Saved-retailer matches are taken at once from displayedItems, and predictions are appended
     * when searchPlaces emits; a query that matches 5 saved names and returns 20 predictions gives
     * 3 + 15 = 18 items.
     */
    override fun searchOutlets(filteredText: String) {
        dispose()
        view.clearSearch()
        filteredItems.clear()

        val cachedRetailers = filterSavedRetailers(filteredText)
        filteredItems = ArrayList(cachedRetailers)

        // On error the UI is still refreshed, showing only the saved-retailer matches.
        googlePlacesService.searchPlaces(filteredText).safeAsyncIo(lifecycle).subscribe({
            addPredictions(it.take(15), filteredText.isNotEmpty())
        }, { updateSearchUi(filteredText.isNotEmpty()) }).also { disposables.add(it) }
    }

    /**
     * Predictions are added without a resolved Place; onPlaceClicked fetches the place by id when
     * it is null.
     */
    private fun addPredictions(predictions: List<AutocompletePrediction>, hasText: Boolean) {
        for (prediction in predictions) {
            filteredItems.add(PlacesDataHolder(prediction, null))
        }
        updateSearchUi(hasText)
    }

    /**
     * A non-empty query with results shows the list, and a non-empty query without results shows
     * the error. An empty query falls back to the recent-history list from onOutletClicked.
     */
    fun updateSearchUi(hasText: Boolean) {
        if (filteredItems.isNotEmpty() && hasText) {
            view.showRetry()
            view.showRetailerList(filteredItems)
        } else if (hasText) {
            view.hideLoading()
            view.showError()
        } else {
            view.showRetry()
            view.hideLoading()
            onOutletClicked()
        }
    }

    /**
     * The cast holds because displayedItems is only ever assigned RetailerDataHolder lists
     * in showResults. A null name never matches, an empty query matches every named retailer, and
     * at most 3 are kept.
     */
    private fun filterSavedRetailers(s: String) = displayedItems
        .filter { (it as RetailerDataHolder).retailer.name?.contains(s, true) ?: false }
        .take(3)

    /**
     * Example: retailers with ids 1 (invisible), 2 and 3 (invisible), with saved id 3, give
     * visibleRetailers [2, 3] and favorited [false, true]. places and predictions default to null
     * and pass through unchanged.
     */
    private fun combineRetailers(
        savedRetailers: List<RetailerSpace>,
        retailers: List<RetailerSpace>,
        places: List<Place>? = null,
        predictions: List<AutocompletePrediction>? = null
    ): DiscoverPlacesSuccessState {
        // Invisible retailers are only kept when the user has saved them
        val visibleRetailers = retailers.filter { retailer ->
            !retailer.invisible || savedRetailers.any { it.retailerId == retailer.retailerId }
        }
        val favorited = visibleRetailers.map { retailer ->
            savedRetailers.any { it.retailerId == retailer.retailerId }
        }
        return DiscoverPlacesSuccessState(visibleRetailers, favorited, predictions, places)
    }

    /**
     * Without permission the map is hidden; no new request is made.
     */
    override fun onCurrentLocationClicked() {
        if (locationManagerService.isGranted()) {
            googlePlacesService.fetchLastLocation()
        } else {
            view.hideMap()
        }
    }

    /**
     * With a resolved place, the selection is cached and nearby retailers load at once; otherwise
     * fetchPlace resolves it first. The title and loading state update right away, before any
     * async fetch completes.
     */
    override fun onPlaceClicked(placePrediction: AutocompletePrediction, place: Place?) {
        if (place != null) {
            rememberPrediction(placePrediction, place)
            loadPlacesNear(place.latLng?.latitude, place.latLng?.longitude)
        } else {
            val placeId = placePrediction.placeId
            googlePlacesService.fetchPlace(placeId)
                .safeAsyncIo(lifecycle)
                .subscribe({ p ->
                    rememberPrediction(placePrediction, p)
                    loadPlacesNear(p.latLng?.latitude, p.latLng?.longitude)
                }, {})
                .also { disposables.add(it) }
        }
        view.showTitle(placePrediction.getPrimaryText(null).toString())
        view.hideLoading()
    }

    /**
     * If addPlace returns null, nothing is run or tracked.
     */
    private fun rememberPrediction(prediction: AutocompletePrediction, place: Place) {
        discoverCacheService.addPlace(place, prediction)?.syncOnIo()?.let { disposables.add(it) }
    }

    /**
     * The retailer is stored in the discover cache before navigating, which feeds the recent list
     * built by onOutletClicked.
     */
    override fun navigateToRetailerSpace(retailer: RetailerSpace, outlet: Outlet?) {
        discoverCacheService.addRetailer(retailer)?.syncOnIo()?.let { disposables.add(it) }
        mainNavigator.navigateToRetailerSpaceOnStack(retailer, outlet)
    }

    /**
     * Builds the recent-history list from three sources: a single emission of the map's retailer
     * spaces, the cached places and the cached retailers. combineDiscoverData merges them.
     */
    override fun onOutletClicked() {
        view.clearSearch()
        dispose()

        val popularSpaces = placesService.getRetailerSpacesForMap().take(1)
        val placesSpaces = discoverCacheService.getPlaces()?.toObservable()
        val retailerSpaces = discoverCacheService.getRetailers()?.toObservable()

        Observable.combineLatest(
            popularSpaces,
            placesSpaces,
            retailerSpaces,
            Function3 { retailers: List<RetailerSpace>,
                        places: List<PlaceDiscover>,
                        retailersDiscover: List<RetailerDiscover> ->
                combineDiscoverData(retailers, places, retailersDiscover)
            })
            .safeAsyncIo(lifecycle)
            .subscribe({
                displayItems(it)
            }, {})
            .also { disposables.add(it) }
    }

    private fun combineDiscoverData(
        spaces: List<RetailerSpace>,
        places: List<PlaceDiscover>,
        retailers: List<RetailerDiscover>
    ): List<DiscoverItem> {
        // Places and retailers share savedAt, so the merge is sorted newest first and cut to 20;
        // with 15 places and 10 retailers, only the 20 most recent remain.
        return (places + retailers)
            .sortedByDescending { it.savedAt }
            .take(20)
            .map {
                // Any item that is neither type becomes a current-location row.
                when (it) {
                    is RetailerDiscover -> it.retailer.toRetailerHolder(spaces)
                    is PlaceDiscover -> PlacesDataHolder(it.placePrediction, it.place)
                    else -> CurrentLocationDataHolder()
                }
            }
    }

    /**
     * The flag is true when the cached retailer also appears in the map's retailer spaces.
     */
    private fun RetailerSpace.toRetailerHolder(
        spaces: List<RetailerSpace>
    ): RetailerDataHolder {
        val isVisited = spaces.any { it.retailerId == retailerId }
        return RetailerDataHolder(this, isVisited, false)
    }

    private fun displayItems(items: List<DiscoverItem>) {
        view.showEmptyState()
        view.showRetry()
        view.showNearbyOutlets(items)
        view.showPermissionRequest()
    }

    /**
     * A null location sends null coordinates on to loadPlacesNear.
     */
    override fun updateLocation(location: Location?) {
        loadPlacesNear(location?.latitude, location?.longitude)
    }

    /**
     * Queued ids are fetched, popular spaces are reloaded and the key is removed; an empty set
     * leaves everything untouched.
     */
    override fun onRefresh() {
        val addRetailers = sharedPreferenceService.getStringSet(YOYO_ADD_RETAILERS_KEY)
        val retailerIds = parseRetailerIds(addRetailers)

        if (retailerIds.isNotEmpty()) {
            placesService.getRetailerSpacesByIds(retailerIds).syncOnIo()
            placesService.getPopularRetailerSpaces().syncOnIo()
            sharedPreferenceService.remove(YOYO_ADD_RETAILERS_KEY)
        }
    }

    /**
     * Same flow as onRefresh, for queued deletions, using the cached lookup by ids.
     */
    override fun onResume() {
        val deleteRetailers = sharedPreferenceService.getStringSet(YOYO_DELETE_RETAILERS_KEY)
        val retailerIds = parseRetailerIds(deleteRetailers)

        if (retailerIds.isNotEmpty()) {
            placesService.getCachedRetailerSpacesByIds(retailerIds).syncOnIo()
            placesService.getPopularRetailerSpaces().syncOnIo()
            sharedPreferenceService.remove(YOYO_DELETE_RETAILERS_KEY)
        }
    }

    /**
     * Each entry must parse as an Int, so {"12", "7"} becomes [12, 7] in set iteration order; a
     * non-numeric entry throws NumberFormatException.
     */
    private fun parseRetailerIds(set: Set<String>) = set.map { it.toInt() }.toTypedArray()

    /**
     * Once the GPS check passes, the camera moves to the last location if permission is granted;
     * otherwise the map is shown.
     */
    override fun onGpsCheckSuccess() {
        if (locationManagerService.isGranted()) {
            moveToCurrentLocation()
        } else {
            view.showMap()
        }
    }

    /**
     * If there is no last location, the camera stays where it is.
     */
    private fun moveToCurrentLocation() {
        mapsServiceInterface.getLastLocation()?.let {
            view.showLocation(LatLng(it.latitude, it.longitude))
        }
    }

    /**
     * Zoom is clamped to 4..18; camera-idle events are observed even without permission, but
     * location updates start only with it.
     */
    override fun attachMap(googleMap: GoogleMap) {
        googleMap.setMinZoomPreference(4f)
        googleMap.setMaxZoomPreference(18f)

        if (locationManagerService.isGranted()) {
            enableLocationUpdates()
        }
        subscribeToMapMoves(googleMap)
    }

    /**
     * The request is assigned after both subscriptions start; the connect callback reads it
     * through requestLocationSettings.
     */
    private fun enableLocationUpdates() {
        subscribeToLocationEnabled()
        subscribeToLocationUpdates()
        locationRequest = LocationRequest()
            .setInterval(REQUEST_INTERVAL)
            .setFastestInterval(FASTEST_INTERVAL)
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
    }

    private fun subscribeToLocationEnabled() {
        mapsServiceInterface.connect()
            .safeAsyncIo(lifecycle)
            .subscribe({ requestLocationSettings() }, { view.showError(it) })
            .also { disposables.add(it) }
    }

    private fun subscribeToLocationUpdates() {
        mapsServiceInterface.locationSubject
            .safeAsyncIo(lifecycle)
            .subscribe({ updatedLocation(it) }, { view.showError(it) })
            .also { disposables.add(it) }
    }

    /**
     * Every camera-idle event switches the view to its list view.
     */
    private fun subscribeToMapMoves(googleMap: GoogleMap) {
        mapsServiceInterface.observeCameraIdle(googleMap)
            .safeAsyncIo(lifecycle)
            .subscribe({ view.showListView() }, { view.showError(it) })
            .also { disposables.add(it) }
    }

    /**
     * Only the first fix after startLocationUpdates is used: the map centres on it and outlets
     * within 5.0 km are loaded, with the same point as the last-known location. Later fixes are
     * ignored until the flag is set again.
     */
    private fun updatedLocation(location: Location) {
        val latLng = LatLng(location.latitude, location.longitude)
        if (awaitingLocationUpdate) {
            view.showLocation(latLng)
            awaitingLocationUpdate = false
            getOutlets(location.latitude, location.longitude, 5.0, location.latitude, location.longitude)
        }
    }

    /**
     * SUCCESS starts updates. RESOLUTION_REQUIRED hands the status to the view, and a
     * SendIntentException is tracked with the request's class name. Other status codes do nothing.
     */
    private fun requestLocationSettings() {
        locationRequest?.let { request ->
            val settingsRequest = LocationSettingsRequest.Builder()
                .addLocationRequest(request)
                .build()

            val pending = LocationServices.SettingsApi.checkLocationSettings(
                mapsServiceInterface.getApiClient(),
                settingsRequest
            )
            pending.setResultCallback { locationSettingsResult ->
                val status = locationSettingsResult.status
                when (status.statusCode) {
                    LocationSettingsStatusCodes.SUCCESS -> {
                        startLocationUpdates()
                    }
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                        try {
                            view.showResolution(status)
                        } catch (e: IntentSender.SendIntentException) {
                            analyticsService.trackError(e, request.javaClass.name)
                        }
                    }
                }
            }
        }
    }

    /**
     * Updates are requested only while the provider reports a connection, and only then is
     * awaitingLocationUpdate armed.
     */
    private fun startLocationUpdates() {
        locationRequest?.let { request ->
            if (mapsServiceInterface.isConnected()) {
                mapsServiceInterface.requestLocationUpdates(request)
                view.showDetails()
                awaitingLocationUpdate = true
            }
        }
    }

    /**
     * The radius is the distance from the camera target to the midpoint of the visible region's
     * right edge. Location.distanceBetween writes metres into distances[0], so 3500 m becomes 3.5
     * km in loadNearbyOutlets. A null map does nothing.
     */
    override fun detachMap(googleMap: GoogleMap?) {
        googleMap?.let {
            val projection = googleMap.projection
            val region = projection.visibleRegion
            val cameraPosition = googleMap.cameraPosition.target

            val midLat = (region.farRight.latitude + region.nearRight.latitude) / 2
            val midLng = (region.farRight.longitude + region.nearRight.longitude) / 2

            val distances = floatArrayOf(0f)
            Location.distanceBetween(midLat, midLng, cameraPosition.latitude, cameraPosition.longitude, distances)
            loadNearbyOutlets(cameraPosition, distances)
        }
    }

    /**
     * The search centre is always the camera target. The device's last location is sent as
     * last-known only when location is available and an API client exists; otherwise both values
     * are null.
     */
    private fun loadNearbyOutlets(cameraPosition: LatLng, distances: FloatArray) {
        if (locationManagerService.isAvailable() && mapsServiceInterface.getApiClient() != null) {
            val location = mapsServiceInterface.getLastLocation()
            getOutlets(
                cameraPosition.latitude,
                cameraPosition.longitude,
                (distances[0] / 1000).toDouble(),
                location?.latitude,
                location?.longitude
            )
        } else {
            getOutlets(
                cameraPosition.latitude,
                cameraPosition.longitude,
                (distances[0] / 1000).toDouble(),
                null,
                null
            )
        }
    }

    override fun getOutlets(
        latitude: Double,
        longitude: Double,
        distance: Double,
        lastKnownLat: Double?,
        lastKnownLng: Double?
    ) {
        view.showMapView()

        // view.showGpsPrompt runs on subscribe and view.showRefresh on every notification,
        // including error and completion. zip pairs the n-th outlet list with the n-th cached
        // retailer list.
        val outlets = locationRequester
            .getOutletsByLocation(
                latitude, longitude,
                lastKnownLat,
                lastKnownLng,
                distance,
                null,
                null
            )
        val retailers = placesService.getCachedRetailerSpaces()

        // Pair every outlet with its retailer, if that retailer is known
        Observable.zip(outlets, retailers, BiFunction { outletList: List<Outlet>, spaces: List<RetailerSpace> ->
            outletList.map { outlet ->
                val retailer = spaces.find { it.retailerId.toLong() == outlet.retailerId }
                // Matching widens the Int retailerId to Long; an outlet whose retailer isn't
                // cached keeps a null retailer.
                OutletWithRetailer(outlet, retailer)
            }
        })
            .safeAsyncIo(lifecycle)
            .doOnSubscribe { view.showGpsPrompt() }
            .doOnEach { view.showRefresh() }
            .map {
                // The extended config allows 20 outlets, otherwise 10; 14 outlets with the default
                // limit become the first 10.
                val max = if (appConfigService.hasExtendedOutletLimit()) 20 else 10
                if (it.size > max) it.subList(0, max) else it
            }
            .subscribe({
                // An empty list hides the details; an error from either source shows the
                // location-disabled view.
                if (it.isNotEmpty()) {
                    view.showSpaces(it)
                } else {
                    view.hideDetails()
                }
            }, { view.showLocationDisabled() })
            .also { disposables.add(it) }
    }
}

/*
 * Shows a map of outlets with logo markers, a search field, a result list and a bottom-sheet
 * drawer listing the same outlets, all driven by the injected OutletsPresenter through the
 * OutletsView callbacks. Text typed in the search field goes to the presenter, which answers by
 * calling back methods such as showRetailerList, showSpaces or showEmptyState. showSpaces clears
 * the map, loads each outlet's logo into a circular bitmap off the main thread, and falls back to
 * an initials bitmap when that load fails. mapMarkers links each placed marker to its bitmap and
 * outlet, so a marker tap can redraw the chosen marker larger and the others smaller and half
 * transparent. The searchEnabled flag keeps programmatic edits of the field from starting a
 * search.
 */
package com.norrarex.norrarex.ui.fragments

import android.Manifest
import android.content.Context
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.squareup.picasso.Picasso
import com.norrarex.lib.io.model.yoyo.Outlet
import com.norrarex.lib.io.model.yoyo.RetailerSpace
import com.norrarex.norrarex.R
import com.norrarex.norrarex.discover.DiscoverAdapter
import com.norrarex.norrarex.discover.DiscoverItem
import com.norrarex.norrarex.discover.DiscoverMvpView
import com.norrarex.norrarex.discover.drawer.DiscoverAdapter as DiscoverDrawerAdapter
import com.norrarex.norrarex.discover.drawer.DiscoverListener
import com.norrarex.norrarex.components.logo.InitialsLogo
import com.norrarex.norrarex.discover.nearby.OutletWithRetailer
import com.norrarex.norrarex.discover.nearby.OutletsContract.OutletsPresenter
import com.norrarex.norrarex.discover.nearby.OutletsContract.OutletsView
import com.norrarex.norrarex.mvp.addRightIconDrawable
import com.norrarex.norrarex.mvp.afterTextChanged
import com.norrarex.norrarex.mvp.safeAsyncIo
import com.norrarex.norrarex.mvp.setOnTouchRightIcon
import image.transformations.circle.crop.CircleTransformation
import com.norrarex.norrarex.utils.getInitials
import com.norrarex.norrarex.utils.goneView
import com.norrarex.norrarex.utils.showView
import com.norrarex.norrarex.utils.context.getDrawableCompat
import com.norrarex.norrarex.utils.context.hideKeyboard
import com.norrarex.norrarex.utils.context.openAppSettings
import dagger.android.support.AndroidSupportInjection
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_discover.*

class DiscoverFragment : PublishLifecycleFragment(),
        GoogleMap.OnMarkerClickListener,
        OnMapReadyCallback,
        DiscoverListener,
        OutletsView,
        LocationPromptListener {

    // Lazy so the presenter, injected in onCreate, is set before setupRecycler first reads this;
    // the cast throws if the presenter does not also implement DiscoverMvpView.
    private val discoverAdapter by lazy { DiscoverAdapter(presenter as DiscoverMvpView) }

    // Maps each placed marker to the bitmap it shows and its outlet; keys are nullable because
    // addMarker is reached through googleMap?, so with no map every placement writes under the one
    // null key.
    private var mapMarkers: HashMap<Marker?, Pair<Bitmap?, Outlet>> = hashMapOf()

    private lateinit var mapFragment: SupportMapFragment

    // Stays null until onMapReady runs; every use goes through ?. so presenter calls that arrive
    // earlier do nothing to the map.
    private var googleMap: GoogleMap? = null

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    @Inject
    lateinit var presenter: OutletsPresenter

    // Subscriptions of the in-flight logo loads; showSpaces disposes them before starting a new
    // batch.
    private val disposables = mutableListOf<Disposable>()
    // Set to false around code that edits the field itself, so the afterTextChanged listener
    // neither searches nor changes the icons.
    private var searchEnabled = true

    companion object {
        /**
         * Matched in onRequestPermissionsResult; RESOLUTION_PERMISSION_REQUEST is the code passed
         * with the location-settings resolution.
         */
        private const val LOCATION_PERMISSION_REQUEST = 101
        private const val RESOLUTION_PERMISSION_REQUEST = 102
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so presenter is set before any lifecycle work that
        // follows.
        AndroidSupportInjection.inject(this)

        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_discover, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter's onPause attaches its location listener, which the fetch started by
        // onMapReady answers, so it has to come first.
        presenter.onPause()
        presenter.onMapReady()

        // The map arrives asynchronously; onMapReady below runs once getMapAsync delivers it and
        // only then hands the map to the presenter.
        initMapFragment()
        setupSearchField()
        setupRecycler()
        setupBottomSheet()
    }

    private fun initMapFragment() {
        // The cast fails if the layout has no SupportMapFragment under this id.
        mapFragment = childFragmentManager.findFragmentById(R.id.discover_map_view) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    // Loading

    override fun showLoading() {
        // Leaves only the progress bar visible; hideLoading does not restore the list, which comes
        // back through showRetailerList or showPermissionRequest.
        discover_recycler.goneView()
        fragment_discover_empty_state.goneView()
        fragment_discover_progress_bar.showView()
    }

    override fun hideLoading() {
        fragment_discover_progress_bar.goneView()
    }

    // Recycler

    private fun setupRecycler() {

        val layoutManager = LinearLayoutManager(context)
        discover_recycler.run {
            this.layoutManager = layoutManager
            this.adapter = discoverAdapter
            this.setHasFixedSize(true)
        }
    }

    // Bottom

    private fun setupBottomSheet() {
        discover_outlet_recyclerview.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The drawer adapter reports taps to this fragment as DiscoverListener, ending in
        // onOutletSelected.
        discover_outlet_recyclerview.adapter = DiscoverDrawerAdapter(this)
        bottomSheetBehavior = BottomSheetBehavior.from(discover_bottom_sheet)
        // The sheet starts collapsed at the peek height; setBottomSheetPeek later moves it to
        // half-expanded whenever the drawer content changes.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetBehavior.peekHeight = resources.getDimensionPixelSize(R.dimen.show_list_peek_height_expanded_discover)
        discover_bottom_sheet.isNestedScrollingEnabled = false
    }

    private fun setBottomSheetPeek() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        bottomSheetBehavior.peekHeight = resources.getDimensionPixelSize(R.dimen.show_list_peek_height_expanded_discover)
    }

    // Picker

    override fun showOutletList(discoverHolders: List<DiscoverItem>) {
        // The three list callbacks differ only in the flags passed: (false, false) here, (true,
        // false) for retailers and (false, true) for nearby outlets.
        discoverAdapter.updateItems(discoverHolders, false, false)
    }

    // Search

    private fun setupSearchField() {
        val clearIcon = requireContext().getDrawableCompat(R.drawable.ic_clear)

        // Text already in the field, such as restored state, gets the clear icon at once instead
        // of after the next edit.
        discover_edit_text.addRightIconDrawable(if (discover_edit_text.text.isNullOrEmpty()) null else clearIcon)

        discover_edit_text.afterTextChanged { s ->
            if (searchEnabled) {
                updateSearchClearButton(s)
                presenter.searchOutlets(s)
            }
        }

        // Gaining focus shows the cancel button and tells the presenter; losing focus calls
        // presenter.onMapReady only while isVisible is true.
        discover_edit_text.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                discover_cancel_search.showView()
                presenter.onOutletClicked()
            } else {
                if (isVisible) {
                    presenter.onMapReady()
                }
            }
        }

        discover_cancel_search.setOnClickListener {
            resetSearch()
        }

        // Clearing here fires the text watcher with an empty string, which removes the icon and
        // calls searchOutlets("") because searchEnabled stays true.
        discover_edit_text.setOnTouchRightIcon { it.clear() }
    }

    // Clearing with searchEnabled false skips the search; clearFocus still fires the focus
    // listener with hasFocus false, so the presenter's onMapReady runs when the fragment is
    // visible.
    private fun resetSearch() {
        searchEnabled = false
        discover_edit_text.text?.clear()
        discover_edit_text.clearFocus()
        discover_edit_text.context?.hideKeyboard(discover_edit_text)
        discover_edit_text.addRightIconDrawable(null)
        context?.hideKeyboard(discover_edit_text)
        discover_cancel_search.goneView()
        searchEnabled = true
    }

    // Shows the cancel button for non-empty text but never hides it on empty text; only
    // resetSearch hides it.
    private fun updateSearchClearButton(s: String) {
        val clearIcon = requireContext().getDrawableCompat(R.drawable.ic_clear)

        discover_edit_text.addRightIconDrawable(if (s.isEmpty()) null else clearIcon)

        if (s.isNotEmpty()) discover_cancel_search.showView()
    }

    // Retailers

    override fun showRetailerList(discoverPlacesFound: List<DiscoverItem>) {
        fragment_discover_empty_state.goneView()
        discover_recycler.showView()
        discoverAdapter.updateItems(discoverPlacesFound, true, false)
    }

    // showRetry and showError toggle the same search empty state view, hiding and showing it.
    override fun showRetry() {
        fragment_discover_search_empty_state.goneView()
    }

    fun hideEmptyState() {
        fragment_discover_empty_state.goneView()
    }

    override fun showPermissionRequest() {
        discover_recycler.showView()
    }

    override fun clearSearch() {
        discover_recycler.goneView()
    }

    // Outlets

    override fun showNearbyOutlets(discoverHolders: List<DiscoverItem>) {
        discoverAdapter.updateItems(discoverHolders, false, true)
    }

    override fun onStop() {
        // onResume and onRefresh sync the retailers removed and added while this screen was shown.
        presenter.onResume()
        presenter.onRefresh()
        presenter.dispose()
        disposables.clear()
        super.onStop()
    }

    override fun showEmptyState() {
        fragment_discover_empty_state.showView()
        fragment_discover_empty_state.setTitle(getString(R.string.discover_empty_state_title_search))
    }

    override fun showLocationDisabled() {
        // The dialog reports back through this fragment's LocationPromptListener.
        val dialog = LocationPromptDialog(this)
        dialog.show(childFragmentManager, "LOCATION_PROMPT_DIALOG")
    }

    override fun onPermissionRationaleNeeded() {
        // Fine location is first in the array, so it is the grant onRequestPermissionsResult
        // checks.
        requestPermissions(
                arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                LOCATION_PERMISSION_REQUEST
        )
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<out String>,
                                            grantResults: IntArray) {

        if (requestCode == LOCATION_PERMISSION_REQUEST) {
            // Only the first result, fine location, decides; an empty result array, as from a
            // cancelled request, counts as denied.
            val granted = grantResults.isNotEmpty() &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED

            presenter.setLocationEnabled(granted)
        }
    }

    override fun showError() {
        fragment_discover_search_empty_state.showView()
    }

    override fun showGpsPrompt() {
        // Android returns false both before the first request and after a permanent denial, so
        // both cases open the app settings rather than asking again.
        val rationaleRequired = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
        if (rationaleRequired) {
            onPermissionRationaleNeeded()
        } else {
            context?.openAppSettings()
        }
    }

    override fun showTitle(locationText: String) {
        // The flag suppresses the watcher so the title does not start a search; the cursor then
        // goes to the end, e.g. a 10-character title puts it at 10.
        searchEnabled = false
        discover_edit_text.setText(locationText)
        discover_edit_text.setSelection(discover_edit_text.text?.length ?: 0)
        searchEnabled = true
    }

    // Map implementation

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // Indoor maps and the my-location button are turned off, the map goes to the presenter,
        // and marker taps come to onMarkerClick.
        this.googleMap?.run {
            isIndoorEnabled = false
            presenter.attachMap(this)
            uiSettings.isMyLocationButtonEnabled = false
            setOnMarkerClickListener(this@DiscoverFragment)
        }
        // The toggle button appears only after the map exists, so its click can reach the
        // presenter's location handling.
        discover_map_toggle_button.show()
        discover_map_toggle_button.setOnClickListener {
            presenter.onGpsCheckSuccess()
        }
    }

    override fun showError(error: Throwable) = OutletsView.OutletsViewDefaults.handleError(this, error)

    override fun showMessage(errorMessage: String) {
        Snackbar.make(discover_map_layout, errorMessage, Snackbar.LENGTH_LONG).show()
    }

    override fun showMap() {
        // The Maps SDK requires location permission to be granted before this is set to true.
        googleMap?.isMyLocationEnabled = true
    }

    @Throws(IntentSender.SendIntentException::class)
    override fun showResolution(status: Status) {
        // Launches the resolution from the status; its result comes back under
        // RESOLUTION_PERMISSION_REQUEST, with no fill-in intent, flags or options.
        startIntentSenderForResult(
                status.resolution?.intentSender,
                RESOLUTION_PERMISSION_REQUEST,
                null, 0, 0, 0, null
        )
    }

    override fun showLocation(latLng: LatLng) {
        // Animates to the given point at a fixed zoom of 12.
        val cameraPosition = CameraPosition.builder()
                .zoom(12f)
                .target(latLng)
                .build()

        googleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }

    override fun showSpaces(outlets: List<OutletWithRetailer>) {
        // In-flight loads are disposed first so a logo from the previous list cannot land on the
        // cleared map; then the markers and the drawer are rebuilt from the new list.
        disposables.forEach { it.dispose() }
        disposables.clear()
        mapMarkers.clear()
        googleMap?.clear()
        loadOutletMarkers(outlets)

        showOutletsDrawer(outlets)
    }

    private fun showOutletsDrawer(list: List<OutletWithRetailer>) {
        // The drawer is half-expanded and its list shown before the outlets are handed to the
        // adapter.
        setBottomSheetPeek()
        discover_outlet_recyclerview.showView()
        (discover_outlet_recyclerview.adapter as DiscoverDrawerAdapter).setOutlets(list)
    }

    // Removes all markers and shows the drawer's empty state in place of the outlet list.
    override fun hideDetails() {
        setBottomSheetPeek()
        googleMap?.clear()
        mapMarkers.clear()
        discover_outlet_recyclerview.goneView()

        discover_drawer_empty_state.showView()
        discover_drawer_empty_state.apply {
            setImage(R.drawable.ic_discover_empty_state)
            setTitle(resources.getString(R.string.discover_drawer_empty_state_title))
            setMessage(resources.getString(R.string.discover_drawer_empty_state_description))
        }
    }

    override fun showRefresh() {
        setBottomSheetPeek()
        discover_drawer_loading_state.goneView()
    }

    // Same drawer layout as hideDetails but with the error image and texts; the markers on the map
    // stay.
    override fun hideMap() {
        setBottomSheetPeek()
        discover_outlet_recyclerview.goneView()
        discover_drawer_empty_state.showView()
        discover_drawer_empty_state.apply {
            setImage(R.drawable.ic_discover_error)
            setTitle(resources.getString(R.string.discover_drawer_error_state_title))
            setMessage(resources.getString(R.string.discover_drawer_error_state_description))
        }
    }

    // Hides the list and the empty state so only the loading view shows; showRefresh hides it
    // again.
    override fun showDetails() {
        setBottomSheetPeek()
        discover_outlet_recyclerview.goneView()
        discover_drawer_empty_state.goneView()
        discover_drawer_loading_state.showView()
    }

    // The button's click gives the current map, possibly null, back to the presenter.
    override fun showListView() {
        discover_search_this_area.showView()

        discover_search_this_area.setOnClickListener {
            presenter.detachMap(googleMap)
        }
    }

    override fun showMapView() {
        discover_search_this_area.goneView()
    }

    override fun onOutletSelected(retailer: RetailerSpace, outlet: Outlet?) {
        presenter.navigateToRetailerSpace(retailer, outlet)
    }

    // Map markers

    private fun loadOutletMarkers(list: List<OutletWithRetailer>) {
        // Each outlet goes through loadOutletMarker, which tries the logo first and falls back to
        // initials when that load fails.
        for (outletWithRetailer in list) {
            if (!outletWithRetailer.retailer?.secondaryLogoImage.isNullOrEmpty()) {
                loadOutletMarker(outletWithRetailer)
            } else {
                loadOutletMarker(outletWithRetailer)
            }
        }
    }

    private fun addInitialsMarker(outletWithRetailer: OutletWithRetailer) {

        // Inflated with no parent so its size comes only from its own content; a null retailer or
        // name leaves a null label.
        val markerLayout = (requireSafeContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater)?.inflate(R.layout.map_marker_layout_initials, null)
        markerLayout?.findViewById<InitialsLogo>(R.id.map_marker_initials)?.apply {
            val initials = outletWithRetailer.retailer?.name?.getInitials()
            this.setLabel(initials)
        }

        // Initials markers are drawn fully opaque like logo markers.
        placeMarker(outletWithRetailer.outlet, createMarkerBitmap(markerLayout), 1f)
    }

    // Creates a bitmap from the given layout after measuring and laying it out, then rounds it
    private fun createMarkerBitmap(layout: View?): Bitmap? {

        if (layout != null) {
            // UNSPECIFIED lets the layout take its own content size, and layout() gives it bounds,
            // without which draw would render nothing.
            layout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            layout.layout(0, 0, layout.measuredWidth, layout.measuredHeight)

            val bitmap = Bitmap.createBitmap(layout.measuredWidth, layout.measuredHeight, Bitmap.Config.ARGB_8888)

            val canvas = Canvas(bitmap)

            layout.draw(canvas)

            return roundBitmapCorners(bitmap)
        }
        return null
    }

    // Adds rounded corners to an existing bitmap
    private fun roundBitmapCorners(bitmap: Bitmap): Bitmap? {
        val bitmapWithRoundedcorners = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmapWithRoundedcorners)

        val path = Path()

        val rect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())

        // Both corner radii are half the width, so a square bitmap becomes a circle: a 48 by 48
        // bitmap gets radius 24.
        path.addRoundRect(rect, bitmap.width.toFloat() / 2, bitmap.width.toFloat() / 2, Path.Direction.CCW)

        canvas.clipPath(path)

        // The source is drawn through the clip into a new bitmap; the source bitmap itself is left
        // unchanged.
        canvas.drawBitmap(bitmap, 0f, 0f, null)

        return bitmapWithRoundedcorners
    }

    private fun loadOutletMarker(outletWithRetailer: OutletWithRetailer) {
        // On success the logo marker is placed at full alpha; any error from the load gives the
        // outlet an initials marker instead.
        val disposable = loadMarkerBitmap(outletWithRetailer.retailer?.secondaryLogoImage)
                .safeAsyncIo(observeEvents())
                .subscribe({
                    placeMarker(outletWithRetailer.outlet, it, 1f)
                }, {
                    addInitialsMarker(outletWithRetailer)
                })
        // Kept so the next showSpaces can cancel this load before clearing the map.
        disposables.add(disposable)
    }

    // The snippet carries the outlet id, which onMarkerClick uses to find entries because markers
    // are removed and recreated on every tap.
    private fun placeMarker(outlet: Outlet, bitmap: Bitmap?, alpha: Float) {
        // Add a marker for this outlet
        mapMarkers[googleMap?.addMarker(MarkerOptions()
                .position(LatLng(outlet.location.lat, outlet.location.long))
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap!!))
                .snippet(outlet.id.toString()).alpha(alpha))] = Pair(bitmap, outlet)
    }

    // Picasso's get() loads synchronously and refuses to run on the main thread, so this Single
    // must be subscribed on a background scheduler.
    private fun loadMarkerBitmap(url: String?): Single<Bitmap> {
        return Single.create { e ->
            try {
                if (!e.isDisposed) {
                    // The logo is resized to a square of the marker size and cut to a circle of
                    // half that size, e.g. 40 px gives radius 20.
                    val size = resources.getDimensionPixelSize(R.dimen.google_marker_size)
                    val radius: Float = (size / 2).toFloat()

                    val bitmap = Picasso.get()
                            .load(url)
                            .noFade()
                            .resize(size, size)
                            .centerInside()
                            .transform(CircleTransformation(radius))
                            .get()

                    e.onSuccess(bitmap)
                }
            } catch (throwable: Throwable) {
                // Any throwable from the load, including Picasso's, goes to the error callback.
                e.onError(throwable)
            }
        }
    }

    // The sheet is hidden, and returning true consumes the tap so the map skips its default
    // centring and info window.
    override fun onMarkerClick(marker: Marker): Boolean {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

        // firstOrNull finishes before selectMarker edits mapMarkers; the re-placed marker shares
        // the tapped snippet, so the filter below excludes it.
        mapMarkers.entries.firstOrNull { it.key?.snippet == marker?.snippet }?.run {
            selectMarker(key, value.first, value.second)
        }

        // filter builds a new list first, so removing and re-adding entries in deselectMarker does
        // not disturb this iteration.
        mapMarkers.entries.filter { it.key?.snippet != marker?.snippet }.forEach { entry ->
            deselectMarker(entry.key, entry.value.first, entry.value.second)
        }

        return true
    }

    // Replaces the marker with one scaled to the selected size from its stored bitmap; with a null
    // bitmap the marker is only removed.
    private fun selectMarker(marker: Marker?, bitmap: Bitmap?, outlet: Outlet) {
        mapMarkers.remove(marker)
        marker?.remove()
        val size = resources.getDimensionPixelSize(R.dimen.google_marker_selected_size)
        if (bitmap != null) {
            placeMarker(outlet, Bitmap.createScaledBitmap(bitmap, size, size, true), 1f)
        }
    }

    // Same as selectMarker but at the normal size and alpha 0.5, which dims every unselected
    // outlet.
    private fun deselectMarker(marker: Marker?, bitmap: Bitmap?, outlet: Outlet) {
        mapMarkers.remove(marker)
        marker?.remove()
        val size = resources.getDimensionPixelSize(R.dimen.google_marker_size)
        if (bitmap != null) {
            placeMarker(outlet, Bitmap.createScaledBitmap(bitmap, size, size, true), 0.5f)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

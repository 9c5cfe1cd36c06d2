/*
 * Shows stores (outlets) as markers on a Google map, with a bottom-sheet list below, and acts as
 * the view side of a store-finder contract whose presenter receives its lifecycle and user events.
 * onCreate injects dependencies, initialises Places and passes the menu type and retailer id from
 * the arguments to the presenter. onViewCreated wires the toolbar, the autocomplete, the map and
 * the full-width button, and onMapReady hands the map to the presenter. bottomSheetBehavior is
 * assigned only in clearOutlets, so that method must run before any other method that reads it.
 * Marker taps, sheet state changes and list taps share selectedOutlet, marker,
 * fullWidthButtonShown and suppressFullWidthHide to decide which buttons are shown.
 */
package com.norrarex.norrarex.storeFinder.ui.fragments

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.IntentSender
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.norrarex.lib.io.model.yoyo.MenuType
import com.norrarex.lib.io.model.yoyo.Outlet
import com.norrarex.lib.io.model.yoyo.RetailerSpace
import com.norrarex.norrarex.R
import com.norrarex.norrarex.app.config.AppConfig
import com.norrarex.norrarex.app.navigation.Navigator
import com.norrarex.norrarex.components.button.ButtonFullWidth
import com.norrarex.norrarex.mvp.ErrorView
import com.norrarex.norrarex.services.AppConfigService
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.storeFinder.presentation.StoreFinderContract
import com.norrarex.norrarex.storeFinder.ui.adapter.StoreListAdapter
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment
import com.norrarex.norrarex.utils.AnalyticsStringService
import com.norrarex.norrarex.utils.context.dismissFullscreen
import com.norrarex.norrarex.utils.context.getColorCompat
import com.norrarex.norrarex.utils.context.getDrawableCompat
import com.norrarex.norrarex.utils.createMarkerIcon
import com.norrarex.norrarex.utils.goneView
import com.norrarex.norrarex.utils.hideView
import com.norrarex.norrarex.utils.setBottomSheetEdge
import com.norrarex.norrarex.utils.showView
import dagger.android.support.AndroidSupportInjection
import java.util.ArrayList
import javax.inject.Inject

/**
 * The list adapter is given the injected findStoreFragmentInterface, not this instance, so
 * onOutletSelected and onOutletClicked here run only when something routes those calls back to
 * this fragment.
 */
class FindStoreFragment : PublishLifecycleFragment(),
        GoogleMap.OnMarkerClickListener,
        OnMapReadyCallback,
        StoreFinderContract.StoreFinderView,
        StoreListListener {

    /**
     * Receives map, place, camera, outlet and permission events, and is disposed in onStop.
     */
    @Inject
    lateinit var findStorePresenter: StoreFinderContract.StoreFinderPresenter

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var analyticsStringService: AnalyticsStringService

    @Inject
    lateinit var appConfigService: AppConfigService

    @Inject
    lateinit var findStoreFragmentInterface: StoreListListener

    @Inject
    lateinit var appNavigation: Navigator

    /**
     * Fully qualified to tell it apart from the imported Navigator; used for wallet and
     * retailer-space navigation.
     */
    @Inject
    lateinit var mainNavigation: com.norrarex.norrarex.activitymodules.Navigator

    /**
     * The marker currently drawn with the selected pin. It is reset to null whenever the map is
     * cleared, so onMarkerClick never re-icons a marker that was removed.
     */
    private var marker: Marker? = null
    /**
     * Assigned only in clearOutlets; any earlier read throws because the property is lateinit.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * Null until onMapReady, which is why every map call here uses a safe call.
     */
    private var googleMap: GoogleMap? = null
    private lateinit var mapFragment: SupportMapFragment
    /**
     * When null, the back button is not set up, list padding is zeroed and the full-width button
     * stays hidden.
     */
    private var menuType: MenuType? = null
    /**
     * Set by onOutletSelected and cleared by clearSelection; the full-width button navigates only
     * while this is non-null.
     */
    private var selectedOutlet: Outlet? = null
    private var placeAutocompleteFragment: AutocompleteSupportFragment? = null
    /**
     * Lets showOutlets show the full-width button only for the first result set when a menu type
     * exists. Later result sets hide it until a selection or sheet change shows it again.
     */
    private var fullWidthButtonShown: Boolean = false
    /**
     * Set by onMarkerClick so that the next showListButtons call leaves the full-width button
     * visible once; showListButtons clears it again.
     */
    private var suppressFullWidthHide: Boolean = false

    private var outlets: List<Outlet> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before anything else because findStorePresenter is used later in this
        // method.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Places must be initialised before the autocomplete fragment in the layout is used.
        Places.initialize(requireContext(), AppConfig.getQuaternaryToken())
        Places.createClient(requireContext())
        // The nullable cast yields null when no menu type was stored.
        menuType = arguments?.getSerializable(EXTRA_MENU_TYPE) as MenuType?
        findStorePresenter.selectMenuType(menuType)
        // Bundle.getLong returns 0 for a missing key, so a fragment built without a retailer id
        // passes 0. Null is passed only when the arguments bundle itself is null.
        findStorePresenter.selectRetailer(arguments?.getLong(EXTRA_RETAILER_ID))
    }

    /**
     * The layout holds the map, the autocomplete fragment and the bottom sheet that are looked up
     * below.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_find_store, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? AppCompatActivity)?.apply {
            // The toolbar is found in the activity's view, not in this fragment's view.
            setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(false)
                setDisplayShowHomeEnabled(false)
                title = getString(R.string.google_maps_show_list)
            }
        }

        // The cast is non-nullable, so the layout must contain this child fragment.
        placeAutocompleteFragment = childFragmentManager.findFragmentById(R.id.place_autocomplete_fragment) as AutocompleteSupportFragment

        requireView().findViewById<FloatingActionButton>(R.id.fab_show_list).backgroundTintList = ContextCompat.getColorStateList(requireSafeContext(), R.color.alligator_accent_1)

        mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // The map arrives later in onMapReady; googleMap stays null until then.
        mapFragment.getMapAsync(this)
        findStorePresenter.logScreenShown()
        setupFullWidthButton()
        tintAutocompleteIcons()

        // With a menu type, the back button replaces the search icon. Without one, the list
        // padding is set to zero.
        menuType?.also { setupBackButton() } ?: resetListPadding()
    }

    private fun resetListPadding() {
        (requireView().findViewById<RecyclerView>(R.id.stores_recyclerView)).setPadding(0, 0, 0, 0)
    }

    /**
     * Tints the autocomplete's search button, clear button, text and hint with the toolbar title
     * colour. Each lookup is null-safe, so a missing context, view or widget simply skips that
     * part.
     */
    private fun tintAutocompleteIcons() {
        placeAutocompleteFragment?.also { fragment ->
            fragment.context?.also { ctx ->
                val color = ctx.getColorCompat(R.color.title_toolbar_color)
                fragment.view?.also { view ->
                    view.findViewById<ImageButton>(R.id.places_autocomplete_search_button)?.setColorFilter(color)
                    view.findViewById<ImageButton>(R.id.places_autocomplete_clear_button)?.setColorFilter(color)
                    view.findViewById<EditText>(R.id.places_autocomplete_search_input)?.apply {
                        setTextColor(color)
                        setHintTextColor(color)
                    }
                }
            }
        }
    }

    /**
     * Hides the autocomplete search icon, applies dismissFullscreen to the activity window and
     * shows a back button that navigates to the wallet.
     */
    private fun setupBackButton() {
        placeAutocompleteFragment?.view?.findViewById<ImageButton>(R.id.places_autocomplete_search_button)?.visibility = View.GONE
        activity?.window?.also { dismissFullscreen(it) }
        requireView().findViewById<ImageButton>(R.id.find_store_back_button).also { button ->
            button.showView()
            button.setOnClickListener {
                mainNavigation.navigateToWallet()
            }
        }
    }

    /**
     * Hides the sheet and the list FAB, and puts the sheet in the hidden state before registering
     * the callback, so that this initial change is not reported to it.
     */
    override fun clearOutlets() {
        requireView().findViewById<NestedScrollView>(R.id.bottom_sheet).goneView()
        requireView().findViewById<FloatingActionButton>(R.id.fab_show_list).goneView()

        bottomSheetBehavior = BottomSheetBehavior.from(requireView().findViewById<View>(R.id.bottom_sheet))
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            // Any drag of the sheet switches to map mode: list buttons are hidden, the full-width
            // button follows menuType and the search-area button is removed.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                showMapMode()
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // On collapse, the selection is cleared and the sheet scrolls to the top.
                // showListButtons shows the label, so the label is hidden again straight after.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    clearSelection()
                    resetSheetScroll()
                    requireView().findViewById<TextView>(R.id.tv_show_list).goneView()
                } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    clearSelection()
                    showListPeek()
                    showListButtons()
                    hideFullWidthButton()
                }
            }
        })

        (requireView().findViewById<NestedScrollView>(R.id.bottom_sheet)).isNestedScrollingEnabled = false

        // The zigzag edge image is shown only when the config flag is on; otherwise it is removed
        // from the layout.
        if (appConfigService.isBottomSheetEdgeEnabled)
            requireView().findViewById<ImageView>(R.id.find_store_screen_zigzag).also { view ->
                view.showView()
                view.setBottomSheetEdge(R.drawable.nca_bottom_sheet_edge)
            }
        else requireView().findViewById<ImageView>(R.id.find_store_screen_zigzag).goneView()

    }

    /**
     * Each call replaces the previous listeners. The FAB and the "show list" label both expand the
     * sheet; they read bottomSheetBehavior only when tapped.
     */
    override fun hideRefreshing() {
        requireView().findViewById<FloatingActionButton>(R.id.fab_show_list).setOnClickListener {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        requireView().findViewById<TextView>(R.id.tv_show_list).setOnClickListener {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        placeAutocompleteFragment?.apply {
            // Only these four fields are requested, so other fields of the chosen Place are not
            // filled in.
            setPlaceFields(listOf(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG))
            setOnPlaceSelectedListener(object : PlaceSelectionListener {
                override fun onPlaceSelected(place: Place) {
                    findStorePresenter.onPlaceChosen(place)
                }

                override fun onError(status: Status) {
                    // A status with no message is tracked as an empty string.
                    analytics.trackClassName(status.statusMessage ?: "", this@FindStoreFragment.javaClass.name)
                }
            })
        }

        // Searching this area hides the sheet and passes the current map to the presenter; the map
        // is null if it is not ready yet.
        requireView().findViewById<AppCompatButton>(R.id.btn_find_store_search_area).setOnClickListener {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            findStorePresenter.onCameraMoved(googleMap)
            hideFullWidthButton()
        }
    }

    override fun showPlaceSearchFallback(action: () -> Unit) {
        // The snackbar is anchored to the list FAB, and its retry action runs the caller's
        // callback.
        Snackbar.make(requireView().findViewById<FloatingActionButton>(R.id.fab_show_list), R.string.google_maps_find_store_no_internet, Snackbar.LENGTH_SHORT)
                .setAction(resources.getString(R.string.google_maps_find_store_retry)) { action.invoke() }
                .setActionTextColor(ContextCompat.getColor(requireSafeContext(), R.color.rbaSecondaryColor))
                .show()
    }

    // Moves the map's own my-location button to the bottom and swaps its icon.
    override fun showMapControls() {
        // If the map view does not exist yet, nothing changes. Otherwise the tagged view must be
        // an ImageView with RelativeLayout params, or the casts throw.
        mapFragment.view?.let { view ->
            (view.findViewWithTag<View>("GoogleMapMyLocationButton") as ImageView).apply {
                (layoutParams as RelativeLayout.LayoutParams).apply {
                    // Passing 0 removes the top rule, so the bottom rule below takes effect.
                    addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
                    // Margins are raw pixels (200 right, 400 bottom) and are not scaled by screen
                    // density.
                    setMargins(0, 0, 200, 400)
                    height = resources.getDimensionPixelOffset(R.dimen.fragment_find_store_fab_size)
                    width = resources.getDimensionPixelOffset(R.dimen.fragment_find_store_fab_size)
                    // Assigning the params back triggers a new layout so the changed rules apply.
                    layoutParams = this
                }

                setImageDrawable(requireSafeContext().getDrawableCompat(R.drawable.ic_map_toggle))
            }
        }
    }

    /**
     * Loading only disables the full-width button; hideLoading re-enables it and hides the
     * progress bar.
     */
    override fun showLoading() {
        requireView().findViewById<ButtonFullWidth>(R.id.store_list_full_width_button).disableButton()
    }

    /**
     * Also forgets the selected marker, so a later marker tap does not reset that marker's icon.
     */
    fun hideSearchAreaButton() {
        requireView().findViewById<AppCompatButton>(R.id.btn_find_store_search_area).hideView()
        marker = null
    }

    override fun showError(error: Throwable) = ErrorView.ErrorDefaults.handleError(this, error)

    /**
     * If the view is gone, the message is dropped silently.
     */
    override fun showMessage(errorMessage: String) {
        view?.findViewById<CoordinatorLayout>(R.id.maps_layout)?.apply {
            Snackbar.make(this, errorMessage, Snackbar.LENGTH_SHORT).show()
        }
    }

    override fun showLoadingView() {
        requireView().findViewById<ProgressBar>(R.id.find_store_search_progressbar).showView()
    }

    fun hideSearchProgress() {
        requireView().findViewById<ProgressBar>(R.id.find_store_search_progressbar).goneView()
    }

    /**
     * The adapter must already be a StoreListAdapter, or the cast throws. For example, the first
     * call with ORDER_AHEAD shows the full-width button and sets the flag, and a second call hides
     * it.
     */
    override fun showOutlets(outlets: List<Outlet>, shouldZoomOnLocation: Boolean) {
        this.outlets = outlets

        requireView().findViewById<RecyclerView>(R.id.stores_recyclerView).apply {
            (this.adapter as StoreListAdapter).showStores(outlets, menuType, findStoreFragmentInterface)
            setHasFixedSize(false)
        }

        if (menuType != null && !fullWidthButtonShown) {
            showFullWidthButton()
            fullWidthButtonShown = true
        } else {
            hideFullWidthButton()
        }
        requireView().findViewById<NestedScrollView>(R.id.bottom_sheet).showView()

        // Clearing the map removes every marker, so the selected-marker reference is dropped as
        // well.
        googleMap?.clear()
        marker = null

        addMarkers(outlets)

        focusOnOutlets(shouldZoomOnLocation, outlets)
    }

    /**
     * The analytics event is sent only when a menu type exists. The outlet is stored for the
     * full-width button.
     */
    override fun onOutletSelected(position: Int, outlet: Outlet) {
        menuType?.also { trackOutletSelection(it, outlet) }

        requireView().findViewById<RecyclerView>(R.id.stores_recyclerView).apply {
            adapter?.also {
                (it as StoreListAdapter).setSelectedPosition(position)
                // The whole list is redrawn so that the old highlight disappears.
                it.notifyDataSetChanged()
            }
        }

        selectedOutlet = outlet
    }

    private fun trackOutletSelection(menuType: MenuType, outlet: Outlet) {
        // Only ORDER_AHEAD has an order-type label; any other menu type is tracked with an empty
        // string.
        val orderType = when (menuType) {
            MenuType.ORDER_AHEAD -> analyticsStringService.orderingOrderCollect
            else -> ""
        }

        analytics.trackMenuTypeOutlet(orderType, outlet.retailerId, outlet.name, outlet.id)
    }

    /**
     * Besides showing the button, this calls hideLoading, which also hides the progress bar and
     * enables the button. With no menu type, the button is hidden instead.
     */
    private fun showFullWidthButton() {
        menuType?.also {
            requireView().findViewById<ButtonFullWidth>(R.id.store_list_full_width_button).showView()
            hideLoading()
        } ?: hideFullWidthButton()
    }

    private fun hideFullWidthButton() {
        requireView().findViewById<ButtonFullWidth>(R.id.store_list_full_width_button).goneView()
    }

    override fun onOutletClicked(outlet: Outlet) {
        findStorePresenter.selectOutlet(outlet)
    }

    /**
     * Passing -1, a position no row has, removes the list highlight. showFullWidthButton then
     * shows the button again when a menu type exists.
     */
    private fun clearSelection() {
        selectedOutlet = null
        showFullWidthButton()
        requireView().findViewById<RecyclerView>(R.id.stores_recyclerView).apply {
            (this.adapter as StoreListAdapter).setSelectedPosition(-1)
        }
    }

    override fun hideLoading() {
        hideSearchProgress()
        requireView().findViewById<ButtonFullWidth>(R.id.store_list_full_width_button).enableButton()
    }

    /**
     * A tap navigates only when both a menu type and a selected outlet exist; otherwise it does
     * nothing.
     */
    private fun setupFullWidthButton() {
        requireView().findViewById<ButtonFullWidth>(R.id.store_list_full_width_button).setOnButtonClickListener {
            menuType?.also { menuType ->
                selectedOutlet?.also {
                    appNavigation.navigateToMenu(it, menuType)
                }
            }
        }
    }

    private fun focusOnOutlets(shouldZoomOnLocation: Boolean, outlets: List<Outlet>) {
        // When true, the outlets list must be non-empty, because first() throws on an empty list.
        // The camera zooms to level 15 on the first outlet.
        if (shouldZoomOnLocation) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            // The collapsed sheet uses the larger expanded peek height so the list stays visible
            // under the map.
            bottomSheetBehavior.peekHeight = resources.getDimensionPixelSize(R.dimen.show_list_peek_height_expanded)
            requireView().findViewById<TextView>(R.id.tv_show_list).goneView()
            showMapMode()
            googleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.builder().zoom(15f).target(LatLng(outlets.first().location.lat, outlets.first().location.`long`)).build()))
        } else {
            showListButtons()
            showListPeek()
        }
    }

    /**
     * Each marker's snippet holds the outlet id as text; onMarkerClick parses it back to filter
     * the list. Markers are skipped while the map is null.
     */
    private fun addMarkers(outlets: List<Outlet>) {
        outlets.forEach { outlet ->
            googleMap?.addMarker(MarkerOptions().position(LatLng(outlet.location.lat, outlet.location.`long`))
                    .icon(createMarkerIcon(requireSafeContext(), R.drawable.ic_pin_nonselected))
                    .snippet(outlet.id.toString()))
        }
    }

    override fun moveCamera(latitude: Double, longitude: Double) {
        // Zoom 10 gives a wider view than the level 15 used for outlets. The progress bar is
        // hidden and "no results" is reported.
        googleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.builder().zoom(10f).target(LatLng(latitude, longitude)).build()))
        requireView().findViewById<ProgressBar>(R.id.find_store_search_progressbar).goneView()
        showNoResults()
    }

    /**
     * Same as showFullWidthButton but leaves the loading state alone, so the button keeps its
     * enabled or disabled state.
     */
    private fun updateFullWidthButton() {
        menuType?.also {
            requireView().findViewById<ButtonFullWidth>(R.id.store_list_full_width_button).showView()
        } ?: hideFullWidthButton()
    }

    /**
     * A collapsed sheet is hidden, which makes the sheet callback restore the peek and list
     * buttons. In other states, the peek is set and the list buttons are hidden. The snackbar
     * shows in both cases.
     */
    fun showNoResults() {
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        } else {
            showListPeek()
            hideListButtons()
        }
        Snackbar.make(requireView().findViewById<CoordinatorLayout>(R.id.maps_layout), getString(R.string.google_maps_find_store_no_results), Snackbar.LENGTH_SHORT).show()
    }

    override fun onStop() {
        super.onStop()
        // Notifies the presenter before disposing it, so the refresh call reaches a presenter that
        // is still active.
        findStorePresenter.onRefreshClicked()
        findStorePresenter.dispose()
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // The previous marker gets the plain pin back before this one gets the selected pin.
        this.marker?.setIcon(createMarkerIcon(requireSafeContext(), R.drawable.ic_pin_nonselected))
        marker.hideInfoWindow()
        marker.setIcon(createMarkerIcon(requireSafeContext(), R.drawable.ic_pin_selected))
        this.marker = marker
        // Sets the suppress flag after clearSelection. The later collapse runs showListButtons,
        // which then keeps the full-width button shown and resets the flag.
        menuType?.also {
            clearSelection()
            suppressFullWidthHide = true
        }
        requireView().findViewById<RecyclerView>(R.id.stores_recyclerView).apply {
            (this.adapter as StoreListAdapter).apply {
                // The snippet was set by addMarkers; a marker without a numeric snippet would make
                // this throw.
                filterById(marker.snippet!!.toLong())
                notifyDataSetChanged()
            }
        }
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        // With a menu type, a different detail peek height is used, which may leave room for the
        // full-width button.
        bottomSheetBehavior.peekHeight = menuType?.let {
            resources.getDimensionPixelSize(R.dimen.show_list_peek_height_detail_select_store)
        } ?: resources.getDimensionPixelSize(R.dimen.show_list_peek_height_detail)
        showMapMode()
        // Returning true consumes the tap, so the map's default info window and camera move do not
        // happen.
        return true
    }

    /**
     * Sets the small list peek and scrolls the sheet to its top.
     */
    fun showListPeek() {
        bottomSheetBehavior.peekHeight = resources.getDimensionPixelSize(R.dimen.show_list_peek_height)
        requireView().findViewById<NestedScrollView>(R.id.bottom_sheet).fullScroll(View.FOCUS_UP)
    }

    fun resetSheetScroll() {
        showListButtons()
        requireView().findViewById<NestedScrollView>(R.id.bottom_sheet).fullScroll(View.FOCUS_UP)
    }

    fun showMapMode() {
        hideListButtons()
        updateFullWidthButton()
        requireView().findViewById<AppCompatButton>(R.id.btn_find_store_search_area).goneView()
    }

    /**
     * Only the location request code is handled. The result is judged by the first entry alone,
     * and an empty result, as from a cancelled request, counts as denied.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            LOCATION_PERMISSION_REQ_CODE -> findStorePresenter.setLocationPermitted((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED))
        }
    }

    override fun onStart() {
        super.onStart()
        // The screen view is tracked on every start, not once per fragment.
        analytics.trackScreen(getString(R.string.analytics_find_store_screen_viewed))
    }

    fun showListButtons() {
        requireView().findViewById<TextView>(R.id.tv_show_list).showView()
        requireView().findViewById<FloatingActionButton>(R.id.fab_show_list).show()

        // The flag set by onMarkerClick skips the hide exactly once.
        if (suppressFullWidthHide) {
            suppressFullWidthHide = false
        } else {
            hideFullWidthButton()
        }
    }

    fun hideListButtons() {
        requireView().findViewById<TextView>(R.id.tv_show_list).goneView()
        requireView().findViewById<FloatingActionButton>(R.id.fab_show_list).goneView()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // The map is stored before the presenter is told, so view methods it calls can already use
        // googleMap.
        this.googleMap = googleMap
        googleMap.run {
            // Indoor maps are turned off, and marker taps are routed to onMarkerClick.
            this.isIndoorEnabled = false
            findStorePresenter.onMapLoaded(googleMap)
            setOnMarkerClickListener(this@FindStoreFragment)
        }
    }

    override fun showLocationDisabled() {
        // The grant result comes back to onRequestPermissionsResult under
        // LOCATION_PERMISSION_REQ_CODE.
        requestPermissions(arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION), LOCATION_PERMISSION_REQ_CODE)
    }

    override fun enableMyLocation() {
        // Only the search-area button is shown here; the my-location layer is turned on in
        // showLocationUpdating.
        requireView().findViewById<AppCompatButton>(R.id.btn_find_store_search_area).showView()
    }

    @Throws(IntentSender.SendIntentException::class)
    override fun resolveLocationSettings(status: Status) {
        // Launches the status's resolution flow; its result is returned with RESOLUTION_CODE.
        startIntentSenderForResult(status.resolution?.intentSender, RESOLUTION_CODE, null, 0, 0, 0, null)
    }

    override fun showLocationUpdating() {
        // The Maps SDK throws a SecurityException here if location permission has not been
        // granted.
        googleMap?.apply { isMyLocationEnabled = true }
    }

    override fun showUserLocation(latLng: LatLng) {
        // Uses the same zoom level (15) as when focusing on outlets.
        googleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.builder().zoom(15f).target(latLng).build()))
    }

    override fun showEmptyState() {
        // An empty result only records an analytics screen and changes nothing in the UI.
        analytics.trackScreen(getString(R.string.analytics_find_store_ordering_outlets_list))
    }

    override fun showRetailerSpaceDetail(retailerSpace: RetailerSpace, outlet: Outlet) {
        mainNavigation.navigateToRetailerSpaceOnStack(retailerSpace, outlet)
    }

    companion object {
        const val EXTRA_MENU_TYPE = "FindStoreFragment.EXTRA_MENU_TYPE"
        const val EXTRA_RETAILER_ID = "FindStoreFragment.EXTRA_RETAILER_ID"
        private const val LOCATION_PERMISSION_REQ_CODE = 101
        private const val RESOLUTION_CODE = 102

        /**
         * The retailer id is stored only when it is non-null, so a missing id reaches onCreate as
         * getLong's default of 0.
         */
        fun newInstance(menuType: MenuType?, retailerId: Long? = null) = FindStoreFragment().apply {
            val args = Bundle()
            args.putSerializable(EXTRA_MENU_TYPE, menuType)

            retailerId?.also {
                args.putLong(EXTRA_RETAILER_ID, it)
            }

            arguments = args
        }
    }
}

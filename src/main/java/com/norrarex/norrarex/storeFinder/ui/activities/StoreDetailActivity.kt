/*
 * Shows one outlet full screen, with its map marker, address, distance, phone, amenities, opening
 * hours and ordering options. onCreate reads the Outlet and an optional RetailerSpace from the
 * launch intent, asks the map fragment for its map and passes the outlet to the presenter; the
 * View methods below fill or hide parts of the layout. The outlet field set in onCreate is read
 * later by sharing, onMapReady and the marker helpers. With a retailer, the marker icon is the
 * retailer logo, loaded through an Rx Single and cropped to a circle; if that load fails, a bitmap
 * of the retailer's initials is drawn instead. Without a retailer a standard selected pin is added
 * at once.
 */
package com.norrarex.norrarex.storeFinder.ui.activities

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.squareup.picasso.Picasso
import com.norrarex.lib.io.model.yoyo.Outlet
import com.norrarex.lib.io.model.yoyo.RetailerSpace
import com.norrarex.norrarex.R
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.app.navigation.Navigator
import com.norrarex.norrarex.app.receivers.AddressShareReceiver
import com.norrarex.norrarex.components.logo.InitialsLogo
import com.norrarex.norrarex.mvp.safeAsyncIo
import com.norrarex.norrarex.storeFinder.presentation.StoreDetailsContract as StoreDetailContract
import com.norrarex.norrarex.storeFinder.ui.adapter.OpeningHoursAdapter
import com.norrarex.norrarex.storeFinder.ui.adapter.OrderOptionsAdapter
import com.norrarex.norrarex.ui.activities.BaseActivity
import com.norrarex.norrarex.utils.AnalyticsLabels
import image.transformations.circle.crop.CircleTransformation
import com.norrarex.norrarex.utils.DistanceFormatter
import com.norrarex.norrarex.utils.createMarkerIcon
import com.norrarex.norrarex.utils.setBottomSheetEdge
import com.norrarex.norrarex.utils.MixpanelUtils
import com.norrarex.norrarex.utils.getInitials
import com.norrarex.norrarex.utils.context.dialPhoneNumber
import com.norrarex.norrarex.utils.context.launchMap
import com.norrarex.norrarex.utils.context.setFullscreen
import com.norrarex.norrarex.utils.ViewExtensionsKt.goneView
import com.norrarex.norrarex.utils.ViewExtensionsKt.showView
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.net.URI
import java.util.Locale
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_store_detail.*

/**
 * Displays the outlet selected in the store finder and displays addition information about the outlet
 * so that the customer can see opening hours and available amenities
 */
class StoreDetailActivity : BaseActivity(), OnMapReadyCallback, StoreDetailContract.View,
    HasSupportFragmentInjector {

    // Receives the outlet in onCreate and the directions and call taps; the screen is then filled
    // through the View methods of this class.
    @Inject
    lateinit var presenter: StoreDetailContract.Presenter

    // Returned from supportFragmentInjector so that fragments hosted here, such as the map
    // fragment, can be injected by Dagger.
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    // Used only by the ordering options list, to open a menu for the outlet and the chosen menu
    // type.
    @Inject
    lateinit var appNavigation: Navigator

    @Inject
    lateinit var analyticsService: AnalyticsTracker

    // Supplies outletDetailedViewEvent, which is sent with the outlet's retailer id when a menu
    // option is tapped.
    @Inject
    lateinit var analyticsStringValueService: AnalyticsLabels

    // Set in onCreate from the intent extra; read by shareOutlet, onMapReady, bindMapMarker and
    // addRetailerMarker.
    private lateinit var outlet: Outlet
    // Null when start was called without a retailer; onMapReady uses it to choose between a logo
    // marker and the default pin.
    private var retailerSpace: RetailerSpace? = null
    // Holds the logo-loading subscription made in bindMapMarker; the list is emptied in onStop.
    private val disposables = mutableListOf<Disposable>()

    companion object {
        /**
         * Start an intent [StoreDetailActivity]
         *
         * @param outlet outlet to show data
         */
        fun start(context: Context, outlet: Outlet, retailerSpace: RetailerSpace? = null) {
            // Both values are passed as extras and read back in onCreate with getParcelableExtra;
            // a null retailerSpace is read back as null.
            val intent = Intent(context, StoreDetailActivity::class.java).apply {
                putExtra(EXTRA_OUTLET, outlet)
                putExtra(EXTRA_RETAILER, retailerSpace)
                // FLAG_ACTIVITY_NEW_TASK lets start be called with a context that is not an
                // Activity, such as the application context.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }

            context.startActivity(intent)
        }

        // These keys are private, so the extras can only be written by start and read in onCreate.
        private const val EXTRA_OUTLET = "StoreDetailActivity.EXTRA_OUTLET"
        private const val EXTRA_RETAILER = "StoreDetailActivity.EXTRA_RETAILER"
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return fragmentInjector
    }

    /**
     * Inflate StoreDetailActivity layout set full screen status and call method to get intent extras
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, so injected fields, including fragmentInjector,
        // are set before fragments restored by the super call ask to be injected.
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_store_detail)

        window.apply {
            setFullscreen(true)
        }

        // If the outlet extra is missing, finish is called.
        intent.getParcelableExtra<Outlet>(EXTRA_OUTLET)?.let {
            outlet = it
        }
            ?: finish()

        // Null when no retailer extra was put in the intent.
        retailerSpace = intent.getParcelableExtra<RetailerSpace>(EXTRA_RETAILER)

        (supportFragmentManager?.findFragmentById(R.id.detail_map) as SupportMapFragment).getMapAsync(
            this
        )

        // From here the screen is filled through the View methods, such as showOutlet,
        // showAmenities and showOpeningHours.
        presenter.onOutletSelected(outlet)
    }

    /**
     * Display the rounded corners and hide the zigzag edge
     */
    override fun showClosed() {
        goneView(store_screen_zigzag)

        showView(store_screen_rounded_corners)
    }

    /**
     * Display the zigzag edge and hide the rounded corners
     */
    override fun showOpen() {
        goneView(store_screen_rounded_corners)

        showView(store_screen_zigzag)

        store_screen_zigzag.setBottomSheetEdge(R.drawable.nca_bottom_sheet_edge)
    }

    /**
     * Hide amenities views from store detail screen, used when outlet doesnt have amenities
     */
    override fun showNoAmenities() {
        goneView(amenities_separator)
        goneView(amenities_layout)
    }

    /**
     * Update the amenities view to show the icons based on amenities [Array]
     */
    override fun showAmenities(amenitiesArray: Array<String>) {
        // The layout is shown only when the first entry is non-blank; for example [""] or an empty
        // array hides it. Icons are only ever shown here, never hidden, and names that match no
        // branch are ignored.
        if (amenitiesArray.isNotEmpty() && !amenitiesArray.getOrNull(0).isNullOrBlank()) {
            showView(amenities_layout)

            // For example ["wifi", "gym"] shows the free wifi and gym icons and leaves the others
            // as they are.
            amenitiesArray.forEach { amenity ->
                when (amenity) {
                    "dog_friendly" -> showView(amenities_dog_friendly)
                    "cinema" -> showView(amenities_cinema)
                    "outside_seating" -> showView(amenities_outside_seating)
                    "baby_change" -> showView(amenities_baby_changing)
                    "toilet" -> showView(amenities_toilet)
                    "car_park" -> showView(amenities_parking)
                    "gym" -> showView(amenities_gym)
                    "wifi" -> showView(amenities_free_wifi)
                    "kids_area" -> showView(amenities_kids_area)
                    "air_conditioned" -> showView(amenities_air_conditioning)
                    "post_office" -> showView(amenities_post)
                    "disabled_access" -> showView(amenities_disabled_access)
                    "disabled_toilet" -> showView(amenities_disabled_toilet)
                }
            }
        } else {
            // Unlike showNoAmenities, this branch leaves amenities_separator as it is.
            goneView(amenities_layout)
        }
    }

    /**
     * On stop clear all the disposable network call from the list
     */
    override fun onStop() {
        disposables.clear()

        super.onStop()
    }

    /**
     * Set the click listeners for sharing, directions and calling the outlet
     */
    override fun showOutletSummary(outlet: Outlet) {

        // Sharing reads the outlet field, while the directions and call listeners capture the
        // outlet passed to this method.
        btn_store_details_share.setOnClickListener { shareOutlet() }

        btn_store_details_directions.setOnClickListener { presenter.onDirectionsClicked(outlet) }

        // Only the phone string goes to the presenter, which can then call dialPhone.
        phone.setOnClickListener { presenter.onCallClicked(outlet.phone) }
    }

    /**
     * Update the outlet detail layout views
     */
    override fun showOutlet(outlet: Outlet) {
        tv_store_name_detail.text = outlet.name
        tv_store_address_detail.text = outlet.address

        // a NaN distance means the distance is unknown
        outlet.location.distance?.takeIf { !it.isNaN() }?.let { distance ->
            tv_store_distance_detail.text = DistanceFormatter(this, distance, Locale.getDefault()).formatDistance()
        } ?: run {
            // Reached when distance is null or NaN; the distance view is hidden and this method
            // never shows it again.
            goneView(tv_store_distance_detail)
        }
        tv_phone_number.text = outlet.phone
    }

    /**
     * Open a Map on the phone with the address the user wants to navigate to
     */
    override fun openDirections(outlet: Outlet) {
        // For example, lat 51.5 and long -0.12 give "geo:51.5,-0.12?q=" followed by the encoded
        // address.
        val gmmIntentUri =
            Uri.parse(
                "geo:${outlet.location.lat},${outlet.location.long}?q=${Uri.encode(outlet.address)}"
            )
        launchMap(gmmIntentUri)
    }

    /**
     * Open a Dial using the pre defined phone number
     */
    override fun dialPhone(phoneNumber: String) {
        dialPhoneNumber(phoneNumber)
    }

    /**
     * Set a back shortcut on the top left of the detail screen
     */
    override fun clearDetails() {

        store_detail_back_button.setOnClickListener {
            finish()
        }
    }


    /**
     * Open a dialog to share the address of the outlet using other app service
     */
    private fun shareOutlet() {

        val sendIntent = Intent()

        sendIntent.action = Intent.ACTION_SEND

        val uri = URI(
            "http",
            "maps.google.com",
            "/",
            "q=${outlet.address}",
            null
        )

        // The share message format takes the app name, outlet name, outlet address and map link,
        // in that order.
        sendIntent.putExtra(
            Intent.EXTRA_TEXT, getString(
                R.string.store_detail_share_message, resources.getString(R.string
                    .app_name),
                outlet.name, outlet.address, uri.toASCIIString()))

        sendIntent.type = "text/plain"
        // The createChooser overload that takes an IntentSender exists only from API 22
        // (LOLLIPOP_MR1); below that a plain chooser is shown and trackAppOpen is called directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            startActivity(
                Intent.createChooser(
                    sendIntent,
                    resources.getString(R.string.google_maps_send_address)
                )
            )

            MixpanelUtils.events.trackAppOpen(this)
        } else {
            // On API 22 and above the system reports the chosen target by sending this broadcast
            // to AddressShareReceiver.
            val receiver = Intent(this, AddressShareReceiver::class.java)
            // With request code 0 and FLAG_CANCEL_CURRENT, any existing pending intent for the
            // same receiver intent is cancelled and replaced by this one.
            val pendingIntent = PendingIntent.getBroadcast(
                this,
                0,
                receiver,
                PendingIntent.FLAG_CANCEL_CURRENT
            )

            val dialogTitle =
                resources.getString(R.string.google_maps_send_address)

            startActivity(
                Intent.createChooser(
                    sendIntent,
                    dialogTitle,
                    pendingIntent.intentSender
                )
            )

        }
    }

    // Either marker path is followed by the same camera move to the outlet at zoom 15, so the
    // camera does not wait for the logo to load.
    override fun onMapReady(googleMap: GoogleMap) {
        googleMap.apply {
            // bindMapMarker returns Unit, never null, so the run branch only runs when
            // retailerSpace is null.
            retailerSpace?.let { retailer ->
                bindMapMarker(googleMap, retailer)
            } ?: run {
                addMarker(
                    MarkerOptions()
                        .position(LatLng(outlet.location.lat, outlet.location.long))
                        .icon(
                            createMarkerIcon(
                                this@StoreDetailActivity,
                                R.drawable.ic_pin_selected
                            )
                        )
                )
            }

            val cameraPosition =
                CameraPosition.builder().zoom(15f).target(
                    LatLng(
                        outlet.location.lat,
                        outlet.location.long
                    )
                ).build()

            animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
            // Disabling the map toolbar stops the directions and open-in-maps buttons from
            // appearing when the marker is tapped.
            uiSettings.isMapToolbarEnabled = false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button finishes the activity, but the result still comes from the superclass.
        if (item.itemId == android.R.id.home) {
            finish()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Display openingHours on recycler view
     */
    override fun showOpeningHours(openingHours: List<OpeningHoursAdapter.OpeningHour>) {
        // Each call builds a new layout manager and adapter, replacing any earlier ones before the
        // hours are set.
        rv_opening_hours.apply {
            layoutManager = LinearLayoutManager(this@StoreDetailActivity)
            adapter = OpeningHoursAdapter()
        }
        (rv_opening_hours.adapter as OpeningHoursAdapter).setOpeningHours(openingHours)
    }

    /**
     * Display opening hours not available message
     */
    override fun showNoOpeningHours() {
        goneView(rv_opening_hours)
        // The header text is replaced with the unavailable message, so the hidden list leaves no
        // empty section.
        tv_opening_hours.text = getString(R.string.store_opening_hours_unavailable)
    }

    /**
     * Fill the ordering options list, a menu can only be opened while the outlet is open
     */
    override fun showOrderAhead(outlet: Outlet) {
        // openNow is read when the option is tapped, from the outlet passed here; taps while it is
        // false do nothing, neither tracking nor navigating.
        ordering_options_recycler_view.apply {
            adapter = OrderOptionsAdapter { menuType ->
                if (outlet.openingHours.openNow) {
                    analyticsService.trackNamedValue(
                        analyticsStringValueService.outletDetailedViewEvent, outlet.retailerId
                    )
                    appNavigation.navigateToMenu(outlet, menuType)
                }
            }.apply {
                setOutlet(outlet)
            }
        }

        // Options scroll horizontally in normal, not reversed, order.
        ordering_options_recycler_view.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    }

    // The divider, title and list are always shown together, and showOrderingDisabled hides the
    // same three.
    override fun showOrderingEnabled() {
        showView(ordering_divider_view)
        showView(ordering_text)
        showView(ordering_options_recycler_view)
    }

    override fun showOrderingDisabled() {
        goneView(ordering_divider_view)
        goneView(ordering_text)
        goneView(ordering_options_recycler_view)
    }

    private fun bindMapMarker(map: GoogleMap, retailer: RetailerSpace) {
        // On success the loaded logo becomes the marker; any error from the load falls back to the
        // initials marker, so only one of the two markers is placed for each call.
        val disposable = loadMarkerIcon(retailer.secondaryLogoImage)
            .safeAsyncIo(observeEvents())
            .subscribe({
                placeMarker(map, outlet, it)
            }, {
                addRetailerMarker(map, retailer)
            })
        disposables.add(disposable)
    }

    // The snippet carries the outlet id as text, so the marker can be matched back to its outlet.
    private fun placeMarker(map: GoogleMap, outlet: Outlet, icon: BitmapDescriptor) {
        map.addMarker(
            MarkerOptions()
                .position(LatLng(outlet.location.lat, outlet.location.long))
                .icon(icon)
                .snippet(outlet.id.toString())
        )
    }

    private fun loadMarkerIcon(url: String?): Single<BitmapDescriptor> {
        // Picasso's get() downloads synchronously and throws if called on the main thread, so this
        // Single must be subscribed on a background thread.
        return Single.create { emitter ->
            try {
                // If the subscriber has already disposed, no download is started and nothing is
                // emitted.
                if (!emitter.isDisposed) {
                    // For example a 96 px dimension resizes the image to fit 96 by 96 and crops it
                    // to a circle of radius 48.
                    val markerSize = resources.getDimensionPixelSize(R.dimen.space_huge)
                    val resource = Picasso.get()
                        .load(url)
                        .noFade()
                        .resize(markerSize, markerSize)
                        .centerInside()
                        .transform(CircleTransformation((markerSize / 2).toFloat()))
                        .get()
                    val bitmap = BitmapDescriptorFactory.fromBitmap(resource)
                    emitter.onSuccess(bitmap)
                }
            } catch (error: Throwable) {
                // Any failure, such as a network error from get(), becomes onError, which
                // bindMapMarker turns into the initials marker.
                emitter.onError(error)
            }
        }
    }

    private fun addRetailerMarker(googleMap: GoogleMap, retailerSpace: RetailerSpace) {
        // If the service is not a LayoutInflater the cast gives null, logoView stays null and no
        // marker is placed.
        val layoutInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater
        val logoView = layoutInflater?.inflate(R.layout.map_marker_layout_initials, null)

        logoView?.findViewById<InitialsLogo>(R.id.map_marker_initials)?.apply {
            // A retailer with no name passes a null label.
            setLabel(retailerSpace.name?.let { it.getInitials() })
        }

        // viewToBitmap returns null only for a null view; in that case no marker is added.
        val bitmap = viewToBitmap(logoView) ?: return
        placeMarker(googleMap, outlet, BitmapDescriptorFactory.fromBitmap(bitmap))
    }

    private fun viewToBitmap(view: View?): Bitmap? {
        view?.let {
            // A view that is never attached has no size, so it is measured with UNSPECIFIED to
            // take its natural size and then laid out before it is drawn.
            view.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            )
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            val bitmap = Bitmap.createBitmap(
                view.measuredWidth,
                view.measuredHeight,
                Bitmap.Config.ARGB_8888
            )
            view.draw(Canvas(bitmap))

            return roundBitmap(bitmap)
        } ?: run {
            return null
        }
    }

    private fun roundBitmap(bitmap: Bitmap): Bitmap {
        // The corner radius is half the width on both axes, so a square bitmap, for example 80 by
        // 80 with radius 40, comes out as a circle.
        val output = Bitmap.createBitmap(
            bitmap.width,
            bitmap.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(output)
        val path = Path()
        val rectF =
            RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        path.addRoundRect(
            rectF,
            bitmap.width.toFloat() / 2,
            bitmap.width.toFloat() / 2,
            Path.Direction.CCW
        )
        // Pixels outside the rounded path stay transparent in the ARGB_8888 output.
        canvas.clipPath(path)
        canvas.drawBitmap(bitmap, 0f, 0f, null)

        return output
    }
}

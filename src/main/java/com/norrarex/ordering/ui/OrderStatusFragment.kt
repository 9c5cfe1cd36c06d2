/*
 * Shows the status of a single order, built through newInstance, which stores an order id and an
 * OrderEntryPoint in the fragment arguments. onCreate injects the dependencies and asks the
 * presenter to load data for the entry point. The presenter then calls back into the LocationView
 * methods, which fill three info panels (primary, secondary and collection location) and show or
 * hide the loading, instructions, receipt, contact and directions sections. Click handlers are
 * bound only once the presenter supplies their data. Between onStart and onStop the fragment is
 * registered with the MessageReceiver, and each onStop also disposes the presenter.
 */
package com.norrarex.ordering.ui

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norrarex.lib.io.model.yoyo.Location
import com.norrarex.ordering.R
import com.norrarex.ordering.mapping.LocationContract
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.app.navigation.OrderEntryPoint
import com.norrarex.norrarex.app.receivers.MessageReceiver
import com.norrarex.norrarex.app.receivers.MessageView
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment
import com.norrarex.norrarex.utils.AnalyticsStringService
import com.norrarex.norrarex.utils.goneView
import com.norrarex.norrarex.utils.showSnackbar
import com.norrarex.norrarex.utils.showView
import com.norrarex.norrarex.utils.context.dialPhoneNumber
import com.norrarex.norrarex.utils.context.launchMap
import dagger.android.support.AndroidSupportInjection
import kotlinx.android.synthetic.main.fragment_order_status.*
import javax.inject.Inject

class OrderStatusFragment : PublishLifecycleFragment(), LocationContract.LocationView, MessageView {

    @Inject
    lateinit var presenter: LocationContract.LocationPresenter

    @Inject
    lateinit var activityInterface: OrderingActivityInterface

    @Inject
    lateinit var messageReceiver: MessageReceiver

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var analyticsStringService: AnalyticsStringService

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit fields are set before the argument
        // handling below uses presenter and activityInterface; touching them earlier would throw
        // UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)

        arguments?.let { args ->
            // Without an order id there is nothing to show, so leave the screen
            if (args.getString(EXTRA_ORDER_ID, null) == null) {
                activityInterface.onBackPressed()
            }
            // The unchecked cast throws if the source argument is absent; newInstance always
            // stores one.
            val source = args.getSerializable(EXTRA_NAVIGATION_SOURCE) as OrderEntryPoint
            presenter.showOutlets(source)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_order_status, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // Passes the order id to the presenter only when one was stored; a missing id skips the
        // call.
        arguments?.getString(EXTRA_ORDER_ID, null)?.let {
            presenter.showToast(it, true)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering this fragment lets incoming messages reach showAlert while the fragment is
        // started.
        messageReceiver.registerMessageView(this)
    }

    override fun onStop() {
        super.onStop()
        // Passing null unregisters the view, so no message is delivered to a stopped fragment.
        messageReceiver.registerMessageView(null)
        // The presenter is disposed on every stop, after the message view is cleared.
        presenter.dispose()
    }

    private fun setupToolbar() {
        order_status_toolbar.setNavigationIcon(R.drawable.ic_close_toolbar)
        order_status_toolbar.setNavigationOnClickListener { activityInterface.onBackPressed() }
    }

    override fun showTitle(title: String) {
        order_status_toolbar_title.text = title
    }

    override fun showLoading() {
        order_status_loading.showView()
    }

    override fun hideLoading() {
        order_status_loading.goneView()
    }

    override fun showDetails() {
        order_status_details_container.showView()
    }

    override fun showSubtitle(s: String?) {
        order_status_primary_info.setLeadText(s)
    }

    override fun showSearchHint(s: String?) {
        order_status_primary_info.setHeaderText(s)
    }

    /**
     * A null warning hides the body of the primary panel rather than setting empty text.
     */
    override fun showWarning(s: String?) {
        order_status_primary_info.apply {
            if (s != null) {
                setBodyText(s)
            } else {
                hideBody()
            }
        }
    }

    override fun hideList() {
        // Despite the method name, this makes the primary info panel visible.
        order_status_primary_info.showView()
    }

    override fun hideMap() {
        // Despite the method name, this removes the primary info panel from the layout.
        order_status_primary_info.goneView()
    }

    override fun showInfo(s: String?) {
        order_status_secondary_info.setLeadText(s)
    }

    override fun showSearchResult(s: String?) {
        order_status_secondary_info.setHeaderText(s)
    }

    override fun showOutletLabel(body: String) {
        order_status_secondary_info.setBodyText(body)
    }

    override fun disableSearch() {
        order_status_secondary_info.hideBody()
    }

    override fun showDistance(s: String?) {
        order_status_collection_location.setLeadText(s)
    }

    override fun showOutletAddress(s: String?) {
        order_status_collection_location.setBodyText(s)
    }

    override fun showCountry(header: String) {
        order_status_collection_location.setHeaderText(header)
    }

    override fun showMap() {
        // Only the header of the collection location panel is hidden; its lead and body stay.
        order_status_collection_location.hideHeader()
    }

    override fun enableSearch() {
        order_status_collection_location.hideBody()
    }

    override fun showEmptyState() {
        // Each call records a screen view before the instructions section is shown.
        analytics.trackScreenView(analyticsStringService.getCollectionInstructions())
        order_status_collection_instructions.showView()
    }

    override fun clearResults() {
        order_status_collection_instructions.goneView()
    }

    override fun showNoPermission() {
        order_status_receipt.showView()
    }

    override fun requestLocation() {
        order_status_contact.showView()
    }

    override fun showDirectionsButton() {
        order_status_directions_button.showView()
    }

    override fun showList() {
        order_status_collection_location.applyDividerExtraLarge()
    }

    override fun showRetry(collectionInstructions: String) {
        // Tapping the instructions container opens an error dialog carrying the instructions text
        // passed in here.
        order_status_collection_instructions.setOnContainerClickListener {
            activityInterface.showErrorDialog(collectionInstructions)
        }
    }

    override fun showLocation(location: Location, address: String) {
        order_status_directions_button.setOnLabelClickListener {
            // Builds a geo URI with the coordinates and the address as the q query; for example,
            // the address "1 High St" becomes q=1%20High%20St after Uri.encode.
            val geoUri = Uri.parse("geo:${location.lat},${location.long}?q=${Uri.encode(address)}")
            // context is null once the fragment is detached, and then the tap does nothing.
            context?.launchMap(geoUri)
        }
    }

    override fun showCity(transactionReference: String) {
        // The receipt container opens the transaction detail for the given reference.
        order_status_receipt.setOnContainerClickListener {
            activityInterface.navigateToTransactionDetail(transactionReference)
        }
    }

    override fun showPostcode(phoneNumber: String) {
        order_status_contact.setOnContainerClickListener {
            // The contact tap is tracked before the dialler is launched with the phone number.
            analytics.trackMessage(analyticsStringService.getStoreContact())
            context?.dialPhoneNumber(phoneNumber)
        }
    }

    override fun showMessage(errorMessage: String) {
        order_status_details_container.showSnackbar(errorMessage)
    }


    override fun showAlert(orderId: String) {
        // Incoming message alerts are forwarded to the presenter with the order id.
        presenter.showStatus(orderId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * Both keys are prefixed with the class name so they cannot collide with other entries in
         * the arguments bundle.
         */
        private const val EXTRA_ORDER_ID = "OrderStatusFragment.EXTRA_ORDER_ID"
        private const val EXTRA_NAVIGATION_SOURCE = "OrderStatusFragment.EXTRA_NAVIGATION_SOURCE"

        /**
         * This is how the fragment is built, so that onCreate and onViewCreated find the order id
         * and the source they read.
         */
        fun newInstance(orderId: String, source: OrderEntryPoint): OrderStatusFragment =
            OrderStatusFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_ORDER_ID, orderId)
                    putSerializable(EXTRA_NAVIGATION_SOURCE, source)
                }
            }
    }
}

/*
 * Shows the receipt for one transaction. In onStart it reads the transaction payload and type from
 * the launching intent and hands the payload to the injected presenter. The presenter answers
 * through showTransaction, showLoading, hideLoading and showMessage. bindTransaction passes the
 * data to helpers for location, amounts, VAT, loyalty, basket items and payments, and picks refund
 * or purchase rendering from the type extra. The map pin needs two inputs that can arrive in
 * either order, the async GoogleMap and the transaction's coordinates, so both paths end in
 * updateMapMarker. The bound transaction is kept for the PDF and CSV export sheet, and the
 * presenter is disposed in onStop.
 */
package com.norrarex.activityfeed.ui.activities

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.norrarex.activityfeed.R
import com.norrarex.activityfeed.detail.TransactionDetailContract
import com.norrarex.activityfeed.model.CsvReceiptExporter
import com.norrarex.activityfeed.model.PdfReceiptGenerator
import com.norrarex.activityfeed.ui.adapter.PaymentDetailsAdapter
import com.norrarex.activityfeed.ui.adapter.TransactionItemsAdapter
import com.norrarex.activityfeed.ui.adapter.TransactionItemsView
import com.norrarex.lib.io.model.yoyo.DetailedTransaction
import com.norrarex.lib.io.model.yoyo.TransactionPaymentDetails
import com.norrarex.lib.io.model.yoyo.TransactionPaymentType
import com.norrarex.norrarex.app.AppConfig
import com.norrarex.norrarex.app.navigation.Navigator
import com.norrarex.norrarex.app.navigation.OrderEntryPoint
import com.norrarex.norrarex.services.AppConfigService2
import com.norrarex.norrarex.services.ExperimentService
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.ui.activities.BaseActivity
import com.norrarex.norrarex.utils.context.applyStatusBarOverflow
import com.norrarex.norrarex.utils.context.getLongDateShortTimeFormat
import com.norrarex.norrarex.utils.context.getTintedDrawable
import com.norrarex.norrarex.utils.context.showToast
import com.norrarex.norrarex.utils.createMarkerIcon
import com.norrarex.norrarex.utils.formatCurrency
import com.norrarex.norrarex.utils.goneView
import com.norrarex.norrarex.utils.setVectorDrawable
import com.norrarex.norrarex.utils.showView
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import kotlinx.android.synthetic.main.activity_detailed_transaction.*
import kotlinx.android.synthetic.main.bottom_sheet_transaction.view.*
import java.util.TimeZone
import javax.inject.Inject

/**
 * Serves as the presenter's view and the map's ready callback, and supplies Dagger's fragment
 * injector to fragments hosted by this activity.
 */
@SuppressLint("SetTextI18n")
class TransactionDetailActivity : BaseActivity(), OnMapReadyCallback, TransactionDetailContract.TransactionDetailView, HasSupportFragmentInjector {

    @Inject
    internal lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    internal lateinit var transactionDetailPresenter: TransactionDetailContract.TransactionPresenter

    @Inject
    internal lateinit var analytics: AnalyticsTracker

    @Inject
    internal lateinit var sessionManager: AppConfigService2

    @Inject
    internal lateinit var experimentService: ExperimentService

    @Inject
    internal lateinit var appNavigation: Navigator


    /**
     * Set only in onMapReady. It is null until the map fragment delivers its map, and
     * updateMapMarker does nothing while it is null.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Holds the last non-zero coordinates from bindLocation. A later transaction with a zero
     * coordinate leaves the previous value in place.
     */
    private var mapPosition: LatLng? = null
    private var transactionExtra: String? = null
    /**
     * Compared with "Refund" in bindTransaction. Null or any other value renders as a purchase.
     */
    private var transactionType: String? = null
    private var bottomSheetDialog: Dialog? = null
    /**
     * Assigned in showTransaction. The export handlers read it, and they are reachable only
     * through the export listener that bindTransaction installs after this assignment.
     */
    lateinit var transaction: DetailedTransaction

    /**
     * One adapter for the life of the activity, reattached to the basket list and refilled on each
     * bind.
     */
    private val basketAdapter: TransactionItemsView = TransactionItemsAdapter()

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields, including
        // fragmentInjector, are set before any fragment that super.onCreate restores is attached.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detailed_transaction)
        applyStatusBarOverflow()

        initToolbar()
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, not only on creation. Returning to the screen after onStop
        // therefore loads the transaction again through the presenter that onStop disposed.
        readIntentExtras()
        initMap()
    }

    override fun onStop() {
        super.onStop()

        // Pairs with loadTransaction in onStart, so the presenter's work is released whenever the
        // screen stops being visible.
        transactionDetailPresenter.dispose()
    }

    private fun initToolbar() {
        activity_transaction_detail_toolbar.setNavigationOnClickListener { finish() }
        activity_transaction_detail_toolbar.navigationIcon = getTintedDrawable(R.drawable.ic_ab_back_material, R.color.primary)
    }

    private fun readIntentExtras() {
        // The type is read before the load starts, so a presenter that answers synchronously
        // through showTransaction already sees the correct refund-or-purchase type.
        intent.getStringExtra("ModalActivity.EXTRA_TRANSACTION_TYPE")?.let {
            transactionType = it
        }

        // With no transaction extra nothing is loaded, and the card keeps whatever state the
        // layout defines.
        intent.getStringExtra("ModalActivity.EXTRA_TRANSACTION")?.let {
            transactionDetailPresenter.loadTransaction(it)
            transactionExtra = it
        }
    }

    override fun showTransaction(transaction: DetailedTransaction) {
        this.transaction = transaction

        // The retailer id is tracked on each delivered transaction, so every reload in onStart
        // counts again.
        analytics.trackNameValue("Retailer Activity Detail", transaction.retailerId)

        bindTransaction(transaction)
    }

    override fun showLoading() {
        goneView(activity_transaction_detail_container_card)
        showView(activity_transaction_detail_container_card_progressbar)
    }

    override fun hideLoading() {
        goneView(activity_transaction_detail_container_card_progressbar)
        showView(activity_transaction_detail_container_card)
    }

    override fun showMessage(errorMessage: String) {
        showToast(errorMessage)
        analytics.trackActivityError(this, errorMessage)
    }

    /**
     * The total is always amountBeforeDiscount minus discount. For example, 12.00 with a discount
     * of 2.50 shows a total of 9.50 and a discount line of minus 2.50. For a refund the subtotal
     * shows a placeholder string and the discount row is hidden, but the total uses the same two
     * fields.
     */
    private fun bindAmounts(transaction: DetailedTransaction, isRefund: Boolean) {
        bindVat(transaction)
        if (isRefund) {
            activity_detailed_transaction_subtotal.text = getString(R.string.detailed_transaction_empty_amount_text)
            goneView(discount_layout)
        } else {
            activity_detailed_transaction_subtotal.text = formatCurrency(transaction.currency, transaction.amountBeforeDiscount)

            if (transaction.discount > 0) {
                bindDiscount(transaction)
            } else {
                goneView(discount_layout)
            }
        }
        activity_detailed_transaction_total.text = formatCurrency(transaction.currency, transaction.amountBeforeDiscount.minus(transaction.discount))
    }

    private fun bindVat(transaction: DetailedTransaction) {

        // The VAT row appears only when the experiment flag is on and the tax is positive. A tax
        // of zero or less hides it.
        if (experimentService.isVatEnabled() && transaction.totalTax > 0) {
            showView(vat_layout)
            vat_value.text = formatCurrency(transaction.currency, transaction.totalTax)
        } else {
            goneView(vat_layout)
        }
    }

    private fun bindDiscount(transaction: DetailedTransaction) {
        activity_detailed_transaction_discount.text = "-${formatCurrency(transaction.currency, transaction.discount)}"
    }

    private fun bindLocation(transaction: DetailedTransaction) {
        // Both coordinates must be non-zero. A point exactly on the equator or the prime meridian
        // is treated as having no location and draws no pin.
        if (transaction.latitude != 0.0 && transaction.longitude != 0.0) {
            mapPosition = LatLng(transaction.latitude, transaction.longitude)

            updateMapMarker()
        }
    }

    /**
     * Either this method or bindLocation may run first. Whichever runs second finds both the map
     * and the position set, so updateMapMarker draws the pin.
     */
    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        map?.uiSettings?.isCompassEnabled = false
        map?.uiSettings?.isMyLocationButtonEnabled = false
        map?.uiSettings?.isMapToolbarEnabled = false

        updateMapMarker()
    }

    private fun initMap() {
        // The cast requires the layout to contain a SupportMapFragment with this id. Any other
        // result throws here during onStart.
        val transactionDetailMap = supportFragmentManager.findFragmentById(R.id.transaction_detail_map) as SupportMapFragment
        transactionDetailMap.getMapAsync(this@TransactionDetailActivity)
    }

    private fun updateMapMarker() {
        // Both the map and the position must be set, otherwise nothing happens. The camera moves
        // to the pin without animation.
        googleMap?.let { map ->
            mapPosition?.let { location ->
                val cameraLocation = CameraUpdateFactory.newLatLng(location)

                map.moveCamera(cameraLocation)

                val marker = MarkerOptions().position(LatLng(location.latitude, location.longitude))
                        .icon(createMarkerIcon(this, R.drawable.ic_pin_selected))

                // Clearing before adding means repeated calls, from onMapReady, bindLocation and
                // each reload, leave exactly one pin.
                map.clear()
                map.addMarker(marker)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindTransaction(transaction: DetailedTransaction) {

        bindLocation(transaction)

        // Either retailer name with address, or the outlet name alone
        if (!AppConfig.current().isRba) {
            activity_transaction_detail_retailer.text = transaction.name
            activity_transaction_detail_outlet.text = transaction.address
        } else {
            activity_transaction_detail_retailer.text = transaction.outletName
            goneView(activity_transaction_detail_outlet)
        }

        // The date is formatted in the transaction's own time zone rather than the device's. With
        // no createdAt, the date view keeps its current text.
        transaction.createdAt?.let { createdAt ->
            val timezone = TimeZone.getTimeZone(transaction.timezone)
            activity_transaction_detail_date_time.text = getLongDateShortTimeFormat(value = timezone).format(createdAt)
        }

        // The order row is shown only when a reference exists, and is never hidden again by this
        // method.
        transaction.ordering?.orderReference?.let { orderNumber ->
            bindOrderNumber(orderNumber)
        }

        transaction.invoiceNumber?.let { invoiceNumber ->
            bindInvoiceNumber(invoiceNumber)
        }

        activity_transaction_detail_order_arrow.setOnClickListener {
            // A tap does nothing when the transaction has no ordering uuid. Otherwise it opens
            // that order, tagged as reached from the receipt.
            transaction.ordering?.uuid?.let {
                appNavigation.navigateWithSource(it, OrderEntryPoint.RECEIPT)
            }
        }

        activity_transaction_detail_export.setOnClickListener {

            showExportSheet()
        }

        // The header price uses the same formula as the total in bindAmounts, so the two always
        // match.
        activity_transaction_detail_price.text = formatCurrency(transaction.currency, transaction.amountBeforeDiscount.minus(transaction.discount))

        // The loyalty section stays visible when either count is positive. Each helper checks its
        // own count, so a zero count leaves that view's text unchanged, for example points 40 with
        // stamps null shows only the points text.
        if (transaction.pointCount != null && transaction.pointCount!! > 0 || transaction.totalStampCount != null && transaction.totalStampCount!! > 0) {
            bindPoints(transaction.pointCount)
            bindStamps(transaction.totalStampCount)

        } else {
            goneView(activity_transaction_detail_earned)
            goneView(activity_transaction_detail_container_loyalty)
        }

        // The basket list is set up again on each bind, then filled with the items priced in the
        // transaction's currency.
        basketAdapter.setupRecyclerView(activity_transaction_detail_basket_recyclerview)
        basketAdapter.setItems(transaction.items, transaction.currency)

        // This flag depends only on the tax amount. bindVatNumber also requires the VAT experiment
        // and a non-blank registration number.
        val shouldDisplayVat = transaction.totalTax > 0
        bindVatNumber(transaction.vatRegistrationNumber, shouldDisplayVat)

        // This is an exact, case-sensitive match, so only the literal "Refund" selects refund
        // rendering.
        if (transactionType == "Refund") {
            bindRefund(transaction)
        } else {
            bindPurchaseType(transaction)
        }
    }

    private fun bindVatNumber(vatNumber: String?, shouldDisplayVat: Boolean) {
        if (vatNumber.isNullOrBlank() || !experimentService.isVatEnabled() || !shouldDisplayVat) {
            goneView(activity_transaction_detail_vat_number_text)
            goneView(activity_transaction_detail_vat_number_number)
        } else {
            activity_transaction_detail_vat_number_text.text = getString(R.string.detailed_transaction_vat_number_yoyo)
            activity_transaction_detail_vat_number_number.text = vatNumber
            showView(activity_transaction_detail_vat_number_text)
            showView(activity_transaction_detail_vat_number_number)
        }
    }

    private fun bindStamps(stampCount: Int?) {
        if (stampCount != null && stampCount > 0) {
            activity_transaction_detail_stamps.text = resources.getQuantityString(R.plurals.detailed_transaction_stamps_text, stampCount, stampCount)
        }
    }

    private fun bindPoints(pointCount: Int?) {
        if (pointCount != null && pointCount > 0) {
            activity_transaction_detail_points.text = resources.getQuantityString(R.plurals.detailed_transaction_points_text, pointCount, pointCount)
        }
    }

    private fun bindOrderNumber(orderNumber: String) {
        showView(activity_transaction_detail_container_order)
        activity_transaction_detail_order_number_text.text = getString(R.string.detailed_transaction_order_number)
        activity_transaction_detail_order_number_number.text = orderNumber
    }

    private fun bindInvoiceNumber(invoiceNumber: String) {
        activity_transaction_detail_invoice_number_text.text = getString(R.string.detailed_transaction_invoice_number_yoyo)
        activity_transaction_detail_invoice_number_number.text = invoiceNumber
    }

    private fun bindPurchaseType(transaction: DetailedTransaction) {
        val basketSource = transaction.basketSource

        // Only the basket source "ORDERING_COLLECT" gets the order-ahead icon. Every other value,
        // including null, gets the generic icon.
        if (basketSource == "ORDERING_COLLECT") {
            activity_transaction_detail_type.setVectorDrawable(R.drawable.ic_activityfeed_basket_source_order_ahead_50dp)
        } else {
            activity_transaction_detail_type.setVectorDrawable(R.drawable.ic_activityfeed_transaction_50dp)
        }

        activity_transaction_detail_earned.text = getString(R.string.detailed_transaction_earned_text)
        bindAmounts(transaction, false)
        showView(activity_transaction_payment_details)
        // Payment lines are split by whether their amountType is yoyo, and each part goes to its
        // own section. Null amountDetails leaves both sections in their layout state.
        transaction.amountDetails?.let {
            val yoyoPayments = it.filter { it.amountType == TransactionPaymentType.yoyo }
            bindYoyoPayments(yoyoPayments, transaction)
            val nonYoyoPayments = it.filter { it.amountType != TransactionPaymentType.yoyo }
            bindNonYoyoPayments(nonYoyoPayments, transaction)
        }
    }

    private fun bindYoyoPayments(yoyoPayments: List<TransactionPaymentDetails>,
                                 transaction: DetailedTransaction) {
        // The section needs at least one entry and a positive transaction amount. When the
        // currency is null, the section is shown but its list stays empty.
        if (!yoyoPayments.isEmpty() && transaction.amount > 0.0) {
            showView(activity_transaction_payment_details_yoyo)
            showView(activity_transaction_payment_details_rv_yoyo)

            val rv = PaymentDetailsAdapter()
            rv.setupRecyclerView(activity_transaction_payment_details_rv_yoyo)
            transaction.currency?.let {
                rv.setTransactions(yoyoPayments, transaction.amount, it)
            }
        } else {
            goneView(activity_transaction_payment_details_yoyo)
            goneView(activity_transaction_payment_details_rv_yoyo)
        }
    }

    private fun bindNonYoyoPayments(nonYoyoPayments: List<TransactionPaymentDetails>,
                                    transaction: DetailedTransaction) {

        // Uses the same rule as the yoyo section. A transaction with an amount of zero or less
        // hides both sections even when payment lines exist.
        if (!nonYoyoPayments.isEmpty() && transaction.amount > 0.0) {
            showView(activity_transaction_payment_details_nonyoyo)
            showView(activity_transaction_payment_details_rv_nonyoyo)

            val rv = PaymentDetailsAdapter()
            rv.setupRecyclerView(activity_transaction_payment_details_rv_nonyoyo)

            transaction.currency?.let {
                rv.setTransactions(nonYoyoPayments, transaction.amount, it)
            }
        } else {
            goneView(activity_transaction_payment_details_nonyoyo)
            goneView(activity_transaction_payment_details_rv_nonyoyo)
        }
    }

    /**
     * Refunds set the price in an accent colour and do not show the payment details container,
     * because only bindPurchaseType calls showView on it.
     */
    private fun bindRefund(transaction: DetailedTransaction) {
        activity_transaction_detail_type.setVectorDrawable(R.drawable.ic_activityfeed_refund_50dp)
        activity_transaction_detail_price.setTextColor(ContextCompat.getColor(this, R.color.alligator_accent_3))
        activity_transaction_detail_earned.text = getString(R.string.detailed_transaction_refund_text)
        bindAmounts(transaction, true)
    }

    private fun showExportSheet() {
        // Each tap inflates a new sheet and dialog. The field keeps only the latest, and that is
        // the one the export handlers dismiss.
        val bottomSheetView = layoutInflater.inflate(R.layout.bottom_sheet_transaction, null)
        bottomSheetDialog = Dialog(this, R.style.MaterialDialogSheet)
        bottomSheetDialog?.apply {
            setContentView(bottomSheetView)
            setCancelable(true)
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            window?.setGravity(Gravity.BOTTOM)
            show()

            // Inside apply, dismiss refers to this dialog, so cancel closes the sheet it belongs
            // to.
            bottomSheetView.bottom_sheets_cancel.setOnClickListener { dismiss() }
        }

        bottomSheetView.bottom_sheets_pdf.setOnClickListener { onPdfClick() }
        bottomSheetView.bottom_sheets_csv.setOnClickListener { onCsvClick() }

    }

    private fun onPdfClick() {
        PdfReceiptGenerator(transaction, this).share()
        // The share starts before the dialog is dismissed. A null retailer name is tracked as an
        // empty string.
        analytics.trackReceiptRetailer("PDF", transaction.name ?: "")
        bottomSheetDialog?.dismiss()
    }

    private fun onCsvClick() {
        CsvReceiptExporter(transaction, this).share()
        analytics.trackReceiptRetailer("CSV", transaction.name ?: "")
        bottomSheetDialog?.dismiss()
    }
}

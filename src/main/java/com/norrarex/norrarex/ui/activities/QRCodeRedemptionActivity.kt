/*
 * Shows one voucher, passed in the launching intent, for redemption. After injection the voucher
 * goes to the presenter, which calls back into the show methods to fill in the logo, names,
 * amount, barcode and either the scan prompt or the timer state. While the screen is resumed the
 * window is brightened, and on pause the saved level is restored. Between onStart and onStop the
 * activity is registered with the message receiver, and onStop also disposes the presenter. A
 * scroll listener raises the app bar and tints the toolbar and status bar once content has
 * scrolled, and refresh closes the screen with RESULT_OK.
 */
package com.norrarex.norrarex.ui.activities

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.ViewTreeObserver
import android.widget.ScrollView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.AppBarLayout
import com.norrarex.lib.io.model.yoyo.Voucher
import com.norrarex.norrarex.R
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.app.receivers.MessageReceiver
import com.norrarex.norrarex.app.receivers.VoucherView
import com.norrarex.norrarex.ui.views.PostTransactionDialog
import com.norrarex.norrarex.utils.formatCurrencyMinorUnits
import com.norrarex.norrarex.utils.goneView
import com.norrarex.norrarex.utils.loadSecondaryLogo
import com.norrarex.norrarex.utils.loadSecondaryLogoWithColour
import com.norrarex.norrarex.utils.showView
import com.norrarex.norrarex.utils.context.getColorCompat
import com.norrarex.norrarex.utils.context.isLargeDevice
import com.norrarex.norrarex.utils.context.setScreenBrightness
import com.norrarex.norrarex.utils.context.setStatusBarColour
import com.norrarex.norrarex.utils.totp.OtpConfig
import com.norrarex.norrarex.voucherdetail.VoucherDetailContract
import com.norrarex.norrarex.voucherdetail.VoucherUtilsKt
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_qr_code_redemption.*
import java.util.Date
import javax.inject.Inject
import kotlin.math.max

class QRCodeRedemptionActivity : BaseActivity(), VoucherView, VoucherDetailContract.VoucherDetailView, Refreshable {

    @Inject
    lateinit var presenter: VoucherDetailContract.VoucherDetailPresenter

    @Inject
    lateinit var eventTracker: AnalyticsTracker

    @Inject
    lateinit var messageReceiver: MessageReceiver

    // Screen brightness to restore when the screen is paused
    private var brightness = 0.5f

    /**
     * Assigned only when the intent carries a voucher; otherwise the screen finishes without
     * setting it, so reading it in that case would throw.
     */
    lateinit var voucher: Voucher

    // REGION Lifecycle Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the presenter is ready when setVoucher is called
        // later in this method.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_qr_code_redemption)

        // Runs after setContentView because it may change the close button's layout params, and
        // that view must already be inflated.
        applyWindowSettings()

        // A missing extra and an extra stored as null both give null here, and the screen is then
        // closed instead of being shown.
        val voucherIntent = if (intent.hasExtra(VOUCHER_EXTRA) &&
            intent.getParcelableExtra<Parcelable>(VOUCHER_EXTRA) != null
        ) {
            intent.getParcelableExtra<Voucher>(VOUCHER_EXTRA)
        } else {
            null
        }

        if (voucherIntent != null) {
            voucher = voucherIntent
            // The presenter drives the rest of the UI from here through the view callbacks below.
            presenter.setVoucher(voucher)
        } else {
            closeScreen()
        }
    }

    override fun onResume() {
        super.onResume()
        // Remember the current brightness and raise it so the code is easier to scan
        window?.setScreenBrightness {
            // Saves the current level for onPause, then returns at least 0.8: for example, 0.3
            // becomes 0.8, while 0.95 stays 0.95.
            brightness = it
            max(0.8f, it)
        }
    }

    override fun onPause() {
        super.onPause()
        // Puts back the level that onResume saved.
        window?.setScreenBrightness { brightness }
    }

    override fun onStart() {
        super.onStart()
        // Paired with the null registration in onStop, so the receiver only reaches this view
        // while it is started.
        messageReceiver.registerVoucherView(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.dispose()
        messageReceiver.registerVoucherView(null)
    }

    // REGION Activity Contract Methods
    override fun showLogoWithColor(
        brandLogo: String?,
        brandLogoSecondaryUrlVariant: String?,
        brandBackgroundColour: String?
    ) {
        qr_code_redemption_voucher_retailer_logo.loadSecondaryLogo(
            brandLogo,
            brandBackgroundColour,
            brandLogoSecondaryUrlVariant,
            R.dimen.retailer_secondary_logo_size,
            R.dimen.retailer_secondary_logo_size,
            false
        )
    }

    override fun showLogo(brandLogo: String?, brandLogoSecondaryUrlVariant: String?) {
        // Unlike showLogoWithColor, this tints the secondary logo a fixed white instead of passing
        // a brand background colour.
        qr_code_redemption_voucher_retailer_logo.loadSecondaryLogoWithColour(
            brandLogo,
            brandLogoSecondaryUrlVariant,
            ContextCompat.getColor(baseContext, R.color.white),
            R.dimen.retailer_secondary_logo_size,
            R.dimen.retailer_secondary_logo_size
        )
    }

    override fun showRetailerName(retailerName: String?) {
        qr_code_redemption_voucher_retailer_name.text = retailerName
    }

    override fun showVoucherName(voucherName: String?) {
        qr_code_redemption_voucher_name.text = voucherName
    }

    override fun showFixedAmount(fixedAmount: Double, currency: String) {
        qr_code_redemption_voucher_value.showView()
        // The amount is formatted as currency minor units and inserted into the localized value
        // string.
        qr_code_redemption_voucher_value.text = getString(
            R.string.qr_code_redemption_voucher_value_text,
            formatCurrencyMinorUnits(currency, fixedAmount)
        )
    }

    override fun showBarcode(voucher: OtpConfig) {
        qr_code_redemption_voucher_barcode.showView()
        qr_code_redemption_voucher_barcode.displayCode(voucher)
    }

    /**
     * Timer mode and barcode mode are exclusive: this hides the barcode, and showBarcodeContent
     * hides the three timer texts.
     */
    override fun showTimerContent() {
        qr_code_redemption_voucher_barcode.goneView()
    }

    override fun showBarcodeContent() {
        qr_code_redemption_voucher_timer_text.goneView()
        qr_code_redemption_voucher_redeeming_at_text.goneView()
        qr_code_redemption_voucher_redeeming_date_text.goneView()
    }

    fun closeScreen() = finish()

    // REGION Voucher Redemption Methods
    override fun showDescription() {
        val toolbar = findViewById<Toolbar>(R.id.qr_code_redemption_voucher_toolbar)
        val scrollView = findViewById<ScrollView>(R.id.qr_code_redemption_voucher_scrollview)

        // Each call adds a new ScrollListener to the scroll view's tree observer.
        scrollView.viewTreeObserver.addOnScrollChangedListener(ScrollListener(scrollView, toolbar, this))
        toolbar.setNavigationOnClickListener { closeScreen() }
    }

    override fun showTerms() {
        qr_code_redemption_voucher_close_button.setOnClickListener { closeScreen() }
    }

    // REGION VoucherDetailView Methods
    override fun showVoucher(voucher: Voucher) {
        // Only non-timer vouchers that already have a redemption date get the dialog; timer
        // vouchers are handled by the timer callbacks instead.
        if (!VoucherUtilsKt.isTimerRedemption(voucher)) {
            val redeemedAt = voucher.redeemedAt
            if (redeemedAt != null) {
                showPostRedemptionDialog(redeemedAt, PostTransactionDialog())
            }
        }
    }

    /**
     * Required by the view contract; this screen has nothing to show for it.
     */
    override fun showExpiryDate(expiryDate: Date?) {}

    /**
     * Required by the view contract; this screen shows only one voucher.
     */
    override fun showVouchers(voucherList: List<Voucher>) {}

    private fun showPostRedemptionDialog(redeemedAt: Date, postTransactionDialog: PostTransactionDialog) {

        val bundle = Bundle()
        // Date is Serializable, so the redemption time can travel in the dialog's argument bundle.
        bundle.putSerializable(
            POST_TRANSACTION_EXTRA,
            redeemedAt
        )

        postTransactionDialog.arguments = bundle
        // The tag names the dialog inside the support fragment manager.
        postTransactionDialog.show(supportFragmentManager, POST_VOUCHER_REDEEMED_DIALOG_TAG)
    }

    // REGION Timer Redemption Methods
    override fun showQrMode() {
        qr_code_redemption_voucher_description_text.text =
            getString(R.string.qr_code_redemption_voucher_scan_code)
    }

    override fun showTimerMode() {
        qr_code_redemption_voucher_description_text.text =
            getString(R.string.qr_code_redemption_voucher_redeemed)
    }

    override fun showTimerRemaining(minutesAndSeconds: String, expiresAt: String) {
        // Both timer states fill the same three text views, only with different strings.
        showRedeemingDetails(minutesAndSeconds, expiresAt)
    }

    override fun showTimerExpired(expiresAt: String) {
        showExpiredState(expiresAt)
    }

    private class ScrollListener(
        private val view: ScrollView,
        private val toolbar: Toolbar,
        private val activity: QRCodeRedemptionActivity
    ) : ViewTreeObserver.OnScrollChangedListener {
        override fun onScrollChanged() {
            // True while the content can still scroll upward, meaning it is not at the top. At the
            // top the bar gets elevation 0 and the plain background colour; once scrolled it gets
            // elevation 50 and the toolbar colour.
            val scrolled = view.canScrollVertically(-1)
            activity.findViewById<AppBarLayout>(R.id.qr_code_redemption_voucher_bar_layout).elevation =
                    if (scrolled) REDEMPTION_TOOLBAR_ELEVATION else REDEMPTION_TOOLBAR_ELEVATION_DISABLED
            toolbar.setBackgroundColor(
                activity.resolveColor(view.context, scrolled)
            )
            activity.window.setStatusBarColour(
                activity.resolveColor(view.context, scrolled)
            )
        }
    }

    /**
     * Here the timer text reads as expired and the date label switches to the redeemed-at wording.
     */
    private fun showExpiredState(date: String) {
        qr_code_redemption_voucher_timer_text.apply {
            showView()
            text = getString(R.string.qr_code_redemption_voucher_expired)
        }

        qr_code_redemption_voucher_redeeming_at_text.apply {
            showView()
            text = getString(R.string.qr_code_redemption_voucher_redeemed_at)
        }

        qr_code_redemption_voucher_redeeming_date_text.apply {
            showView()
            text = date
        }
    }

    override fun refresh() {
        // Reports RESULT_OK to the activity that started this one, then closes the screen.
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun showRedeemingDetails(minutesAndSeconds: String, date: String) {
        qr_code_redemption_voucher_timer_text.apply {
            showView()
            text = getString(R.string.qr_code_redemption_voucher_time_text, minutesAndSeconds)
        }

        qr_code_redemption_voucher_redeeming_at_text.apply {
            showView()
            text = getString(R.string.qr_code_redemption_voucher_redeeming_at)
        }

        qr_code_redemption_voucher_redeeming_date_text.apply {
            showView()
            text = date
        }
    }

    // REGION Helper Methods
    private fun applyWindowSettings() {
        // The starting status bar colour matches the unscrolled state that ScrollListener sets at
        // the top.
        window.setStatusBarColour(resolveColor(this, false))
        if (isLargeDevice(windowManager)) {
            adjustCloseButtonLayout()
        }
    }

    private fun adjustCloseButtonLayout() {
        // Clear one of the close button's constraints on large devices
        with(qr_code_redemption_voucher_close_button) {
            // Assigning layoutParams again is what makes the changed constraint take effect.
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                // -1 is ConstraintLayout's UNSET value, so this drops the top-to-bottom
                // constraint.
                topToBottom = -1
            }
        }
    }

    /**
     * Picks toolbar_background_color when scrolled and background_color when at the top; the same
     * choice is used for the toolbar and the status bar.
     */
    private fun resolveColor(context: Context, scrolled: Boolean) = context.getColorCompat(
        if (scrolled) R.color.toolbar_background_color else R.color.background_color
    )

    companion object {
        private const val REDEMPTION_TOOLBAR_ELEVATION = 50f
        private const val REDEMPTION_TOOLBAR_ELEVATION_DISABLED = 0f

        // Intent extra key that onCreate reads the Voucher from.
        private const val VOUCHER_EXTRA = "voucher"
        // Bundle key under which the redemption Date is passed to PostTransactionDialog.
        private const val POST_TRANSACTION_EXTRA = "post_transaction_extra"
        private const val POST_VOUCHER_REDEEMED_DIALOG_TAG = "post_voucher_redeemed_dialog_tag"
    }
}

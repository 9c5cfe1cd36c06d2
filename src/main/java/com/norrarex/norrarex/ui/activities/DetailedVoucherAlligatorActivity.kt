/*
 * Shows the detail screen for a single voucher. onCreate reads the voucher and display flags from
 * the launching Intent. It then either asks the injected presenter to load a voucher by basket id
 * or to build the screen from the parcelled voucher. The presenter drives the screen back through
 * the VoucherView callbacks, and each callback looks up its views by id and shows, hides or fills
 * them. Taps on the outlets button, the share row and the redeem button go to the presenter, the
 * navigator, a dialog or the QR redemption screen, and an OK result from that screen closes this
 * one. The presenter is disposed in onStop.
 */
package com.norrarex.norrarex.ui.activities

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.snackbar.Snackbar
import com.norrarex.lib.io.model.yoyo.Voucher
import com.norrarex.norrarex.R
import com.norrarex.norrarex.YoyoApplication
import com.norrarex.norrarex.app.navigation.Navigator
import com.norrarex.norrarex.components.button.ButtonFullWidth
import com.norrarex.norrarex.components.logo.RetailerLogo
import com.norrarex.norrarex.injection.ModalDialogFragment
import com.norrarex.norrarex.voucher2.VoucherContract.VoucherPresenter
import com.norrarex.norrarex.voucher2.VoucherContract
import com.norrarex.norrarex.voucher2.VoucherContract.VoucherView
import com.norrarex.norrarex.services.AppConfigService2
import com.norrarex.norrarex.services.ExperimentService
import com.norrarex.norrarex.ui.fragments.push.PushType
import com.norrarex.norrarex.utils.goneView
import com.norrarex.norrarex.utils.clipToStatusBar
import com.norrarex.norrarex.utils.loadSecondaryAssetUrl
import com.norrarex.norrarex.utils.loadSecondaryLogo
import com.norrarex.norrarex.utils.loadSecondaryLogoWithColour
import com.norrarex.norrarex.utils.sendShareVoucherMessage
import com.norrarex.norrarex.utils.setBottomMargin
import com.norrarex.norrarex.utils.setBottomSheetEdge
import com.norrarex.norrarex.utils.showView
import com.norrarex.norrarex.utils.context.setFullscreen
import com.norrarex.norrarex.utils.context.getColorCompat
import com.norrarex.norrarex.utils.context.toShortPrettyDateString
import com.norrarex.norrarex.voucherredemption.RedeemVoucherBottomSheet
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Implements HasSupportFragmentInjector so that fragments hosted here, such as the redeem bottom
 * sheet and the modal dialogs, can be injected through dagger.android from fragmentInjector.
 */
class DetailedVoucherAlligatorActivity : BaseActivity(), VoucherView, VoucherHandler, HasSupportFragmentInjector {

    /**
     * Dagger's support-fragment injection calls this, so fragmentInjector must already be
     * injected, which onCreate does before super.onCreate.
     */
    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return fragmentInjector
    }

    /**
     * Receives every UI event and calls back into the VoucherView methods below; reading it before
     * AndroidInjection.inject throws, because it is lateinit.
     */
    @Inject
    lateinit var presenter: VoucherPresenter

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var userSession: AppConfigService2

    @Inject
    lateinit var experimentService: ExperimentService

    @Inject
    lateinit var appNavigator: Navigator

    /**
     * The voucher being shown; it is null when the Intent lacks it, and it is replaced by
     * onVoucherSelected and showVoucherBarcode.
     */
    private var voucher: Voucher? = null

    /**
     * Passed unchanged to every presenter.initializeUI call.
     */
    private var voucherBlock: Boolean = false

    /**
     * Reaches the presenter only through showVoucherBarcode; every other initializeUI call passes
     * false in its place.
     */
    private var voucherBlockRedeemButtons: Boolean = false

    /**
     * Picks the close icon instead of the back arrow in setupToolbar; both icons finish the
     * activity.
     */
    private var changeBackButton: Boolean = false

    /**
     * -1 is the "no basket voucher" sentinel; any other value makes onCreate load the voucher by
     * id instead of using the parcelled one.
     */
    private var basketVoucherId: Long = -1L

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that fragments restored during super.onCreate
        // find fragmentInjector ready.
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail_screen_voucher_alligator)

        // If the key is missing or holds null, voucher stays null and the presenter receives null
        // from initializeUI.
        voucher = if (intent.hasExtra("retailer_voucher") && intent.getParcelableExtra<Voucher>("retailer_voucher") != null) {
            intent.getParcelableExtra("retailer_voucher")
        } else {
            null
        }
        // Missing extras fall back to false, false, false and -1.
        voucherBlock = intent.getBooleanExtra("voucher_block", false)
        voucherBlockRedeemButtons = intent.getBooleanExtra("voucher_block_redeem_buttons_extra", false)
        changeBackButton = intent.getBooleanExtra("voucher_change_back_button", false)
        basketVoucherId = intent.getLongExtra("basket_voucher_id_extra", -1L)

        val window = window
        window.setFullscreen()

        // Must run after changeBackButton is read above, because it chooses the navigation icon
        // from that flag.
        setupToolbar()
        // For example, basket_voucher_id_extra = 42 calls loadVoucher(42) and ignores any
        // parcelled voucher; with the extra absent the id is -1, so initializeUI(voucher,
        // voucherBlock, false) runs.
        if (basketVoucherId != -1L) {
            presenter.loadVoucher(basketVoucherId)
        } else {
            presenter.initializeUI(voucher, voucherBlock, false)
        }
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop; nothing in this class sets the presenter up again on restart except
        // the presenter.initialize calls in the share dialog.
        presenter.dispose()
    }

    /**
     * showDetailPair and showRedemptionInfo both load into the same logo view, so whichever runs
     * last decides what is shown; the retailer image size is used for both width and height.
     */
    override fun showDetailPair(logoUrl: String?, colour: String?) {
        val logoView = findViewById<RetailerLogo>(R.id.voucher_detail_logo)
        logoView.loadSecondaryLogoWithColour(
                logoUrl,
                colour,
                getColorCompat(R.color.white),
                R.dimen.wallet_voucher_retailer_image_size,
                R.dimen.wallet_voucher_retailer_image_size
        )
    }

    override fun showRedemptionInfo(logoUrl: String?, colour: String?, retailerName: String?) {
        val logoView = findViewById<RetailerLogo>(R.id.voucher_detail_logo)
        logoView.loadSecondaryLogo(
                logoUrl,
                retailerName,
                colour,
                R.dimen.wallet_voucher_retailer_image_size,
                R.dimen.wallet_voucher_retailer_image_size,
                false
        )
    }

    /**
     * The spacer view is hidden together with the logo so no empty gap is left.
     */
    override fun hideRetailerLogo() {
        val logoView = findViewById<RetailerLogo>(R.id.voucher_detail_logo)
        logoView.goneView()
        val marginView = findViewById<View>(R.id.voucher_detail_margin)
        marginView.goneView()
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.voucher_detail_screen_toolbar))

        if (changeBackButton) {
            findViewById<Toolbar>(R.id.voucher_detail_screen_toolbar).setNavigationIcon(R.drawable.ic_close_toolbar)
        } else {
            findViewById<Toolbar>(R.id.voucher_detail_screen_toolbar).setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp)
        }

        findViewById<Toolbar>(R.id.voucher_detail_screen_toolbar).setNavigationOnClickListener { finish() }
        // The expanded title is transparent, so the collapsing title only shows once the toolbar
        // collapses; the expanded state shows the separate title text set in showStatus.
        findViewById<CollapsingToolbarLayout>(R.id.voucher_detail_screen_collapse_title).setExpandedTitleColor(Color.TRANSPARENT)
        findViewById<Toolbar>(R.id.voucher_detail_screen_toolbar).clipToStatusBar()
    }

    /**
     * The raw status goes into the title text and an upper-cased copy into the collapsing toolbar,
     * using the default locale; a null status clears both.
     */
    override fun showStatus(status: String?) {
        val statusView = findViewById<AppCompatTextView>(R.id.voucher_detail_screen_title)
        statusView.text = status
        val titleView = findViewById<CollapsingToolbarLayout>(R.id.voucher_detail_screen_collapse_title)
        titleView.title = status?.toUpperCase(Locale.getDefault())
    }

    /**
     * If both dates are null, the no-expiry text is shown; if only startTime is set, the "expires"
     * text uses startTime; if endTime is set, the event-date text uses endTime and startTime is
     * ignored.
     */
    override fun showDateRange(startTime: Date?, endTime: Date?) {
        val textView = findViewById<AppCompatTextView>(R.id.voucher_detail_screen_expiry)
        textView.text = when {
            endTime == null -> {
                when {
                    startTime == null -> getString(R.string.retailer_voucher_no_expiry_text)
                    else -> getString(R.string.detailed_voucher_expires_text, startTime.toShortPrettyDateString())
                }
            }
            else -> {
                getString(R.string.retailer_voucher_event_date_text, endTime.toShortPrettyDateString())
            }
        }
    }

    /**
     * Only writes the no-expiry text into the expiry line; its colour and the buttons are left
     * alone.
     */
    override fun showRetry() {
        val textView = findViewById<AppCompatTextView>(R.id.voucher_detail_screen_expiry)
        textView.text = getString(R.string.retailer_voucher_no_expiry_text)
    }

    override fun showDate(expiresAt: Date) {
        val textView = findViewById<AppCompatTextView>(R.id.voucher_detail_screen_expiry)
        textView.text = getString(R.string.detailed_voucher_expires_text, expiresAt.toShortPrettyDateString())

    }

    /**
     * The error colour set here is not reset by showDateRange or showDate, so it stays on the
     * expiry line for later text.
     */
    override fun showError(minutesAndSeconds: String) {
        val textView = findViewById<AppCompatTextView>(R.id.voucher_detail_screen_expiry)
        textView.text = getString(R.string.detailed_voucher_time_text, minutesAndSeconds)
        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.alligator_utility_error))
    }

    /**
     * Marks the voucher expired: it sets the expired text in the error colour and disables the
     * redeem button.
     */
    override fun hideRetry() {
        val textView = findViewById<AppCompatTextView>(R.id.voucher_detail_screen_expiry)
        textView.text = getString(R.string.detailed_voucher_expired)
        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.alligator_utility_error))
        val buttonView = findViewById<ButtonFullWidth>(R.id.voucher_detail_screen_redeem_button)
        buttonView.disableButton()
    }

    override fun showCode(description: String?) {
        val textView = findViewById<AppCompatTextView>(R.id.voucher_detail_screen_description)
        textView.text = description
    }

    /**
     * Makes the image visible before loading, with the height fixed by size_image_vertical.
     */
    override fun showImage(imageUrl: String?) {
        val imageView = findViewById<AppCompatImageView>(R.id.voucher_detail_screen_imageview)
        imageView.showView()
        findViewById<AppCompatImageView>(R.id.voucher_detail_screen_imageview).loadSecondaryAssetUrl(
                imageUrl,
                heightResId = R.dimen.size_image_vertical
        )
    }

    /**
     * Shows the image view with a local placeholder drawable instead of a remote image.
     */
    override fun hideVoucherDetails() {
        val imageView = findViewById<AppCompatImageView>(R.id.voucher_detail_screen_imageview)
        imageView.showView()
        imageView.setImageResource(R.drawable.background_loyalty_yoyogo)
    }

    /**
     * A null voucher leaves the outlets button untouched. Otherwise its label follows
     * availableAllOutlets, and the click opens the dialog for the voucher passed to this call.
     */
    override fun showVoucher(voucher: Voucher?) {
        voucher?.let {
            findViewById<ButtonFullWidth>(R.id.voucher_detail_screen_outlets_button).setButtonText(resources.getString(if (voucher.availableAllOutlets) R.string.retailer_voucher_view_all_outlets_text else R.string.retailer_voucher_view_selected_outlets_text))

            findViewById<ButtonFullWidth>(R.id.voucher_detail_screen_outlets_button).setOnButtonClickListener {
                showOutletsDialog(it)
            }
        }
    }

    /**
     * The dialog title uses the same string as the button label; the outlet names are listed in
     * natural String order, and a null array gives an empty list.
     */
    private fun showOutletsDialog(voucher: Voucher) {
        val titleStringRes = if (voucher.availableAllOutlets) {
            R.string.retailer_voucher_view_all_outlets_text
        } else {
            R.string.retailer_voucher_view_selected_outlets_text
        }

        val builder = AlertDialog.Builder(this)

        builder.setTitle(titleStringRes)
        builder.setPositiveButton(R.string.cancel_text, DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
        })
        val adapter = ArrayAdapter<String>(builder.context, android.R.layout.simple_list_item_1)
        voucher.displayOutletsArray?.let {
            adapter.addAll(it.sorted())
        }
        builder.setAdapter(adapter, null)
        builder.setCancelable(true)
        val alertDialog = builder.create()
        alertDialog.setCanceledOnTouchOutside(true)
        builder.show()
    }

    /**
     * The share row is visible only when canShare is true. The experiment flag is checked at tap
     * time, so a change to the flag affects later taps without rebuilding the row.
     */
    override fun showVoucherTitle(voucher: Voucher) {
        if (voucher.canShare) {
            findViewById<LinearLayoutCompat>(R.id.voucher_detail_screen_share_layout).showView()

            findViewById<LinearLayoutCompat>(R.id.voucher_detail_screen_share_layout).setOnClickListener {
                if (experimentService.isVoucherNavigationEnabled()) {
                    appNavigator.navigateToVoucher(voucher)
                } else {
                    presenter.displayVoucher(voucher)
                }
            }

        } else {
            findViewById<LinearLayoutCompat>(R.id.voucher_detail_screen_share_layout).goneView()
        }
    }

    /**
     * Replaces the stored voucher and rebuilds the whole screen; the third argument is always
     * false here.
     */
    override fun onVoucherSelected(updatedVoucher: Voucher) {
        voucher = updatedVoucher
        presenter.initializeUI(voucher, voucherBlock, false)
    }

    /**
     * The row shows only when visible is true and both counts exceed 1, displaying minStamps. For
     * example, (true, 3, 5) shows 3 left, while (true, 1, 5) hides the row.
     */
    override fun showProgress(visible: Boolean, minStamps: Int, maxStamps: Int) {
        if (visible && minStamps > 1 && maxStamps > 1) {
            findViewById<LinearLayoutCompat>(R.id.voucher_detail_screen_redemptions_layout).showView()

            val redemptionsTv = findViewById<AppCompatTextView>(R.id.voucher_detail_screen_redemptions_tv)
            redemptionsTv.text = resources.getString(R.string.voucher_label_redemptions_left_text, minStamps)
        } else {
            findViewById<LinearLayoutCompat>(R.id.voucher_detail_screen_redemptions_layout).goneView()
        }
    }

    override fun showLoading() {
        progressBar.show()
    }

    override fun hideLoading() {
        progressBar.hide()
    }

    /**
     * The outlets button serves as the anchor from which Snackbar finds its parent layout.
     */
    override fun showMessage(errorMessage: String) {
        Snackbar.make(findViewById<ButtonFullWidth>(R.id.voucher_detail_screen_outlets_button), errorMessage, Snackbar.LENGTH_LONG).show()
    }

    override fun showConnectivityError() {
        YoyoApplication.showOfflineAlert(this)
    }

    /**
     * Delegates to the shared error handler in VoucherContract, with this activity as the view.
     */
    override fun showError(error: Throwable) = VoucherContract.VoucherView.VoucherViewErrors.handleError(this, error)

    /**
     * The description shows redemptionsLeft minus one; for example, 3 left shows "2". The primary
     * button opens the share message and the secondary button does nothing. The PushType name is
     * the fragment tag.
     */
    override fun onVoucherRedeem(voucher: Voucher, link: String) {
        val momentDialog =
                ModalDialogFragment()
                        .withTitle(resources.getString(R.string.voucher_share_multi_dialog))
                        .withDescription(R.string.voucher_share_multi_description, (voucher.redemptionsLeft - 1).toString())
                        .withImage(R.drawable.ic_share_voucher_multiuse)
                        .withButtonText(R.string.voucher_share_first_button)
                        .withSecondaryListener { }
                        .withPrimaryListener {
                            showDetailTriple(voucher.name, voucher.retailerName, link)
                        }
        momentDialog.show(this.supportFragmentManager, PushType.MULTI_USE_VOUCHER.name)
    }

    /**
     * Both buttons call presenter.initialize(); the primary button then opens the share message
     * after it.
     */
    override fun onVoucherShare(voucher: Voucher, link: String) {
        val momentDialog =
                ModalDialogFragment()
                        .withTitle(resources.getString(R.string.voucher_share_first_dialog))
                        .withDescription(R.string.voucher_share_first_description)
                        .withButtonText(R.string.voucher_share_first_button)
                        .withImage(R.drawable.ic_share_voucher_about)
                        .withPrimaryListener {
                            presenter.initialize()
                            showDetailTriple(voucher.name, voucher.retailerName, link)
                        }
                        .withSecondaryListener { presenter.initialize() }
        momentDialog.show(this.supportFragmentManager, PushType.SHARE_VOUCHER_ONBOARDING.name)
    }

    /**
     * Null names become empty strings, because the share helper takes non-null text.
     */
    override fun showDetailTriple(voucherName: String?, retailerName: String?, link: String) {
        sendShareVoucherMessage(voucherName ?: "", retailerName ?: "", link)
    }

    /**
     * showRedeemed and hideBarcode toggle the same zig-zag edge image.
     */
    override fun showRedeemed() {
        findViewById<AppCompatImageView>(R.id.detail_screen_zigzag).showView()
        findViewById<AppCompatImageView>(R.id.detail_screen_zigzag).setBottomSheetEdge(R.drawable.nca_bottom_sheet_edge)
    }

    override fun hideBarcode() {
        findViewById<AppCompatImageView>(R.id.detail_screen_zigzag).goneView()
    }

    /**
     * Makes the redeem button visible and routes its taps to presenter.refresh().
     */
    override fun showExpired() {
        findViewById<ButtonFullWidth>(R.id.voucher_detail_screen_redeem_button).showView()
        findViewById<ButtonFullWidth>(R.id.voucher_detail_screen_redeem_button).setOnButtonClickListener { presenter.refresh() }
    }

    /**
     * Disables the redeem button but leaves it visible.
     */
    override fun showCountdown() {
        findViewById<ButtonFullWidth>(R.id.voucher_detail_screen_redeem_button).isEnabled = false
    }

    override fun showVoucherTerms(voucher: Voucher) {
        RedeemVoucherBottomSheet.newInstance(this, voucher).show(supportFragmentManager, "RedeemVoucherBottomSheet")
    }

    /**
     * Hides the redeem button and removes the outlets button's bottom margin. The cast requires
     * the outlets button's parent to be a CoordinatorLayout; any other parent throws
     * ClassCastException.
     */
    override fun showActive() {
        findViewById<ButtonFullWidth>(R.id.voucher_detail_screen_redeem_button).goneView()

        val outletsButton = findViewById<ButtonFullWidth>(R.id.voucher_detail_screen_outlets_button)
        val params = outletsButton.layoutParams as CoordinatorLayout.LayoutParams

        params.bottomMargin = 0
        findViewById<ButtonFullWidth>(R.id.voucher_detail_screen_outlets_button).layoutParams = params
    }

    override fun showVoucherImage(voucher: Voucher) {
        startQrRedemption(voucher)
    }

    /**
     * Sets the header's bottom margin to button_height_edge2edge times the number of non-GONE
     * buttons. Both visible gives 2×, only outlets gives 1×, none gives 0; buttons that are not
     * found are skipped.
     */
    override fun hideRedeemButton() {
        // Bottom margin of the header: one button height per visible button
        val buttonHeight = sequenceOf<ButtonFullWidth?>(findViewById(R.id.voucher_detail_screen_outlets_button), findViewById(R.id.voucher_detail_screen_redeem_button))
                .filterNotNull()
                .map { buttonView ->
                    when (buttonView.visibility) {
                        View.GONE -> return@map 0
                        else -> return@map 1
                    }
                }.fold(0f) { t, u ->
                    t + (u * resources.getDimension(R.dimen.button_height_edge2edge))
                }
        // The float total is truncated by toInt before it becomes the margin.
        findViewById<NestedScrollView>(R.id.voucher_detail_screen_header).setBottomMargin(buttonHeight.toInt())
    }

    /**
     * Hides the share row.
     */
    override fun showBarcode() {
        findViewById<LinearLayoutCompat>(R.id.voucher_detail_screen_share_layout).goneView()
    }

    /**
     * Hides both buttons; a later hideRedeemButton then sets the header margin to 0.
     */
    override fun showEmptyState() {
        findViewById<ButtonFullWidth>(R.id.voucher_detail_screen_outlets_button).goneView()
        findViewById<ButtonFullWidth>(R.id.voucher_detail_screen_redeem_button).goneView()
    }

    /**
     * The animation options are passed as an Intent extra, not as the options argument of
     * startActivityForResult; request code 801 is matched in onActivityResult.
     */
    private fun startQrRedemption(voucher: Voucher) {
        val intent = Intent(this, QRCodeRedemptionActivity::class
                .java)
                .putExtra("voucher", voucher)
                .putExtra("ActivityOptions", ActivityOptionsCompat.makeCustomAnimation(applicationContext, R.anim.slide_in_bottom, R.anim.wait).toBundle())
        startActivityForResult(intent, 801)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result for request 801 closes this screen; every result is still passed on to
        // super.
        if (requestCode == 801 && resultCode == RESULT_OK) {
            finish()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Stores the voucher and rebuilds the screen. This is the only path that forwards
     * voucherBlockRedeemButtons instead of false.
     */
    override fun showVoucherBarcode(voucher: Voucher) {
        this.voucher = voucher
        presenter.initializeUI(voucher, voucherBlock, voucherBlockRedeemButtons)
    }
}

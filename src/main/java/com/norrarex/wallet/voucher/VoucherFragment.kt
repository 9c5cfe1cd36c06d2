/*
 * Shows one wallet voucher passed in through the fragment arguments and wires its share, barcode
 * and header views. newInstance stores the voucher in a Bundle, onViewCreated reads it back and
 * hands it to the presenter, and the overridden VoucherDetailView methods each fill in or hide one
 * part of the layout. Dependencies must be injected in onCreate before any view callback uses
 * them, and the presenter is disposed in onStop. Sharing goes through one of three paths: a
 * multi-use dialog, a one-time onboarding dialog tracked by a preference flag, or a direct share.
 */
package com.norrarex.wallet.voucher

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.norrarex.lib.io.model.yoyo.Voucher
import com.norrarex.wallet.R
import com.norrarex.norrarex.app.navigation.Navigator
import com.norrarex.norrarex.injection.ModalDialogFragment
import com.norrarex.norrarex.helpers.SharedPreferenceHelper
import com.norrarex.norrarex.loading.LoadingDialogFragment
import com.norrarex.norrarex.services.AppConfigService
import com.norrarex.norrarex.services.ExperimentService
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment
import com.norrarex.norrarex.ui.fragments.push.PushType
import com.norrarex.norrarex.ui.views.BarcodeView
import com.norrarex.norrarex.ui.views.CircularImageView
import com.norrarex.norrarex.utils.MixpanelUtils
import com.norrarex.norrarex.utils.goneView
import com.norrarex.norrarex.utils.createPicassoRequest
import com.norrarex.norrarex.utils.sendShareVoucherMessage
import com.norrarex.norrarex.utils.setBottomSheetEdge
import com.norrarex.norrarex.utils.showView
import com.norrarex.norrarex.utils.context.errorAfterSdk21
import com.norrarex.norrarex.utils.context.getDrawableCompat
import com.norrarex.norrarex.utils.context.placeholderAfterSdk21
import com.norrarex.norrarex.utils.context.toMediumDateStringTimezoneNaive
import com.norrarex.norrarex.utils.totp.OtpConfig
import dagger.android.support.AndroidSupportInjection
import java.util.Date
import javax.inject.Inject

class VoucherFragment : PublishLifecycleFragment(), VoucherDetailView {

    /**
     * Bound to the voucher in onViewCreated and disposed in onStop; every share, open and display
     * call goes through it.
     */
    @Inject lateinit var presenter: VoucherDetailPresenter

    @Inject lateinit var analytics: AnalyticsTracker

    @Inject lateinit var appConfigSerivce: AppConfigService

    @Inject lateinit var appNavigator: Navigator

    @Inject lateinit var experimentService: ExperimentService

    companion object {

        /**
         * The voucher is stored as a Parcelable under the key "Voucher", and onViewCreated reads
         * that same key, so the two strings must match.
         */
        fun newInstance(voucher: Voucher): VoucherFragment {
            val args = Bundle()
            args.putParcelable("Voucher", voucher)
            return VoucherFragment().also { it.arguments = args }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit fields are set before later
        // lifecycle callbacks read them; reading them earlier would throw
        // UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_wallet_voucher, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the arguments or the voucher are missing, this whole block is skipped: the presenter
        // is never bound, the root has no click listener and the share views keep their layout
        // visibility, while the zigzag edge below is still applied.
        arguments?.getParcelable<Voucher>(
            "Voucher")?.also { voucher ->

            presenter.bindVoucher(voucher)

            // A tap anywhere on the root view opens the voucher through the presenter.
            view.setOnClickListener { presenter.openVoucher() }

            // Only show the share icon and label if the voucher can be shared
            if (voucher.canShare) {
                requireView().findViewById<View>(R.id.voucher_gesture_share).showView()
                requireView().findViewById<ImageView>(R.id.voucher_share).showView()
                requireView().findViewById<TextView>(R.id.voucher_send).showView()

                requireView().findViewById<View>(R.id.voucher_gesture_share).setOnClickListener {
                    if (experimentService.voucherShareATreatment) {
                        // Treatment: navigate to the voucher screen
                        appNavigator.navigateToVoucher(voucher)
                    } else {
                        // Control: let the presenter share the voucher
                        presenter.shareVoucher()
                    }
                }
            } else {
                requireView().findViewById<View>(R.id.voucher_gesture_share).goneView()
                requireView().findViewById<ImageView>(R.id.voucher_share).goneView()
                requireView().findViewById<TextView>(R.id.voucher_send).goneView()
            }
        }

        // The config flag alone decides whether the zigzag bottom edge is drawn or the view is
        // removed from the layout.
        if (appConfigSerivce.isZigzagEnabled()) {
            requireView().findViewById<ImageView>(R.id.voucher_screen_zigzag).apply {
                showView()
                setBottomSheetEdge(R.drawable.nca_bottom_sheet_edge)
            }
        } else {
            requireView().findViewById<ImageView>(R.id.voucher_screen_zigzag).goneView()
        }

    }

    override fun onStop() {
        super.onStop()
        // Disposing here ends the presenter's work whenever the fragment leaves the screen, not
        // only when it is destroyed.
        presenter.dispose()
    }

    override fun showSecondaryAsset(url: String) {

        // If the window service is not a WindowManager, the metrics stay at their defaults and
        // widthPixels is 0 in the URL below.
        val metrics = DisplayMetrics()
        (requireSafeContext().getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.defaultDisplay?.getMetrics(metrics)

        // Request the image scaled to the screen width
        createPicassoRequest("$url?transformation=scale&width=${metrics.widthPixels}&extension=JPG").fit().centerCrop().run {
            // The same placeholder drawable is used both while the image loads and when loading
            // fails.
            placeholderAfterSdk21(R.drawable.img_placeholder).errorAfterSdk21(R.drawable.img_placeholder)
        }.into(requireView().findViewById<ImageView>(R.id.voucher_header_image))

    }

    override fun showSecondaryLogo(url: String) {
        // The logo is resized to the circle_imageview dimension on both sides before cropping, so
        // it fills the circular view.
        createPicassoRequest(url).resizeDimen(R.dimen.circle_imageview, R.dimen.circle_imageview).centerCrop().into(
            requireView().findViewById<CircularImageView>(R.id.voucher_retailer_image))
    }

    override fun clearVoucherDetails() {
        // Only the retailer logo is hidden; the other voucher fields are left as they are.
        requireView().findViewById<CircularImageView>(R.id.voucher_retailer_image).goneView()
    }

    override fun showBarcode(voucher: OtpConfig) {
        requireView().findViewById<BarcodeView>(R.id.voucher_qr_code).displayCode(voucher)
    }

    override fun showExpiry(expiryDate: Date) {
        requireView().findViewById<TextView>(R.id.voucher_expiry).text = requireSafeContext().getString(
            R.string.voucher_expires_text, expiryDate.toMediumDateStringTimezoneNaive())
    }

    override fun hideExpiry() {
        requireView().findViewById<TextView>(R.id.voucher_expiry).text = requireSafeContext().getString(
            R.string.retailer_voucher_no_expiry_text)
    }

    override fun showVoucherName(title: String) {
        requireView().findViewById<TextView>(R.id.voucher_title).text = title
    }

    override fun showUserName(name: String) {
        // The name goes into the seasoned-ticket name view, which is made visible once text is
        // set.
        val voucherMultiChip = requireView().findViewById<TextView>(R.id.voucher_seasoned_ticket_name)
        voucherMultiChip.text = name
        voucherMultiChip.showView()
    }

    override fun showRedemptionsLeft(count: Int) {
        val voucherMultiChip = requireView().findViewById<TextView>(R.id.voucher_multi_chip)
        voucherMultiChip.background = requireSafeContext().getDrawableCompat(R.drawable.chip_background_alligator_secondary)
        // The count is formatted into the chip text, for example 3 fills the string's placeholder
        // with 3.
        voucherMultiChip.text = requireSafeContext().getString(
            R.string.wallet_voucher_multi_chip_text, count)
        voucherMultiChip.showView()
    }

    override fun hideRedemptionsLeft() {
        requireView().findViewById<TextView>(R.id.voucher_multi_chip).goneView()
    }

    override fun showPrimaryColor(color: String) {
        try {
            // The color arrives without a leading hash, so "FF0000" becomes "#FF0000"; an
            // unparseable value makes parseColor throw, the exception is reported, and the
            // background stays unchanged.
            requireView().findViewById<CircularImageView>(R.id.voucher_retailer_image).setBackgroundColor(Color.parseColor("#$color"))
        } catch (exception: Exception) {
            MixpanelUtils.trackException(exception, VoucherFragment::class.java.simpleName)
        }
    }

    override fun showVoucherBarcode(voucher: Voucher, link: String) {

        // The multi-use dialog appears only when more than one redemption is left on a
        // multi-redemption limited voucher; with 3 left it offers 2 to share, keeping one for the
        // user.
        if (voucher.hasRedemptionLimit && voucher.redemptionsLeft > 1 && voucher.maxRedemptions > 1) {

            // Multi-use voucher: tell the user how many uses can be shared first
            val manager = fragmentManager ?: return

            ModalDialogFragment().withTitle(resources.getString(R.string.voucher_share_multi_dialog)).withDescription(
                R.string.voucher_share_multi_description, "${voucher.redemptionsLeft - 1}").withImage(
                R.drawable.ic_share_voucher_multiuse).withButtonText(R.string.voucher_share_first_button).withSecondaryListener {}
                .withPrimaryListener {
                    analytics.trackMessage("Share With a Friend")
                    requireSafeContext().sendShareVoucherMessage(voucher.name, voucher.retailerName, link)
                }.show(manager, PushType.MULTI_USE_VOUCHER.name)

        } else if (SharedPreferenceHelper.getBoolean("yoyo_share_voucher_click",
                requireSafeContext())) {
            analytics.trackMessage("Share With a Friend")
            requireSafeContext().sendShareVoucherMessage(voucher.name, voucher.retailerName, link)
        } else {
            // The onboarding dialog is shown until the user has answered it once
            val manager = fragmentManager ?: return

            ModalDialogFragment().withTitle(
                resources.getString(R.string.voucher_share_first_dialog)).withDescription(
                R.string.voucher_share_first_description).withButtonText(R.string.voucher_share_first_button).withImage(
                R.drawable.ic_share_voucher_about).withPrimaryListener {
                // Both buttons set the flag, so either answer keeps the onboarding dialog from
                // showing on later shares, but only the primary button also sends the share
                // message.
                SharedPreferenceHelper.putBoolean("yoyo_share_voucher_click", true,
                    requireSafeContext())
                analytics.trackMessage("Share With a Friend")
                requireSafeContext().sendShareVoucherMessage(voucher.name, voucher.retailerName, link)
            }.withSecondaryListener {
                SharedPreferenceHelper.putBoolean("yoyo_share_voucher_click", true,
                    requireSafeContext())
            }.show(manager, PushType.SHARE_VOUCHER_ONBOARDING.name)
        }
    }

    override fun showMessage(errorMessage: String) {
        // If the view is already gone, the message is dropped silently.
        view?.let { Snackbar.make(it, errorMessage, Snackbar.LENGTH_LONG).show() }
    }

    override fun showLoading() {
        // The loading dialog is added under the tag "LoadingDialog", which hideLoading uses to
        // find it, so both tags must stay the same.
        val fragmentManager = fragmentManager ?: return

        val fragmentTransaction = fragmentManager.beginTransaction()

        fragmentTransaction.add(LoadingDialogFragment(), "LoadingDialog")
        fragmentTransaction.commit()
    }

    override fun hideLoading() {
        val fragmentManager = fragmentManager ?: return

        val fragmentTransaction = fragmentManager.beginTransaction()
        // When no fragment carries the tag, an empty transaction is committed and nothing changes.
        fragmentManager.findFragmentByTag("LoadingDialog")?.also { fragmentTransaction.remove(it) }
        fragmentTransaction.commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

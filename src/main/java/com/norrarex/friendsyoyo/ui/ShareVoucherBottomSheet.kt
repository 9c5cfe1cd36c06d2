/*
 * Shows a bottom sheet for sharing a voucher with one contact, and sends it in one of two ways. If
 * the recipient is flagged as a yoyo user, it asks the presenter to send an SMS for the voucher id
 * directly. Otherwise it asks the presenter for a share link and opens the device SMS composer
 * with it. Factory.newInstance stores all inputs in the fragment arguments, and the private
 * getters read them back on each call. The presenter's results come back through the FriendsView
 * overrides, which toggle loading, compose the SMS, show a follow-up dialog or swap in an error
 * panel.
 */
package com.norrarex.friendsyoyo.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norrarex.friendsyoyo.R
import com.norrarex.friendsyoyo.invite.FriendsContract.FriendsPresenterContract
import com.norrarex.friendsyoyo.invite.FriendsContract.FriendsView
import com.norrarex.lib.io.model.yoyo.Voucher
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.ui.fragments.BehaviorLifecycleFragment
import com.norrarex.norrarex.ui.views.PostTransactionDialog
import com.norrarex.norrarex.utils.AnalyticsStrings2
import com.norrarex.norrarex.utils.goneView
import com.norrarex.norrarex.utils.sendShareVoucherSms
import com.norrarex.norrarex.utils.showView
import com.norrarex.norrarex.utils.context.getColorCompat
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ShareVoucherBottomSheet : BehaviorLifecycleFragment(), FriendsView {

    @Inject
    lateinit var presenter: FriendsPresenterContract

    @Inject
    lateinit var analyticsService: AnalyticsTracker

    @Inject
    lateinit var analyticsStrings: AnalyticsStrings2

    /**
     * Each getter falls back when the arguments or the key are absent: null voucher, empty phone
     * number or name, and not a yoyo user.
     */
    private fun getVoucher(): Voucher? {
        return arguments?.getParcelable(VOUCHER)
    }

    private fun getPhoneNumber(): String {
        return arguments?.getString(PHONE_NUMBER) ?: ""
    }

    private fun isYoyo(): Boolean {
        return arguments?.getBoolean(IS_YOYO_USER) ?: false
    }

    private fun getUserName(): String {
        return arguments?.getString(USER_NAME) ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit fields are set before any
        // lifecycle code can reach them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Every time the dialog is shown, the listener forces the sheet fully open instead of its
        // default peeking state.
        dialog.setOnShowListener(ExpandBottomSheetListener)
        return dialog
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.bottom_sheet_share_voucher, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no voucher argument, the texts are left as inflated and the share button gets no
        // listener; only cancel is wired.
        getVoucher()?.let { voucher ->
            val isMulti = voucher.hasRedemptionLimit && voucher.redemptionsLeft > 1 && voucher.maxRedemptions > 1

            // All three conditions must hold. For example, 3 redemptions left of a maximum of 5
            // counts as multi, but 1 left, or no redemption limit, uses the single-use texts.
            if (isMulti) {
                requireView().findViewById<TextView>(R.id.bottom_sheet_share_description).text = resources.getString(R.string.share_voucher_bottom_sheet_description_multi, voucher.name, voucher.retailerName)
            } else {
                requireView().findViewById<TextView>(R.id.bottom_sheet_share_description).text = resources.getString(R.string.share_voucher_bottom_sheet_description, voucher.name, voucher.retailerName)
            }

            // Yoyo recipients see no divider or footer; the else branch re-shows both explicitly.
            if (isYoyo()) {
                requireView().findViewById<View>(R.id.bottom_sheet_share_divider).goneView()
                requireView().findViewById<TextView>(R.id.bottom_sheet_share_footer).goneView()
            } else {
                requireView().findViewById<View>(R.id.bottom_sheet_share_divider).showView()
                requireView().findViewById<TextView>(R.id.bottom_sheet_share_footer).showView()

                if (isMulti) {
                    // The footer counts the redemptions that remain after this share, so 3 left is
                    // shown as "2".
                    requireView().findViewById<TextView>(R.id.bottom_sheet_share_footer).text = resources.getString(R.string.share_voucher_bottom_sheet_footer_multi, (voucher.redemptionsLeft - 1).toString())
                } else {
                    requireView().findViewById<TextView>(R.id.bottom_sheet_share_footer).text = resources.getString(R.string.share_voucher_bottom_sheet_footer)
                }
            }

            // The listener keeps the voucher read at view creation and a reference to this
            // fragment for its injected services.
            requireView().findViewById<AppCompatButton>(R.id.bottom_sheet_share_button).setOnClickListener(ShareClickListener(voucher, this))
        }

        requireView().findViewById<AppCompatButton>(R.id.bottom_sheet_share_cancel).setOnClickListener {
            dismiss()
        }
    }

    override fun onStop() {
        super.onStop()
        // The presenter is disposed on every stop, not only when the fragment is destroyed.
        presenter.dispose()
    }

    /**
     * Being a nested, not inner, class, it reaches the fragment's private getters and injected
     * fields through the explicit fragment reference.
     */
    private class ShareClickListener(private val voucher: Voucher,
                                     private val fragment: ShareVoucherBottomSheet) : View.OnClickListener {

        override fun onClick(view: View) {
            // The confirmation event is tracked on every tap, before either share path runs.
            fragment.analyticsService.trackMessage(fragment.analyticsStrings.shareVoucherConfirmation)

            if (fragment.isYoyo()) {
                fragment.presenter.sendVoucherSms(voucher.id, fragment.getPhoneNumber())
            } else {
                fragment.presenter.requestShareLink(voucher)
            }
        }
    }

    /**
     * The composed SMS goes to the stored phone number with the voucher name, the retailer name
     * and the link. Nothing happens if the voucher argument is missing.
     */
    override fun showLink(link: String) {
        getVoucher()?.let {
            requireActivity().sendShareVoucherSms(getPhoneNumber(), it.name, it.retailerName, link)
        }
    }

    override fun onSmsSent() {
        val dialog = PostTransactionDialog()
        val bundle = Bundle()
        bundle.putBoolean("post_share_voucher", true)
        bundle.putString("post_share_name", getUserName())
        // Without a voucher, the uses value is -1.
        bundle.putInt("post_share_uses", getVoucher()?.maxRedemptions ?: -1)
        dialog.arguments = bundle

        // If the fragment is no longer attached, fragmentManager is null and the follow-up dialog
        // is silently skipped.
        fragmentManager?.let {
            dialog.show(it, null)
        }
    }

    override fun showLoading() {
        // While loading, cancel is disabled and the share label is made transparent, so the button
        // keeps its size with no visible text.
        requireView().findViewById<AppCompatButton>(R.id.bottom_sheet_share_cancel).isEnabled = false
        requireView().findViewById<AppCompatButton>(R.id.bottom_sheet_share_button).setTextColor(requireContext().getColorCompat(android.R.color.transparent))
        requireView().findViewById<ProgressBar>(R.id.bottom_sheet_share_loading).showView()
    }

    override fun hideLoading() {
        requireView().findViewById<AppCompatButton>(R.id.bottom_sheet_share_cancel).isEnabled = true
        // Restores white as the share button's text color, undoing showLoading.
        requireView().findViewById<AppCompatButton>(R.id.bottom_sheet_share_button).setTextColor(requireContext().getColorCompat(android.R.color.white))
        requireView().findViewById<ProgressBar>(R.id.bottom_sheet_share_loading).goneView()
    }

    override fun showMessage(errorMessage: String) {
        // The details panel is replaced by the action panel, filled with the fixed error title,
        // description and icon from resources.
        requireView().findViewById<LinearLayout>(R.id.bottom_sheet_share_details_layout).goneView()
        requireView().findViewById<LinearLayout>(R.id.bottom_sheet_share_action_layout).showView()
        requireView().findViewById<TextView>(R.id.bottom_sheet_share_action_title).text = getString(R.string.share_voucher_bottom_sheet_error_title)
        requireView().findViewById<TextView>(R.id.bottom_sheet_share_action_description).text = getString(R.string.share_voucher_bottom_sheet_error_description)
        requireView().findViewById<ImageView>(R.id.bottom_sheet_share_iv).setImageResource(R.drawable.ic_bottomsheet_error)
    }

    object ExpandBottomSheetListener : DialogInterface.OnShowListener {
        override fun onShow(dialog: DialogInterface?) {
            val dialogSheet = dialog as BottomSheetDialog
            // The !! throws if the Material bottom sheet container with id design_bottom_sheet is
            // not found in the dialog.
            val bottomSheet = dialogSheet.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    companion object Factory {
        /**
         * These keys tie newInstance to the private getters, so renaming one side breaks the
         * other.
         */
        private const val VOUCHER = "Voucher"
        private const val PHONE_NUMBER = "PhoneNumber"
        private const val IS_YOYO_USER = "IsYoyo"
        private const val USER_NAME = "UserName"

        /**
         * Always create the sheet through this method so that the getters find their arguments.
         */
        fun newInstance(voucher: Voucher, phoneNumber: String, isYoyoUser: Boolean, userName: String) = ShareVoucherBottomSheet().apply {
            arguments = Bundle().apply {
                putParcelable(VOUCHER, voucher)
                putString(PHONE_NUMBER, phoneNumber)
                putBoolean(IS_YOYO_USER, isYoyoUser)
                putString(USER_NAME, userName)
            }
        }
    }
}

/*
 * Asks the user to confirm a voucher redemption in a bottom sheet by completing a slide gesture.
 * The voucher comes from the fragment arguments. Completing the slide asks the injected presenter
 * to load that voucher by id. The presenter reports back through the View methods for loading,
 * errors and the loaded voucher. Once loaded, showVoucher notifies the listener, opens
 * QRCodeRedemptionActivity for a result from the host activity and closes the sheet. The presenter
 * is injected in onCreate and disposed in onDestroy.
 */
package com.norrarex.norrarex.voucherredemption

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityOptionsCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norrarex.lib.io.model.yoyo.Voucher
import com.norrarex.norrarex.R
import com.norrarex.norrarex.components.slider.SlideCompleteListener
import com.norrarex.norrarex.components.slider.SliderButton
import com.norrarex.norrarex.ui.activities.QRCodeRedemptionActivity
import com.norrarex.norrarex.ui.activities.VoucherHandler
import com.norrarex.norrarex.ui.fragments.BaseBottomSheet
import com.norrarex.norrarex.utils.formatDuration
import com.norrarex.norrarex.utils.setColouredSubstring
import dagger.android.support.AndroidSupportInjection
import kotlinx.android.synthetic.main.bottom_sheet_redeem_vouchers.*
import javax.inject.Inject

class RedeemVoucherBottomSheet : BaseBottomSheet(), VoucherContract.View {
    override fun getTheme() = R.style.BottomSheetDialogTheme

    @Inject
    lateinit var presenter: VoucherContract.Presenter

    /**
     * Kept only in this field and not in the arguments, so a fragment recreated by the system has
     * a null listener unless setListener is called again.
     */
    private var listener: VoucherHandler? = null

    fun setListener(listener: VoucherHandler?) {
        this.listener = listener
    }

    /*
     * Lifecycle
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the presenter is set before any base-class
        // lifecycle code that follows.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // A stateless singleton holds no reference to this fragment, so the dialog cannot keep
            // it alive.
            setOnShowListener(BottomSheetShowListener)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.bottom_sheet_redeem_vouchers, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        redeem_voucher_bottom_sheet_close.setOnClickListener { dismiss() }

        // Read back from the "VOUCHER" argument written by newInstance. It is null if no arguments
        // were set.
        val voucher = getVoucher(arguments)
        redeem_voucher_bottom_sheet_start.setOnSlideCompleteListener(object : SlideCompleteListener {
            // With no voucher, finishing the slide does nothing and returns Unit.
            override fun onSlideComplete(button: SliderButton) = voucher?.let { presenter.loadVoucher(it.id) } ?: Unit
        })
        // The countdown is converted to milliseconds by multiplying by 1000, so a value of 90
        // becomes 90000. Without a countdown the subtitle keeps its layout text.
        voucher?.redemption?.countdown?.let { updateCountdown(it.toInt() * 1000L) }
    }

    private fun updateCountdown(duration: Long) {
        // Both strings embed the same formatted duration. They are passed with R.color.red to
        // setColouredSubstring, which sets the subtitle text.
        val fullDescription = resources.getString(R.string.redeem_voucher_description, duration.formatDuration())
        val coloredDescription = resources.getString(R.string.redeem_voucher_description_minutes, duration.formatDuration())

        redeem_voucher_bottom_sheet_subtitle.apply {
            setColouredSubstring(fullDescription, coloredDescription, R.color.red, false)
        }
    }

    override fun onDestroy() {
        // Disposed before super.onDestroy, while the presenter is still reachable.
        presenter.dispose()
        super.onDestroy()
    }

    /*
     * View
     */

    override fun showMessage(errorMessage: String) {
        // Can be dismissed with the OK button, with back, or by touching outside the dialog.
        AlertDialog.Builder(safeContext)
            .setTitle(resources.getString(R.string.something_went_wrong_message))
            .setMessage(errorMessage)
            .setPositiveButton(android.R.string.ok, DismissListener)
            .setCancelable(true)
            .create().apply {
                setCanceledOnTouchOutside(true)
                show()
            }
    }

    override fun showLoading() = progressBar.show()

    override fun hideLoading() = progressBar.hide()

    override fun showVoucher(voucher: Voucher) {
        // Without an attached activity, the listener is not called and nothing is launched, but
        // the sheet is still dismissed below.
        activity?.let {
            listener?.onVoucherSelected(voucher)
            // Started from the host activity with request code 801, so the result goes to that
            // activity and not to this sheet. The animation bundle is sent as the
            // "ActivityOptions" extra.
            it.startActivityForResult(
                Intent(it, QRCodeRedemptionActivity::class.java)
                    .putExtra("voucher", voucher)
                    .putExtra("ActivityOptions",
                        ActivityOptionsCompat.makeCustomAnimation(
                            it.applicationContext,
                            R.anim.slide_in_bottom,
                            R.anim.wait
                        ).toBundle()),
                801
            )
        }
        dismiss()
    }

    /*
     * Event Handlers
     */

    private object BottomSheetShowListener : DialogInterface.OnShowListener {

        override fun onShow(dialogInterface: DialogInterface?) {
            // design_bottom_sheet is the container view inside BottomSheetDialog. Setting it to
            // expanded opens the sheet fully, without a collapsed peek state.
            val bottomSheet = (dialogInterface as BottomSheetDialog)
                .findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private object DismissListener : DialogInterface.OnClickListener {

        override fun onClick(dialogInterface: DialogInterface, which: Int) {
            dialogInterface.dismiss()
        }
    }

    /*
     * Companion
     */

    companion object {

        /**
         * The voucher goes into the arguments so it survives recreation, while the listener lives
         * only in the field.
         */
        fun newInstance(listener: VoucherHandler, voucher: Voucher) = RedeemVoucherBottomSheet().apply {
            arguments = Bundle().apply {
                putParcelable("VOUCHER", voucher)
            }
            setListener(listener)
        }

        /**
         * Returns null for a null bundle or a missing key.
         */
        fun getVoucher(bundle: Bundle?): Voucher? = bundle?.getParcelable("VOUCHER")
    }
}

/*
 * Shows a bottom sheet with two payment methods, card and Google Pay, whose taps go to the
 * injected Google Pay presenter. A tap on the card item only asks the presenter to track the
 * screen, while a tap on Google Pay calls onPayClicked and dismisses the sheet. The presenter
 * answers through showError, which opens the link-card modal with the constructor's closeAfterLink
 * flag and the source it is given, then dismisses. The dialog gets SheetExpander as its show
 * listener so it opens fully expanded.
 */
package com.norrarex.norrarex.ui.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norrarex.norrarex.R
import com.norrarex.norrarex.components.ListItem
import com.norrarex.norrarex.googlepay.GooglePayContract
import com.norrarex.norrarex.ui.activities.ModalActivity
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * closeAfterLink is used only in showError, as the link-card close extra.
 */
class PaymentMethodSheet(private val closeAfterLink:Boolean): BaseBottomSheet(), GooglePayContract.GooglePayView {

    @Inject
    lateinit var presenter: GooglePayContract.GooglePayPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // The expansion runs on show because the sheet container and its behavior can only be
        // looked up once the dialog is displayed.
        dialog.setOnShowListener(SheetExpander)
        return dialog
    }

    override fun getTheme() = R.style.BottomSheetDialogTheme

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_payment_method, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCardItem()
        setupGooglePayItem()
    }

    private fun setupCardItem() {
        val listItem: ListItem = requireView().findViewById(R.id.payment_method_bottom_sheet_card)
        listItem.centerBodyInParent()
        listItem.setOnClickListener {
            presenter.trackScreen()
        }
    }

    override fun showError(source: String) {
        // Uses the same link-card extra keys as PaymentDetailsFragment.launchLinkCard.
        startActivity(ModalActivity.createLinkCardIntent(safeContext).putExtra("link_card_close_extra",closeAfterLink).putExtra("link_card_source",source))
        dismiss()
    }

    private fun setupGooglePayItem() {
        val listItem: ListItem = requireView().findViewById(R.id.payment_method_bottom_sheet_google_pay)
        listItem.centerBodyInParent()
        listItem.setOnClickListener {
            presenter.onPayClicked()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * SheetExpander is a stateless object, so a single instance serves every dialog. It finds the
     * Material design_bottom_sheet container and sets its behavior to expanded, so the sheet opens
     * fully instead of at its collapsed peek height.
     */
    object SheetExpander : DialogInterface.OnShowListener {
        override fun onShow(di: DialogInterface) {
            val bottomSheetDialog = (di as BottomSheetDialog)
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)!! as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}

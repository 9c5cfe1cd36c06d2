/*
 * Shows a single saved payment card and lets the user rename it or act on it through a
 * confirmation dialog. The card arrives in the fragment arguments, is read back in onViewCreated,
 * and then either fills the number, expiry and nickname fields or switches to an expired layout.
 * Nickname edits and dialog confirmations go to the injected presenter. The presenter answers
 * through the View2 callbacks: loading state, messages, the new nickname (passed to the host
 * activity's title), or a payment provider that closes the activity.
 */
package com.norrarex.norrarex.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.google.android.material.snackbar.Snackbar
import com.norrarex.lib.io.model.yoyo.PaymentCard
import com.norrarex.lib.io.model.yoyo.PaymentProvider
import com.norrarex.norrarex.R
import com.norrarex.norrarex.YoyoApplication
import com.norrarex.norrarex.injection.ModalDialogFragment
import com.norrarex.norrarex.addcard.CardExpiry
import com.norrarex.norrarex.cardmanagement.CardManagementContract
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.ui.activities.ModalTitleChangeListener
import com.norrarex.norrarex.utils.AnalyticsStrings2
import com.norrarex.norrarex.utils.goneView
import com.norrarex.norrarex.utils.showView
import com.norrarex.norrarex.utils.context.hideKeyboard
import com.norrarex.norrarex.utils.context.showKeyboard
import dagger.android.support.AndroidSupportInjection
import kotlinx.android.synthetic.main.fragment_card_detailed.*
import javax.inject.Inject

class CardDetailFragment : PublishLifecycleFragment(), CardManagementContract.View2 {

    @Inject
    lateinit var presenter: CardManagementContract.Presenter

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var analyticsString: AnalyticsStrings2

    /**
     * Stays null until onViewCreated reads the arguments, and stays null if no card was stored
     * under the key.
     */
    var card: PaymentCard? = null
        private set
    private var titleListener: ModalTitleChangeListener? = null

    companion object {
        /**
         * The bundle key must match the one read in onViewCreated, or the screen shows no card.
         */
        fun newInstance(card: PaymentCard): CardDetailFragment {
            return CardDetailFragment().apply {
                val cardDetailsBundle = Bundle().apply {
                    putParcelable("card_detail_extra", card)
                }

                arguments = cardDetailsBundle
            }
        }
    }

    override fun showError(error: Throwable) {
        CardManagementContract.View2.ErrorDelegate.handleError(this, error)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit presenter and analytics fields are
        // set before any lifecycle callback uses them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Without this flag, onCreateOptionsMenu is never called and the delete action does not
        // appear.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_card_detailed, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        card = arguments?.getParcelable("card_detail_extra")

        // An expired card only offers removal instead of its details
        if (CardExpiry.isCardExpired(card?.expMonth, card?.expYear, java.util.Date())) {
            showExpiredState()
        } else {
            populateCardDetails()
        }
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, so presenter work from this screen is disposed whenever the fragment
        // leaves the foreground.
        presenter.dispose()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws a ClassCastException if the host activity does not implement
        // ModalTitleChangeListener.
        titleListener = activity as ModalTitleChangeListener
    }

    private fun populateCardDetails() {
        card_number_edit_text.setText(getString(R.string.payment_detail_card_number_formatted, card?.last4))
        // Only the last two digits of the year are shown, e.g. expMonth 4 and expYear 2027 pass
        // "4" and "27" to the format string.
        card_expiry_edit_text.setText(getString(R.string.payment_detail_expiry, card?.expMonth, card?.expYear?.toString()?.takeLast(2)))
        // A null or empty nickname falls back to the card type.
        when (card?.nickname.isNullOrEmpty()) {
            true -> card_nickname_edit_text.setText(card?.type)
            false -> card_nickname_edit_text.setText(card?.nickname)
        }

        // Cards with a digital payment provider never show the edit control, so their nickname
        // cannot be changed here.
        if (card?.digitalPaymentProvider != null) {
            card_nickname_edit.goneView()
        }

        // The field is made focusable only on demand, with the cursor placed at the end of the
        // text before the keyboard opens.
        card_nickname_edit.setOnClickListener {
            card_nickname_edit.goneView()
            card_nickname_edit_text.isFocusable = true
            card_nickname_edit_text.isLongClickable = true
            card_nickname_edit_text.isFocusableInTouchMode = true
            card_nickname_edit_text.requestFocus()
            card_nickname_edit_text.setSelection(card_nickname_edit_text.length())
            requireSafeContext().showKeyboard(card_nickname_edit_text)
        }

        card_nickname_edit_text.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                saveNickname()
            }
            // Returning false leaves the editor action unconsumed, so default handling still runs
            // after saving.
            false
        }

        // Touching outside the nickname field while editing saves the nickname
        card_detailed_layout.setOnTouchListener { _, _ ->
            if (card_nickname_edit_text.hasFocus()) {
                saveNickname()
            }
            // The touch is not consumed, so the layout's normal touch handling continues.
            false
        }
    }

    private fun showExpiredState() {
        card_number_layout.goneView()
        card_expiry_layout.goneView()
        card_nickname_layout.goneView()
        card_detailed_expired_layout.showView()
        card_detailed_expired_button.setOnClickListener {
            showExpiredDialog()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater)
        // Clearing first drops any items added earlier, so only this fragment's menu is shown.
        menu.clear()
        menuInflater.inflate(R.menu.menu_card_details, menu)

        // The delete action opens the same dialog as the expired-card button.
        menu.findItem(R.id.action_delete_card).setOnMenuItemClickListener {
            showExpiredDialog()
            true
        }
    }

    /**
     * Both Done and an outside touch lead here, and the presenter reports the result back through
     * showNickname or the error callbacks.
     */
    private fun saveNickname() {
        card?.let {
            presenter.updateNickname(it.id, card_nickname_edit_text.text.toString())
        }

        card_nickname_edit.showView()
        requireSafeContext().hideKeyboard(card_nickname_edit_text)
        // After this the field is no longer focusable, so the outside-touch check does not save
        // again until the edit control is tapped.
        card_nickname_edit_text.isFocusable = false
    }

    private fun showExpiredDialog() {
        // With no fragment manager (e.g. the fragment is detached), no dialog is shown.
        fragmentManager?.let { it ->
            ModalDialogFragment()
                .withTitle(resources.getString(R.string.payment_settings_expired_dialog_title))
                .withDescription(R.string.payment_settings_expired_dialog_description)
                .withButtonText(R.string.payment_settings_expired_dialog_positive)
                .withPrimaryListener {
                    // Only the confirm button acts, handing the card to the presenter; the cancel
                    // and dismiss listeners do nothing.
                    card?.let { presenter.selectCard(it) }
                }
                .withSecondaryListener { }
                .withCancelListener { }
                .withSecondButtonText(R.string.payment_settings_expired_dialog_cancel)
                .show(it, "card_detail_modal")
        }
    }

    override fun showLoading() = progressBar2.show()

    override fun hideLoading() = progressBar2.hide()

    override fun showMessage(errorMessage: String) {
        Snackbar.make(card_nickname_edit, errorMessage, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Records the payment provider with an empty label, then closes the host activity.
     */
    override fun showPaymentProvider(provider: PaymentProvider?) {
        analytics.trackPaymentProvider(analyticsString.getPaymentCardSourcePaymentMethods(), "", provider)
        activity?.finish()
    }

    override fun showConnectivityError() {
        YoyoApplication.showOfflineAlert(activity)
    }

    override fun showNickname(newNickname: String) {
        // Passes the saved nickname to the host activity so the modal title matches it.
        titleListener?.onMessage(newNickname)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/*
 * Takes a promo code from a text field and sends it to the injected presenter, which reports back
 * through the EnterCodeView callbacks. Both the keyboard action and the apply button route through
 * validateAndSubmit. That method shows an inline error for a blank code and otherwise calls
 * presenter.submitCode. The field can be prefilled from an activity intent extra. Success opens a
 * dialog whose dismissal finishes the activity with result 1. The presenter is disposed whenever
 * the fragment stops.
 */
package com.norrarex.norrarex.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import com.google.android.material.snackbar.Snackbar
import com.norrarex.norrarex.R
import com.norrarex.norrarex.YoyoApplication
import com.norrarex.norrarex.entercode.EnterCodeContract
import dagger.android.support.AndroidSupportInjection
import kotlinx.android.synthetic.main.fragment_promocode.*
import javax.inject.Inject

class PromoCodeFragment : PublishLifecycleFragment(), EnterCodeContract.EnterCodeView {

    @Inject
    lateinit var presenter: EnterCodeContract.EnterCodePresenter
    /**
     * Card and pin are read from the activity intent in onViewCreated. Each stays null when its
     * extra or the activity is absent.
     */
    private var loyaltyCard: String? = null
    private var loyaltyPin: String? = null

    /**
     * Builds a new fragment rather than configuring this one. The token is stored in its arguments
     * under the "ModalActivity.FACEBOOK_TOKEN" key.
     */
    fun newInstance(facebookToken: String): PromoCodeFragment {
        val fragment = PromoCodeFragment()
        val bundle = Bundle().apply {
            putString("ModalActivity.FACEBOOK_TOKEN", facebookToken)
        }
        fragment.arguments = bundle
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so presenter is assigned before any later
        // lifecycle callback reads it.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_promocode, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only GO, SEND and DONE submit the code and consume the action. Other actions return
        // false and keep their default handling.
        sign_up_rba_promo.setOnEditorActionListener({ _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO
                    || actionId == EditorInfo.IME_ACTION_SEND
                    || actionId == EditorInfo.IME_ACTION_DONE) {
                validateAndSubmit()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        })
        loyaltyCard = activity?.intent?.getStringExtra("extra_loyalty_card")
        loyaltyPin = activity?.intent?.getStringExtra("extra_loyalty_pin")

        // isNullOrEmpty also covers a missing activity or extra. A prefilled "spring10" is shown
        // as "SPRING10".
        if (!activity?.intent?.getStringExtra("extra_promocode").isNullOrEmpty()) {
            sign_up_rba_promo.setText(activity?.intent?.getStringExtra("extra_promocode")?.toUpperCase())
        }
        btn_apply.setOnClickListener { validateAndSubmit() }
        // Touching the field clears any error. Returning false lets the touch still focus the
        // field.
        sign_up_rba_promo.setOnTouchListener { _, _ ->
            sign_up_rba_promo_layout.isErrorEnabled = false
            false
        }
    }

    override fun onStop() {
        super.onStop()
        presenter.dispose()
    }

    private fun showPromoCodeError() {
        sign_up_rba_promo_layout.isErrorEnabled = true
        sign_up_rba_promo_layout.error = getString(R.string.promo_code_error)
    }

    private fun validateAndSubmit() {
        // Trimming makes whitespace-only input count as empty, so it shows the error instead of
        // being submitted.
        val code = sign_up_rba_promo.text.toString().trim()
        if (code.isNotEmpty()) {
            presenter.submitCode(code.toString())
        } else {
            showPromoCodeError()
        }
    }

    override fun showSuccess() {
        // Nothing is shown if the fragment is detached. The dialog is not cancelable, so only the
        // OK button dismisses it, which ends the activity.
        activity?.let {
            val promoCodeAddedAlertBuilder = AlertDialog.Builder(it)
            val successDialogBuilder = promoCodeAddedAlertBuilder
                    .setTitle(R.string.promo_code_successful)
                    .setPositiveButton(android.R.string.ok, null)
                    .setCancelable(false)
            val alert = successDialogBuilder.create()
            with(alert) {
                setOnDismissListener(ActivityDismissListener(it))
                show()
            }
        }
    }

    override fun showLoading() {
        progressBar.show()
    }

    override fun hideLoading() {
        progressBar.hide()
    }

    override fun showMessage(errorMessage: String) {
        Snackbar.make(btn_apply, errorMessage, Snackbar.LENGTH_LONG).show()
    }

    override fun showError(error: Throwable) {
        // Delegates to the shared handleError logic of EnterCodeView with this view as the target.
        EnterCodeContract.EnterCodeView.DefaultImpls.handleError(this, error)
    }

    override fun showConnectivityError() {
        YoyoApplication.showOfflineAlert(activity)
    }
}

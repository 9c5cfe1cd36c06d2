/*
 * Collects a payment card's number, expiry, CVV, optional post code, country and nickname, then
 * hands them to an injected presenter, which answers through the View callbacks. setupViews, run
 * from onViewCreated, attaches watchers and listeners that move focus from number to expiry to CVV
 * to post code and set or clear per-field errors. One hasError flag is shared by every show and
 * clear helper, and the FormWatcher family reads it after text changes to enable the add button.
 * Results from the card scanner, country picker, verification and 3-D Secure screens return
 * through onActivityResult, told apart by the companion's request codes. Presenter callbacks then
 * navigate onward or finish the host activity.
 */
package com.norrarex.norrarex.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.app.ActivityOptionsCompat
import com.google.android.material.snackbar.Snackbar
import com.hbb20.CCPCountry
import com.hbb20.CountryCodePicker
import com.norrarex.lib.app.payment.CardType
import com.norrarex.lib.app.payment.CardValidator
import com.norrarex.lib.io.model.yoyo.PaymentCard
import com.norrarex.norrarex.R
import com.norrarex.norrarex.YoyoApplication
import com.norrarex.norrarex.addcard.CardEntryContract
import com.norrarex.norrarex.app.navigation.Navigator
import com.norrarex.norrarex.helpers.PassCodeManager
import com.norrarex.norrarex.services.FingerprintAvailability
import com.norrarex.norrarex.ui.activities.ModalActivity
import com.norrarex.norrarex.ui.activities.SelectCountryActivity
import com.norrarex.norrarex.ui.activities.WebViewActivity
import com.norrarex.norrarex.utils.removeSpaces
import com.norrarex.norrarex.utils.goneView
import com.norrarex.norrarex.utils.setDrawableRightVector
import com.norrarex.norrarex.utils.setVisible
import com.norrarex.norrarex.utils.showView
import com.norrarex.norrarex.utils.context.AllOption
import com.norrarex.norrarex.utils.context.NoneOption
import com.norrarex.norrarex.utils.context.formatMonthYear
import com.norrarex.norrarex.utils.context.startVerificationFailActivity
import com.norrarex.norrarex.verification.VerificationPhoneActivity
import dagger.android.support.AndroidSupportInjection
import io.card.payment.CardIOActivity
import io.card.payment.CreditCard
import kotlinx.android.synthetic.main.fragment_linkcard.*
import java.util.Locale
import javax.inject.Inject

/**
 * Implements the presenter's View contract. presenter and appNavigator are only set by injection
 * in onCreate, so nothing may call them before that.
 */
class LinkCardFragment : PublishLifecycleFragment(), CardEntryContract.View {
    @Inject
    lateinit var presenter: CardEntryContract.Presenter

    @Inject
    lateinit var appNavigator: Navigator

    /**
     * Lazy, so requireSafeContext only runs on first use, once the fragment has a context.
     */
    private val passcodeManager by lazy { PassCodeManager(requireSafeContext()) }

    private val fingerprintService by lazy { FingerprintAvailability(requireSafeContext()) }


    /**
     * Set only in updateCardTypeIcon from the field's getTempDigits. validateAndSubmit sends this
     * value, not the field text, so it holds what updateCardTypeIcon last saw.
     */
    private var cachedCardDigits = ""

    /**
     * Assigned in setupCountry during setupViews and replaced by picker results.
     * openCountrySelector and validateAndSubmit read it, so they rely on setupViews having run.
     */
    private lateinit var currentCountry: CCPCountry

    private var closeOnSuccess = false

    /**
     * Set by hideAmexIcon. Once true, updateCardTypeIcon leaves the Amex image off the indicator,
     * though the CVV field is still told the card is Amex.
     */
    private var amexIconHidden = false

    /**
     * Read by CardNumberWatcher before treating the number as complete, and reset to false when an
     * edit's inserted count differs from the field's max length.
     */
    private var cardNumberMaxLength = false

    /**
     * Switched by showUkCardFields and hideUkCardFields. While true, an empty post code blocks
     * submission and focus moves on from the CVV to the post code.
     */
    private var postCodeRequired = false

    /**
     * One flag for every field, so the last show or clear call wins. For example, showCvvError
     * followed by clearPostCodeError leaves it false, and the next text change enables the button.
     */
    private var hasError = false

    /**
     * Sent as the first argument of submitCardDetails. It is empty when no argument was given.
     */
    private var linkCardSource = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are set before any later
        // lifecycle callback uses them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_linkcard, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Check for params
        arguments?.let {
            // Arguments are read before setupViews, so closeOnSuccess and linkCardSource are in
            // place before the presenter checks start.
            closeOnSuccess = it.getBoolean(LINK_CARD_CLOSE_EXTRA, false)
            linkCardSource = it.getString(LINK_CARD_SOURCE, "")
        }
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the scanner, picker or web view tracks the
        // screen again.
        presenter.trackScreen("Link a card")
    }

    private fun setupCardNumberField() {
        link_card_card_number.addTextChangedListener(CardNumberWatcher())
        // Returning false lets the touch still reach the field, so the cursor and keyboard behave
        // normally.
        link_card_card_number.setOnTouchListener { _: View?, _: MotionEvent? -> onExpiryCleared(); false }
        // NEXT is consumed here, so the default focus move does not happen; onCardNumberComplete
        // moves focus to the expiry itself, or keeps the user on the number with an error.
        link_card_card_number.setOnEditorActionListener { _, actionId, _ -> if (actionId == EditorInfo.IME_ACTION_NEXT) { onCardNumberComplete(); true } else false }
    }

    private fun setupExpiryField() {
        link_card_expire_date.addTextChangedListener(FormWatcher())
        link_card_expire_date.addTextChangedListener(ExpiryWatcher())
        link_card_expire_date.setOnTouchListener { _: View?, _: MotionEvent? -> clearExpiryError(); false }
        // Deleting in an already empty expiry field runs the same reset as touching the card
        // number. The listener returns false, so the key is still processed.
        link_card_expire_date.setOnKeyListener { _, keyCode, _ -> if (keyCode == KeyEvent.KEYCODE_DEL && link_card_expire_date.length() == 0) onExpiryCleared(); false }
    }

    private fun setupCvvField() {
        link_card_cvv.addTextChangedListener(CvvWatcher())
        link_card_cvv.setCardNumberEditText(link_card_card_number)
        // On NEXT the checks run in order: an empty expiry gets the expiry error first, then a CVV
        // whose length differs from the number field's getCVVLength is flagged, and only then does
        // focus go to a required post code. NEXT is always consumed.
        link_card_cvv.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                if (link_card_expire_date.hasText()) {
                    if (link_card_cvv.length() != link_card_card_number.getCVVLength()) {
                        showCvvError()
                    } else if (postCodeRequired) {
                        link_card_post_code.requestFocus()
                    }
                } else {
                    showExpiryError()
                }
                true
            } else {
                false
            }
        }

        link_card_cvv.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                clearCvvError()
            } else {
                // An empty CVV is flagged when focus leaves it, except when focus went to the card
                // number, so going back to fix the number raises no CVV error.
                if (!link_card_cvv.hasText() && !link_card_card_number.hasFocus()) {
                    showCvvError()
                }
            }
        }
    }

    private fun setupPostCodeField() {
        // Watchers run in the order added. FormWatcher updates the button with hasError as it was,
        // and PostCodeWatcher updates it again after clearing the error.
        link_card_post_code.addTextChangedListener(FormWatcher())
        link_card_post_code.addTextChangedListener(PostCodeValidityWatcher())
        link_card_post_code.addTextChangedListener(PostCodeWatcher())
        link_card_post_code.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (link_card_post_code.hasText()) {
                    // DONE with a post code submits the whole form. Returning false leaves the
                    // IME's default DONE handling in place.
                    validateAndSubmit()
                } else {
                    showPostCodeError()
                }
            }
            false
        }
    }


    private fun openCountrySelector() {
        // The picker gets the current country code under the same "CountryCCPExtra" key that
        // onActivityResult reads back at COUNTRY_REQUEST_CODE.
        val countryselect = Intent(activity, SelectCountryActivity::class.java)
            .putExtra("CountryCCPExtra", currentCountry.nameCode)
            .putExtra("ActivityOptions", ActivityOptionsCompat.makeCustomAnimation(requireSafeContext(), R.anim.slide_in_bottom, R.anim.wait).toBundle())
        startActivityForResult(countryselect, COUNTRY_REQUEST_CODE)
    }

    override fun hideUkCardFields() {
        // The text is cleared because validateAndSubmit always sends the post code text, even when
        // the field is hidden.
        link_card_post_code.text?.clear()
        link_card_post_code_iv.goneView()
        link_card_post_code_layout.goneView()
        postCodeRequired = false
    }

    override fun showUkCardFields() {
        link_card_post_code_iv.showView()
        link_card_post_code_layout.showView()
        postCodeRequired = true
    }

    override fun showCountryFlag(res: Int) {
        link_card_country_iv.setImageResource(res)
    }

    override fun setCountryName(countryName: String) {
        link_card_country_et.setText(countryName)
    }

    private fun setupViews() {
        setupCardNumberField()
        setupExpiryField()
        setupCvvField()
        setupPostCodeField()
        link_card_add_button.setOnClickListener { validateAndSubmit() }
        // The scanner must capture the expiry but not the CVV or post code. fillScannedCard then
        // leaves focus on the CVV for manual entry.
        link_card_scan_button.setOnClickListener {
            val scanner = Intent(activity, CardIOActivity::class.java)
            presenter.trackScreen("card.io")
            presenter.trackFailure("User scanned card (Card.io)")
            scanner.putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, true)
            scanner.putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, false)
            scanner.putExtra(CardIOActivity.EXTRA_REQUIRE_POSTAL_CODE, false)
            scanner.putExtra(CardIOActivity.EXTRA_KEEP_APPLICATION_THEME, true)
            startActivityForResult(scanner, CARDIO_REQUEST_CODE)
        }
        setupCountry()
        presenter.checkDigitalWallet()
        presenter.checkFeatureEnabled()
    }

    private fun setupCountry() {
        val countryCode: String
        // From API 24 the first entry of the configuration's locale list is used; older versions
        // use the single configuration locale.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            countryCode = resources.configuration.locales.get(0).country
        } else {
            countryCode = resources.configuration.locale.country
        }
        // A locale country the library doesn't know falls back to the US entry.
        currentCountry = CCPCountry.getCountryForNameCodeFromLibraryMasterList(activity, CountryCodePicker.Language.ENGLISH, countryCode.toLowerCase())
            ?: CCPCountry.getCountryForNameCodeFromLibraryMasterList(activity, CountryCodePicker.Language.ENGLISH, Locale.US.country.toLowerCase())
        link_card_country_et.setOnClickListener { openCountrySelector() }
        link_card_country_et.setDrawableRightVector(R.drawable.ic_chevron_down_primary)
        // Reports the starting country to the presenter, the same call made after a picker result.
        presenter.onCountrySelected(currentCountry)
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, including when the scanner, picker, verification or 3-D Secure
        // screen opens on top of this one.
        presenter.dispose()
    }

    override fun hideAmexIcon() {
        link_card_image_amex.goneView()
        amexIconHidden = true
    }

    /**
     * Called from the NEXT action and from CardNumberWatcher when the field reaches its max
     * length. Success hides the scan option and moves to the expiry; failure shows the error and
     * brings the scan option back.
     */
    fun onCardNumberComplete() {
        if (link_card_card_number.hasText()) {
            // Valid card number: show the card type and move on to the expiry date
            updateCardTypeIcon()
            link_card_scan_button.goneView()
            link_card_or_text.goneView()
            link_card_expire_date.requestFocus()
            clearCardNumberError()
        } else {
            showCardNumberError()
            link_card_scan_button.showView()
            link_card_or_text.showView()
        }
    }

    fun onExpiryCleared() {
        // Acts only while the card number field lacks focus. It clears the number and post code
        // errors and shows the scan button again.
        if (!link_card_card_number.hasFocus()) {
            clearCardNumberError()
            link_card_scan_button.showView()
            clearPostCodeError()
        }
    }

    private fun showExpiryError() {
        // The show helpers only set the flag and the field error. The button itself changes at the
        // next FormWatcher pass or updateAddButtonState call.
        hasError = true
        link_card_expire_date.error = getString(R.string.link_card_invalid_date)
    }

    fun clearExpiryError() {
        hasError = false
        link_card_expire_date.error = null
    }

    private fun showCardNumberError() {
        hasError = true
        link_card_card_number.error = getString(R.string.link_card_number_error)
    }

    private fun clearCardNumberError() {
        hasError = false
        link_card_card_number.error = null
    }

    fun showCvvError() {
        hasError = true
        link_card_cvv.error = getString(R.string.link_card_cvv_error_text)
    }

    fun clearCvvError() {
        hasError = false
        link_card_cvv.error = null
    }

    private fun showPostCodeError() {
        hasError = true
        link_card_post_code.error = getString(R.string.link_card_postal_error_text)
    }

    fun clearPostCodeError() {
        hasError = false
        link_card_post_code.error = null
    }

    fun updateAddButtonState() {
        // The button is enabled exactly when the shared hasError flag is false.
        link_card_add_button.isEnabled = !hasError
    }

    /**
     * Fields are checked in a fixed order: a required post code, then CVV, card number and expiry.
     * Only the first failure gets an error. For example, an empty CVV and an empty number mark
     * only the CVV.
     */
    private fun validateAndSubmit() {

        val hasPostCode = link_card_post_code.hasText()
        if (!hasPostCode && postCodeRequired) {
            hasError = true
            link_card_post_code.error = getString(R.string.link_card_postal_error_text)
        } else if (!link_card_cvv.hasText()) {
            hasError = true
            link_card_cvv.error = getString(R.string.link_card_cvv_error_text)
        } else if (!link_card_card_number.hasText()) {
            hasError = true
            link_card_card_number.error = getString(R.string.link_card_number_error)
        } else if (!link_card_expire_date.hasText()) {
            hasError = true
            link_card_expire_date.error = getString(R.string.link_card_invalid_date)
        } else {
            // The button is disabled before submitting, so repeat taps cannot send twice.
            // showError enables it again.
            link_card_add_button.isEnabled = false
            val formattedCardNum = cachedCardDigits.removeSpaces()
            val cardExpDate = link_card_expire_date.text.toString()
            val cardCVV = link_card_cvv.text.toString()
            val countryISOCode = currentCountry.nameCode
            val postCode = link_card_post_code.text.toString()
            // A null or blank nickname becomes null: with null text, isBlank() != false is true.
            val nicknameText: String? = if (link_card_nickname.text?.isBlank() != false) null else link_card_nickname.text.toString()
            presenter.submitCardDetails(linkCardSource, formattedCardNum, cardExpDate, cardCVV, postCode, countryISOCode, nicknameText)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A null Intent skips all handling below, including verification results returned without
        // data.
        if (data != null) {
            activity?.let { context ->
                if (requestCode == VERIFICATION_REQUEST_CODE) {
                    when (resultCode) {
                        Activity.RESULT_OK -> {
                            AllOption.INSTANCE
                            presenter.loadUserDetails()
                        }
                        Activity.RESULT_CANCELED -> {
                            NoneOption.INSTANCE
                            presenter.loadUserDetails()
                        }
                        VERIFICATION_FAIL -> startVerificationFailActivity(context)

                        else -> {
                        }
                    }
                }
            }
            // The scanner branch needs the scan-result extra. A scan closed without a result
            // leaves the fields as they were.
            if (requestCode == CARDIO_REQUEST_CODE && data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
                val result: CreditCard? = data.getParcelableExtra<CreditCard>(CardIOActivity.EXTRA_SCAN_RESULT)
                fillScannedCard(result)
            } else if (requestCode == COUNTRY_REQUEST_CODE && data.hasExtra("CountryCCPExtra")) {
                // The picker's code is lowercased and looked up again in the English master list,
                // and the presenter is told of the change as in setupCountry.
                currentCountry = CCPCountry.getCountryForNameCodeFromLibraryMasterList(requireSafeContext(), CountryCodePicker.Language.ENGLISH,
                    (data.getStringExtra("CountryCCPExtra") ?: "").toLowerCase(Locale.getDefault()))
                presenter.onCountrySelected(currentCountry)
            } else if (requestCode == THREEDS_REQUEST_CODE && data.hasExtra("extra_session_id_3ds")) {
                data.getStringExtra("extra_session_id_3ds")
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }


    private fun fillScannedCard(result: CreditCard?) {
        // A null scan result does nothing. Amex numbers go through their own formatter; every
        // other type uses the general one.
        result?.let {
            val type: CardType = CardType.findByNumber(result.cardNumber)
            presenter.trackInfo("User scanned card (Card.io)")
            val cardNumber: String = when (type) {
                CardType.AMEX -> CardValidator.formatAmexNumber(result.cardNumber)
                else -> CardValidator.formatCardNumber(result.cardNumber)
            }
            link_card_card_number.apply {
                clearComposingText()
                // setText fires CardNumberWatcher and ExpiryWatcher like typing would, which can
                // move focus. Requesting CVV focus last makes it end on the CVV field.
                setText(cardNumber)
            }
            link_card_expire_date.apply {
                clearComposingText()
                setText(formatMonthYear(it.expiryMonth, it.expiryYear))
            }
            link_card_post_code.clearComposingText()
            link_card_cvv.apply {
                clearComposingText()
                requestFocus()
            }
        }
    }

    override fun showLoading() {
        progressBar2.show()
    }

    override fun hideLoading() {
        progressBar2.hide()
    }

    override fun showCard(card: PaymentCard) {
        // The security switch state and whether a passcode exists go to the payment card screen,
        // and the host activity is closed.
        appNavigator.navigateToPaymentCard(card, link_card_security_switch.isChecked, passcodeManager.hasPassCode(), false)
        activity?.finish()
    }


    override fun showDetailsNotConfirmed() {
        // Without an attached activity nothing happens. Otherwise the account-info modal opens
        // with a slide transition and this activity finishes.
        val loadLoginModalActivity = activity ?: return
        loadLoginModalActivity.startActivity(ModalActivity.createAccountInfoIntent(loadLoginModalActivity))
        loadLoginModalActivity.overridePendingTransition(com.norrarex.norrarex.R.anim.slide_in_right, com.norrarex.norrarex.R.anim.slide_out_left)
        loadLoginModalActivity.finish()
    }

    override fun setUpSecurityOptions() {
        // toggle flips the switch's current state, which is the one set in the layout. It runs
        // only when no fingerprint is available.
        if (!fingerprintService.isFingerprintAvailable()) {
            link_card_security_switch.toggle()
        }
        // The listener is attached after the toggle above, so that automatic flip is not tracked
        // as a user event.
        link_card_security_switch.setOnCheckedChangeListener { _, isChecked -> presenter.trackEvent("Passcode Toggle " + (if (isChecked) "On" else "Off")) }
        // The four security views show only when no passcode exists yet and the fragment was not
        // opened to close on success.
        link_card_fingerprint.setVisible(!passcodeManager.hasPassCode() && !closeOnSuccess)
        link_card_set_passcode_text.setVisible(!passcodeManager.hasPassCode() && !closeOnSuccess)
        link_card_security_switch.setVisible(!passcodeManager.hasPassCode() && !closeOnSuccess)
        link_card_additional_security.setVisible(!passcodeManager.hasPassCode() && !closeOnSuccess)
    }

    override fun hideSecurityOptions() {
        link_card_fingerprint.setVisible(false)
        link_card_set_passcode_text.setVisible(false)
        link_card_security_switch.setVisible(false)
        link_card_additional_security.setVisible(false)
    }


    override fun showCardAdded() {
        // The security switch state goes to the phone verification screen, which replaces this
        // activity.
        val verifyIntent = Intent(context, VerificationPhoneActivity::class.java)
            .putExtra("TOGGLE_CHECKED", link_card_security_switch.isChecked)
            // Despite its name the flag says a passcode is still to be set: with the toggle it is
            // what makes the sign-up completion screen open passcode setup.
            .putExtra("HAS_PASSCODE", !passcodeManager.hasPassCode())
        startActivity(verifyIntent)
        activity?.finish()
    }


    override fun showDetailsRequired() {
        // When opened to close on success, the host returns RESULT_OK and finishes; otherwise user
        // details are reloaded.
        if (closeOnSuccess) {
            activity?.let {
                it.setResult(Activity.RESULT_OK)
                it.finish()
            }
        } else {
            presenter.loadUserDetails()
        }
    }

    override fun showConnectivityError() {
        YoyoApplication.showOfflineAlert(activity)
    }

    override fun showError(message: String) {
        // A detached fragment has no views to show the message on, so it returns early.
        if (isDetached) return
        link_card_add_button.run {
            // Re-enabled because validateAndSubmit disabled it before submitting.
            isEnabled = true
            Snackbar.make(this, message, Snackbar.LENGTH_LONG).show()
        }
    }

    private fun updateCardTypeIcon() {
        // The only place cachedCardDigits is set, so a number has to pass through
        // onCardNumberComplete to be submitted. A null from getTempDigits becomes an empty string.
        cachedCardDigits = link_card_card_number.getTempDigits() ?: ""
        // The type comes from the formatted field text. AMEX, MASTERCARD and VISA get their own
        // icon; any other result gets the generic card icon.
        val type = CardType.findByNumber(link_card_card_number.text.toString())
        when (type) {
            CardType.AMEX -> {
                if (!amexIconHidden) {
                    card_type_indicator.setImageResource(R.drawable.ic_card_amex)
                }
                // The CVV field is told whether the card is Amex on every branch, so a changed
                // number resets it.
                link_card_cvv.setAmex(true)
            }
            CardType.MASTERCARD -> {
                card_type_indicator.setImageResource(R.drawable.ic_card_master_card)
                link_card_cvv.setAmex(false)
            }
            CardType.VISA -> {
                card_type_indicator.setImageResource(R.drawable.ic_card_visa)
                link_card_cvv.setAmex(false)
            }
            else -> {
                card_type_indicator.setImageResource(R.drawable.card_generic)
                link_card_cvv.setAmex(false)
            }
        }
    }

    override fun openThreeDsRedirect(threeDsRedirectionUrl: String) {
        // Opens the 3-D Secure URL in the in-app web view. Its result comes back at
        // THREEDS_REQUEST_CODE.
        val webIntent = Intent(context, WebViewActivity::class.java)
        webIntent.putExtra("web_view_url", threeDsRedirectionUrl)
        webIntent.putExtra("linking_3ds", true)
        this.startActivityForResult(webIntent, THREEDS_REQUEST_CODE)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Open base whose afterTextChanged refreshes the add button. Subclasses call super to keep
     * that refresh.
     */
    open inner class FormWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            updateAddButtonState()
        }
    }

    inner class CardNumberWatcher : FormWatcher() {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // count is the number of characters just inserted. Typing one digit gives 1, which
            // resets the flag unless the max length is 1.
            if (count != link_card_card_number.getMaxLength()) {
                cardNumberMaxLength = false
            }
        }

        override fun afterTextChanged(s: Editable) {
            // Reaching max length with the flag false counts as finishing the number, so the last
            // digit moves on to the expiry without pressing NEXT.
            if (CardNumberEditTextKt.isMaxLengthReached(link_card_card_number) && !cardNumberMaxLength) {
                onCardNumberComplete()
            }
            super.afterTextChanged(s)
        }
    }

    inner class ExpiryWatcher : FormWatcher() {
        override fun afterTextChanged(s: Editable) {
            if (link_card_expire_date.hasText()) {
                // A filled expiry moves focus on to the CVV and clears its own error.
                link_card_cvv.requestFocus()
                clearExpiryError()
            } else {
                clearPostCodeError()
                if (link_card_expire_date.length() == 5) showExpiryError()
            }
            super.afterTextChanged(s)
        }
    }

    inner class CvvWatcher : FormWatcher() {
        override fun afterTextChanged(s: Editable) {
            // A filled CVV clears its error and goes to the post code if required. If the expiry
            // is still empty, the expiry is flagged instead.
            if (link_card_cvv.hasText()) {
                clearCvvError()
                if (link_card_expire_date.hasText()) {
                    if (postCodeRequired) link_card_post_code.requestFocus()
                } else {
                    showExpiryError()
                }
            } else {
                clearPostCodeError()
            }
            super.afterTextChanged(s)
        }
    }

    inner class PostCodeWatcher : FormWatcher() {
        override fun afterTextChanged(s: Editable) {
            // The error is cleared before super, so the button refresh sees the updated flag.
            if (link_card_post_code.hasText()) {
                clearPostCodeError()
            }
            super.afterTextChanged(s)
        }
    }

    inner class PostCodeValidityWatcher : FormWatcher() {
        override fun afterTextChanged(s: Editable) {
            // Clears the error when text is present. Unlike the other subclasses, it does not call
            // super to refresh the button.
            if (link_card_post_code.hasText()) {
                clearPostCodeError()
            }
        }
    }


    companion object {

        const val LINK_CARD_CLOSE_EXTRA = "link_card_close_extra"

        const val LINK_CARD_SOURCE = "link_card_source"

        /**
         * The request codes differ so that onActivityResult can tell the four kinds of result
         * apart.
         */
        private const val VERIFICATION_REQUEST_CODE = 333

        private const val CARDIO_REQUEST_CODE = 411

        private const val THREEDS_REQUEST_CODE = 412

        private const val COUNTRY_REQUEST_CODE = 501

        private const val VERIFICATION_FAIL = 1

        fun newInstance(closeOnSuccess: Boolean?, source: String?): LinkCardFragment {
            val f = LinkCardFragment()
            val args = Bundle()
            // A null closeOnSuccess is stored as false. A null source is read back by
            // onViewCreated as the empty default, since Bundle.getString returns the default for a
            // stored null.
            args.putBoolean(LINK_CARD_CLOSE_EXTRA, closeOnSuccess?: false)
            args.putString(LINK_CARD_SOURCE, source)
            f.arguments = args
            return f
        }
    }
}

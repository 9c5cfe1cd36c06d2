/*
 * Collects a phone number with a country dialling prefix and passes it to an injected presenter,
 * which then drives the screen through the view callbacks below: loading, errors, the password
 * prompt and the move to the code-entry screen. onCreate injects, reads the launch extras, wires
 * the send button and keyboard action, calls presenter.onContinue and then picks the starting
 * country from the device locale. Country changes go out to SelectCountryActivity under request
 * code 501 and come back through onActivityResult, which refreshes the flag. The presenter is
 * disposed in every onStop.
 */
package com.norrarex.norrarex.verification

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.Menu
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment

import com.google.android.material.snackbar.Snackbar
import com.hbb20.CCPCountry
import com.hbb20.CountryCodePicker
import com.norrarex.norrarex.R
import com.norrarex.norrarex.phoneverification.PhoneNumberEntryContract
import com.norrarex.norrarex.services.ExperimentService
import com.norrarex.norrarex.analytics.ScreenAwareTracker
import com.norrarex.norrarex.ui.activities.BaseActivity
import com.norrarex.norrarex.ui.activities.SelectCountryActivity
import com.norrarex.norrarex.utils.YoyoPhoneNumber
import com.norrarex.norrarex.utils.getShopOnlineUrl
import com.norrarex.norrarex.utils.goneView
import com.norrarex.norrarex.utils.showView
import com.norrarex.norrarex.utils.context.WindowUtils

import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector

import java.util.Locale
import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_verification_phone.*

import zendesk.support.guide.HelpCenterActivity

/**
 * Serves as the phone-entry view for the presenter and as the host that supplies dagger-android
 * injectors to its fragments.
 */
class VerificationPhoneActivity : BaseActivity(), PhoneNumberEntryContract.PhoneNumberEntryView, HasSupportFragmentInjector {

    @Inject
    lateinit var presenter: PhoneNumberEntryContract.PhoneNumberEntryPresenter
    @Inject
    lateinit var mixPanelService: ScreenAwareTracker
    @Inject
    lateinit var appPreferences: ExperimentService
    @Inject
    internal lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    /**
     * Assigned in setupCountryPicker and in onActivityResult; the click listeners and the password
     * dialog read it to build the full number.
     */
    private lateinit var currentCountry: CCPCountry

    override fun showError(error: Throwable) {
        // Falls back to the contract's default error handling
        super<PhoneNumberEntryContract.PhoneNumberEntryView>.showError(error)
    }

    /**
     * Hands back the injected dispatching injector so fragments attached to this activity can be
     * injected through dagger-android.
     */
    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return fragmentInjector
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are set before the base
        // activity and the rest of this method use them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_verification_phone)

        // With no extras at all, neither setResumed nor configureToolbarForType runs, so the
        // toolbar gets no menu and no navigation icon.
        intent.extras?.let {
            setResumed(it.getBoolean("verification_lock_extra", false))
            // Only the exact value "SIGN_UP_VERIFICATION" hides the back arrow; a missing key
            // falls back to "", which shows it.
            configureToolbarForType(it.getString("SIGN_UP_VERIFICATION", ""))
        }

        verification_send_code_button.setOnClickListener {
            // The number is plain concatenation with no trimming, e.g. phoneCode "44" and typed
            // "7700900123" give "+447700900123"; null means no password is sent.
            val phoneNumber =
                YoyoPhoneNumber("+" + currentCountry.phoneCode + verification_phone_number_text.text.toString())
            presenter.requestVerificationCode(phoneNumber, null)
        }

        verification_phone_number_text.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // GO, SEND and DONE all send the same request and return true to consume the
                // action; other actions return false so default handling still applies.
                EditorInfo.IME_ACTION_GO, EditorInfo.IME_ACTION_SEND, EditorInfo.IME_ACTION_DONE -> {
                    val phoneNumber =
                        YoyoPhoneNumber("+" + currentCountry.phoneCode + verification_phone_number_text.text.toString())
                    presenter.requestVerificationCode(phoneNumber, null)
                    true
                }
                else -> false
            }
        }

        presenter.onContinue()

        setupCountryPicker()
    }

    private fun setupCountryPicker() {
        // API 24 and later expose a locale list, of which the first entry is used; older versions
        // read the single locale field.
        val currentCountryISO = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            resources.configuration.locales[0].country
        } else {
            resources.configuration.locale.country
        }
        // The lookup takes a lower-case name code, hence toLowerCase on the locale's upper-case
        // country. A locale country the library doesn't know falls back to the US entry.
        currentCountry = CCPCountry.getCountryForNameCodeFromLibraryMasterList(
            this,
            CountryCodePicker.Language.ENGLISH,
            currentCountryISO.toLowerCase()
        ) ?: CCPCountry.getCountryForNameCodeFromLibraryMasterList(
            this,
            CountryCodePicker.Language.ENGLISH,
            Locale.US.country.toLowerCase()
        )
        // Passes the current name code, a flag to show phone prefixes and a custom slide animation
        // bundle; the choice comes back in onActivityResult under the same request code.
        verification_flag_layout.setOnClickListener {
            startActivityForResult(
                Intent(this, SelectCountryActivity::class.java)
                    .putExtra("CountryCCPExtra", currentCountry.nameCode)
                    .putExtra("showPhonePrefixExtra", true)
                    .putExtra(
                        "ActivityOptions",
                        ActivityOptionsCompat.makeCustomAnimation(
                            this,
                            R.anim.slide_in_bottom,
                            R.anim.wait
                        ).toBundle()
                    ),
                // Country picker request code
                501
            )
        }
        updateFlag()
    }

    private fun updateFlag() {
        // Must run after every change to currentCountry so the flag image and "+code" prefix match
        // the number that will be sent.
        verification_flag_image.setImageResource(currentCountry.flagID)
        verification_flag_prefix.text = "+${currentCountry.phoneCode}"
    }

    private fun configureToolbarForType(verification: String) {
        // Whichever branch runs, setupMenu still follows, so the support menu exists in both
        // modes.
        if (verification == "SIGN_UP_VERIFICATION") {
            hideNavigationIcon()
        } else {
            setupNavigation()
        }
        setupMenu()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // resultCode is not checked, so any returned data carrying the country extra updates the
        // selection.
        if (requestCode == 501 && data != null) {
            if (data.hasExtra("CountryCCPExtra")) {
                // Unlike setupCountryPicker, no US fallback is applied to this lookup.
                currentCountry = CCPCountry.getCountryForNameCodeFromLibraryMasterList(
                    this,
                    CountryCodePicker.Language.ENGLISH,
                    data.getStringExtra("CountryCCPExtra")?.toLowerCase() ?: ""
                )
                updateFlag()
            }
        }
        // Every result, including other request codes, is still passed on to the base activity.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        // Logs the screen view on each resume, not only on first creation.
        mixPanelService.trackScreen("Phone Number")
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        // Runs after super.onStop on every stop.
        presenter.dispose()
    }

    override fun showLoading() {
        progressBar.show()
    }

    override fun hideLoading() {
        progressBar.hide()
    }

    override fun showCodeVerification(phoneNumber: YoyoPhoneNumber) {
        val extras = intent

        // Both TOGGLE_CHECKED and HAS_PASSCODE are forwarded only when both are true; otherwise
        // the next screen gets just the number and shop URL.
        if (extras.extras != null && extras.getBooleanExtra("TOGGLE_CHECKED", false) && extras.getBooleanExtra("HAS_PASSCODE", false)) {
            val intent = Intent(this, VerificationCodeActivity::class.java)
            intent.putExtra("TOGGLE_CHECKED", extras.getBooleanExtra("TOGGLE_CHECKED", false))
            intent.putExtra("HAS_PASSCODE", extras.getBooleanExtra("HAS_PASSCODE", false))
            intent.putExtra("PhoneNumber", phoneNumber)
            intent.putExtra(
                "phone_verification_shop_online_url",
                this.intent.getShopOnlineUrl()
            )

            startActivity(intent)
        } else {
            val intent = Intent(this, VerificationCodeActivity::class.java)
            intent.putExtra("PhoneNumber", phoneNumber)
            intent.putExtra(
                "phone_verification_shop_online_url",
                this.intent.getShopOnlineUrl()
            )

            startActivity(intent)
        }

        // Finishing removes this screen from the back stack whichever branch launched the code
        // screen.
        finish()
    }

    override fun showNetworkError() {
        // Replaces this screen with the failure screen rather than showing an inline error.
        WindowUtils.startActivityWithTransition(this) {
            Intent(this, VerificationFailActivity::class.java)
        }
        finish()
    }

    override fun showMessage(message: String) {
        Snackbar.make(verification_phone_content, message, Snackbar.LENGTH_LONG).show()
    }

    override fun showInvalidPhoneNumber() {
        // The error is set on the input wrapper and nothing in this class clears it.
        verification_phone_number_text_wrapper.error =
            getResources().getString(R.string.verification_phone_number_error)
    }

    override fun showPhoneAlreadyRegistered() {
        val passwordTitle = getString(R.string.verification_phone_password_alert_title)
        val passwordMessage = getString(R.string.verification_phone_password_message)
        val passwordHint = getString(R.string.verification_phone_password_hint)
        displayPasswordAlert(passwordTitle, passwordMessage, passwordHint)
    }

    /**
     * Declared as a Context extension, yet it reads the activity's presenter, currentCountry and
     * input field; the dialog is themed from the receiver Context.
     */
    fun Context.displayPasswordAlert(alertTitle: String, message: String, editTextHint: String) {
        val areYouSureBox = AlertDialog.Builder(this)
        areYouSureBox.setTitle(alertTitle)
        areYouSureBox.setMessage(message)

        val inputData = EditText(areYouSureBox.context)
        inputData.setPadding(40, 40, 40, 40)
        inputData.hint = editTextHint
        inputData.requestFocus()
        // Adding the two flags equals OR-ing them because their bits don't overlap, giving a
        // masked text field.
        inputData.inputType = InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_VARIATION_PASSWORD

        // Rebuilds the number from the current prefix and text and re-sends the request with the
        // typed password as the second argument.
        areYouSureBox.setPositiveButton("OK") { dialog, _ ->
            presenter.requestVerificationCode(
                YoyoPhoneNumber(
                    "+" + currentCountry.phoneCode + verification_phone_number_text.text.toString()
                ),
                inputData.text.toString()
            )
            dialog.dismiss()
        }

        // The listener does nothing; AlertDialog dismisses itself when a button is pressed.
        areYouSureBox.setNegativeButton("Cancel", PasswordDialogCancelListener)

        areYouSureBox.create()
        // Builder.show builds a fresh dialog from the builder, so the field set after create()
        // still appears.
        areYouSureBox.setView(inputData)
        areYouSureBox.show()
    }

    override fun showConnectivityError() {
        WindowUtils.showNoInternetNotification(this)
    }

    /**
     * A stateless singleton, so one instance serves every dialog.
     */
    private object PasswordDialogCancelListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {}
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_phone_verification, menu)
        return true
    }

    override fun showVerificationScreen() {
        verification_phone_powered_by_yoyo.showView()
    }

    override fun showRegistrationScreen() {
        verification_phone_powered_by_yoyo.goneView()
    }

    private fun setupMenu() {
        verification_phone_toolbar.inflateMenu(R.menu.menu_phone_verification)
        verification_phone_toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                // The support item calls presenter.onReady; other items go to the base handler,
                // and the listener reports the click as handled either way.
                R.id.phone_verification_support_action -> presenter.onReady()
                else -> super.onOptionsItemSelected(it)
            }
            true
        }
    }

    private fun setupNavigation() {
        verification_phone_toolbar.setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp)
        verification_phone_toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    private fun hideNavigationIcon() {
        verification_phone_toolbar.navigationIcon = null
    }
    /**
     * The section id string resource must parse as a Long, otherwise toLong throws
     * NumberFormatException; the contact button is hidden.
     */
    override fun showSupport() {
            HelpCenterActivity.builder()
                .withArticlesForSectionIds(getString(R.string.verification_code_phone_support_section).toLong())
                .withContactUsButtonVisible(false)
                .show(this)
    }

    /**
     * Same help-centre flow as showSupport, with a different section id resource.
     */
    override fun showRbaSupport() {
            HelpCenterActivity.builder()
                .withArticlesForSectionIds(getString(R.string.verification_code_phone_support_section_rba).toLong())
                .withContactUsButtonVisible(false)
                .show(this)
    }

    /**
     * Same help-centre flow again, with its own section id resource.
     */
    override fun showCountryNotice() {
            HelpCenterActivity.builder()
                .withArticlesForSectionIds(getString(R.string.verification_code_phone_support_section_pl).toLong())
                .withContactUsButtonVisible(false)
                .show(this)
        }

    companion object {

        /**
         * Starts the screen with no extras, so onCreate skips toolbar setup and no passcode flags
         * are forwarded later.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, VerificationPhoneActivity::class.java))
        }
    }
}

/*
 * A fragment collects a loyalty card number and PIN, or starts a camera scan, and serves as the
 * view side of a presenter contract. User actions (submit, scan, region check, field-filled state)
 * go to the injected presenter, which calls back into the view methods here to toggle field
 * errors, progress, scan controls and help articles. Whether a SETTINGS_MENU argument is present
 * picks one of two modes throughout: sign-up, with submitLoyaltyCard and a "no card" exit to home,
 * or merging, with submitLoyaltyCardAsync and a region check. Results leave through the injected
 * summary interface, which opens the summary, empty, camera and home screens.
 */
package com.norrarex.addLoyaltyCard.ui

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.core.app.ActivityCompat

import com.google.android.material.snackbar.Snackbar
import com.norrarex.addLoyalty.R
import com.norrarex.addLoyaltyCard.presenter.LoyaltyCardContract.CardPresenter
import com.norrarex.addLoyaltyCard.presenter.LoyaltyCardContract.LoyaltyCardView
import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStats
import com.norrarex.norrarex.mvp.textChanges
import com.norrarex.norrarex.mvp.unsubscribeOnDestroy
import com.norrarex.norrarex.services.ExperimentService
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment
import com.norrarex.norrarex.utils.AnalyticsStrings2
import com.norrarex.norrarex.utils.goneView
import com.norrarex.norrarex.utils.noInternetNotification
import com.norrarex.norrarex.utils.setDrawableLeftVector
import com.norrarex.norrarex.utils.showSnackbar
import com.norrarex.norrarex.utils.showView

import dagger.android.support.AndroidSupportInjection

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_add_loyalty.*

import zendesk.support.guide.ViewArticleActivity
import android.widget.TextView.OnEditorActionListener

class AddLoyaltyCardFragment: PublishLifecycleFragment(), LoyaltyCardView {

    @Inject
    lateinit var presenter: CardPresenter

    @Inject
    lateinit var loyaltySummaryInterface: LoyaltySummaryView

    @Inject
    lateinit var analyticsStrings: AnalyticsStrings2

    @Inject
    lateinit var userManager: ExperimentService

    /**
     * Null or empty means sign-up mode and any other value means merging mode. Every listener
     * reads it when it fires, so it must be set in onCreateView before any of them run.
     */
    private var settingsMenu : String? = null

    /**
     * Moves focus from the card number to the PIN on the keyboard's "next" action and consumes it.
     * Other actions return false, so default handling runs.
     */
    private val editorActionListener = TextView.OnEditorActionListener { _, actionId, _ ->
        when (actionId) {
            EditorInfo.IME_ACTION_NEXT -> {
                add_loyalty_card_pin.requestFocus()
                return@OnEditorActionListener true
            }
        }
        false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate so the lateinit fields are set before any
        // lifecycle code reads them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Read again each time the view is created, so the mode follows the current arguments.
        settingsMenu = arguments?.getString("SETTINGS_MENU")

        return inflater.inflate(R.layout.fragment_add_loyalty, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        add_loyalty_card_number.setOnEditorActionListener(editorActionListener)
        // The button and the PIN field's done key both branch on the mode in the same way.
        add_loyalty_card_loyalty_button.setOnClickListener { if (settingsMenu.isNullOrEmpty()) submitLoyaltyCard() else submitLoyaltyCardWithoutFill() }

        val noCard = resources.getString(R.string.c2m_no_card)
        val noCardUnderlinedContent = SpannableString(noCard)
        // The span covers the whole string, from index 0 to its length.
        noCardUnderlinedContent.setSpan(UnderlineSpan(), 0, noCardUnderlinedContent.length, 0)

        val noLoyalty = resources.getString(R.string.c2m_loyalty)
        val noLoyaltyUnderlinedContent = SpannableString(noLoyalty)
        noLoyaltyUnderlinedContent.setSpan(UnderlineSpan(), 0, noLoyaltyUnderlinedContent.length, 0)

        // With no argument, the label shows underlined c2m_no_card text and tapping it leaves for
        // home. With an argument, it shows c2m_loyalty text and tapping it asks the presenter to
        // check the region.
        add_loyalty_card_no_card.text = if(settingsMenu.isNullOrEmpty()) noCardUnderlinedContent else noLoyaltyUnderlinedContent

        add_loyalty_card_no_card.setOnClickListener {
            if(settingsMenu.isNullOrEmpty()) {
                loyaltySummaryInterface.trackButtonClick(analyticsStrings.buttonPressedNoLoyalty)
                loyaltySummaryInterface.openHome()
                // activity is null once the fragment is detached, and then the finish call is
                // skipped.
                activity?.finish()
            } else
                presenter.checkRegion()
        }

        // Both presenter calls run on every view creation, before the text-change stream below is
        // wired.
        presenter.onCameraPaused()

        presenter.onHelpRequested()

        // Emits true once both the card number and the pin contain text
        Observable.combineLatest(add_loyalty_card_number.textChanges(), add_loyalty_card_pin.textChanges(),
                BiFunction<String, String, List<String>> { cardNumber, cardPin -> listOf(cardNumber, cardPin) })
                .map { it.all { it.isNotEmpty() } }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOnDestroy(observeEvents())
                .subscribe(presenter::allFieldsFilled)

        // Shared by both fields, it makes both focusable, then clears both error states:
        // showLoading clears the card-number error and hideLoading clears the PIN error. So any
        // touch on either field wipes both messages. Returning false lets the touch reach the
        // field as usual.
        val listener = View.OnTouchListener { _, _ ->
            add_loyalty_card_number.isFocusable = true
            add_loyalty_card_pin.isFocusable = true
            showLoading()
            hideLoading()

            false }
        add_loyalty_card_number.setOnTouchListener(listener)
        add_loyalty_card_pin.setOnTouchListener(listener)

        // Done, go and send on the PIN keyboard submit in the current mode and consume the event.
        // Other actions fall through with false.
        add_loyalty_card_pin.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE, EditorInfo.IME_ACTION_GO, EditorInfo.IME_ACTION_SEND -> {
                    if (settingsMenu.isNullOrEmpty()) submitLoyaltyCard() else submitLoyaltyCardWithoutFill()
                    return@setOnEditorActionListener true
                }
            }
            false
        }
    }

    override fun onResume() {
        super.onResume()

        // The analytics screen name depends on the mode and is sent on every resume.
        if(settingsMenu.isNullOrEmpty())
            loyaltySummaryInterface.trackScreen(analyticsStrings.signUpScreenWithLoyalty)
        else
            loyaltySummaryInterface.trackScreen(analyticsStrings.mergingLoyalty)
    }

    override fun onStop() {
        super.onStop()

        // Disposed on each stop, not on pause, so presenter work continues while the fragment is
        // only paused.
        presenter.dispose()

    }

    override fun showConnectivityError() {
        noInternetNotification()
    }

    override fun showMessage(errorMessage: String) {
        add_loyalty_root.showSnackbar(errorMessage)
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        add_loyalty_card_loyalty_button.isEnabled = enabled
    }

    override fun showMissingCardNumber() {
        // The error is enabled before its text is set. showLoading turns it off again.
        add_loyalty_card_wrapper.isErrorEnabled = true
        add_loyalty_card_wrapper.error = getString(R.string.add_loyalty_card_error)
    }

    override fun showLoading() {
        // Despite its name, this only clears the card-number error state. hideLoading does the
        // same for the PIN.
        add_loyalty_card_wrapper.isErrorEnabled = false
    }

    override fun showMissingPin() {
        add_loyalty_card_pin_wrapper.isErrorEnabled = true
        add_loyalty_card_pin_wrapper.error = getString(R.string.add_loyalty_pin_error)
    }

    override fun hideLoading() {
        add_loyalty_card_pin_wrapper.isErrorEnabled = false
    }

    override fun showLoyaltyStats(retailerLoyaltyStats: ArrayList<RetailerLoyaltyStats>) {
        // The card number is passed through trimmedText, while the PIN is passed as its raw text.
        loyaltySummaryInterface.showLoyaltySummary(add_loyalty_card_number.trimmedText, add_loyalty_card_pin.text.toString(), retailerLoyaltyStats)
    }

    override fun showNoLoyaltyCards() {
        loyaltySummaryInterface.showLoyaltyEmpty(add_loyalty_card_number.trimmedText, add_loyalty_card_pin.text.toString())
    }

    override fun showProgress() {
        progressBar.show()
    }

    override fun hideProgress() {
        progressBar.hide()
    }

    /**
     * Each call sets a new click listener, replacing any earlier one.
     */
    override fun showCameraScanButton() {
        add_loyalty_camera_scan.setDrawableLeftVector(R.drawable.ic_scancard)
        add_loyalty_camera_scan.showView()
        add_loyalty_card_or.showView()

        add_loyalty_camera_scan.setOnClickListener { presenter.onScanRequested() }
    }

    override fun showCamera() {
        // Only hides the scan button and its "or" label. Opening the camera is left to
        // showCameraEnabled.
        add_loyalty_camera_scan.goneView()
        add_loyalty_card_or.goneView()
    }

    override fun showCameraEnabled() {
        loyaltySummaryInterface.openCamera()

    }

    override fun showCameraDisabled() {
        // If no rationale is needed, the permission is requested straight through the fragment.
        // Otherwise an indefinite snackbar asks first, and its OK requests through the activity.
        // Both paths cast the host to LoyaltySummaryActivity, so any other host throws
        // ClassCastException.
        val permissions = arrayOf(Manifest.permission.CAMERA)

        // Request code 2 identifies the camera permission request
        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity as LoyaltySummaryActivity, Manifest.permission.CAMERA))
            requestPermissions(permissions, 2)
        else {
            Snackbar.make(add_loyalty_root, R.string.c2m_access_camera, Snackbar.LENGTH_INDEFINITE).setAction(android.R.string.ok) {
                ActivityCompat.requestPermissions(activity as LoyaltySummaryActivity, permissions, 2)
            }.show()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            2 -> {
                // An empty grantResults, as when the request is cancelled, counts as a denial and
                // shows the dialog. Any other request code is handed to super.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loyaltySummaryInterface.openCamera()
                } else {
                    AlertDialog.Builder(requireSafeContext())
                            .setTitle(R.string.c2m_no_camera_title)
                            .setMessage(R.string.c2m_no_camera_permission)
                            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }.show()
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Both submit helpers send the same four values: the trimmed card number, whether the card
     * field has text, the raw PIN, and whether the PIN field has text. They differ only in which
     * presenter method receives them.
     */
    private fun submitLoyaltyCard() {
        presenter.submitLoyaltyCard(add_loyalty_card_number.trimmedText, add_loyalty_card_number.hasText(), add_loyalty_card_pin.text.toString(), add_loyalty_card_pin.hasText())
    }

    private fun submitLoyaltyCardWithoutFill() {
        presenter.submitLoyaltyCardAsync(add_loyalty_card_number.trimmedText, add_loyalty_card_number.hasText(), add_loyalty_card_pin.text.toString(), add_loyalty_card_pin.hasText())
    }

    override fun showTorchHint() {
        // showTorchHint and hideTorchHint toggle the same three views, the "or" label, scan button
        // and title, together.
        add_loyalty_card_or.showView()
        add_loyalty_camera_scan.showView()
        add_loyalty_title_text.showView()
    }

    override fun hideTorchHint() {
        add_loyalty_card_or.goneView()
        add_loyalty_camera_scan.goneView()
        add_loyalty_title_text.goneView()
    }

    override fun showCardHelp() {
        // The powered-by view is hidden here and shown again by showScanGuide.
        add_loyalty_powered_by_yoyo.goneView()
    }

    override fun showScanGuide() {
        add_loyalty_powered_by_yoyo.showView()
    }

    override fun showNewScanFlow() {
        // The article id comes from a string resource parsed with toLong, so a non-numeric
        // resource throws NumberFormatException. The three article methods differ only in which
        // resource they read, and each hides the contact-us button.
        ViewArticleActivity.builder(getString(R.string.merging_loyalty_support_article).toLong())
                .withContactUsButtonVisible(false).show(requireSafeContext())
    }

    override fun showLegacyScanFlow() {
        ViewArticleActivity.builder(getString(R.string.merging_loyalty_support_article_rba).toLong())
                .withContactUsButtonVisible(false).show(requireSafeContext())
    }

    override fun showPolandOnlyMessage() {
        ViewArticleActivity.builder(getString(R.string.merging_loyalty_support_article_pl).toLong())
                .withContactUsButtonVisible(false).show(requireSafeContext())
    }
}

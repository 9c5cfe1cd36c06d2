/*
 * Shows a terms-consent screen whose content the SignUpTermsPresenter fills in through the
 * view-contract methods: it sets texts, reveals sections, sets checkbox states and stores each
 * consent's terms id in a view tag. User input flows the other way. Each toggle of the main terms
 * checkbox goes to onConsentChanged, and a debounced tap on accept gathers the visible consents
 * into (terms id, accepted) pairs for updateTermsStates. The checkbox and button streams live in a
 * CompositeDisposable tied to the view, while the presenter is disposed in onStop. Every lookup
 * goes through requireView, so these methods work only while the view exists.
 */
package com.norrarex.signuplogin.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.checkedChanges
import com.norrarex.lib.io.model.yoyo.TermsLink
import com.norrarex.signuplogin.R
import com.norrarex.signuplogin.signup.presenter.SignUpTermsContract
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment
import com.norrarex.norrarex.utils.highlightClickableTerms
import com.norrarex.norrarex.utils.noInternetNotification
import com.norrarex.norrarex.utils.showSnackbar
import com.norrarex.norrarex.utils.showView
import dagger.android.support.AndroidSupportInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_terms_v2.*

class TermsFragment : PublishLifecycleFragment(),
    SignUpTermsContract.SignUpTermsView,
    TermsBackHandler {

    // Set by AndroidSupportInjection.inject in onCreate; it receives checkbox changes and the
    // accept pairs.
    @Inject
    lateinit var presenter: SignUpTermsContract.SignUpTermsPresenter

    // Used here only to close the screen from showVerificationRequired.
    @Inject
    lateinit var listener: SignUpNavigator

    @Inject
    lateinit var eventTracker: AnalyticsTracker

    // A new instance is made on each onViewCreated and disposed in onDestroyView, so each view
    // gets its own set of streams.
    private lateinit var subscriptions: CompositeDisposable

    // Both checkbox rows use the same child ids (checkbox, checkbox_label), so each lookup first
    // finds the row container and then searches inside it. The getter runs findViewById on every
    // access and fails through requireView when there is no view.
    private val yoyoTermsCheckBox: AppCompatCheckBox
        get() = requireView().findViewById<View>(R.id.terms_yoyo_terms_checkbox).findViewById<AppCompatCheckBox>(R.id.checkbox)

    private val yoyoTermsCheckBoxLabel: AppCompatTextView
        get() = requireView().findViewById<View>(R.id.terms_yoyo_terms_checkbox).findViewById<AppCompatTextView>(R.id.checkbox_label)

    private val yoyoTermsCheckBoxContainer: View
        get() = requireView().findViewById<View>(R.id.terms_yoyo_terms_checkbox)

    // Uses the same two-step lookup as the terms row, scoped to the marketing row container.
    private val marketingTermsCheckBox: AppCompatCheckBox
        get() = requireView().findViewById<View>(R.id.terms_marketing_checkbox).findViewById<AppCompatCheckBox>(R.id.checkbox)

    private val marketingTermsCheckBoxLabel: AppCompatTextView
        get() = requireView().findViewById<View>(R.id.terms_marketing_checkbox).findViewById<AppCompatTextView>(R.id.checkbox_label)

    private val marketingTermsCheckBoxContainer: View
        get() = requireView().findViewById<View>(R.id.terms_marketing_checkbox)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit fields are set before any lifecycle
        // code reaches them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.fragment_terms_v2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These calls run before the checkbox stream is subscribed. That stream's first emission
        // then reports whatever checked state the box holds at subscription time.
        presenter.onContinue()
        presenter.onRetry()
        // Created here, not at construction, because the observers below need the inflated view
        // that the lookups read.
        subscriptions = CompositeDisposable()
        observeYoyoTermsChecks()
        observeAcceptClicks()
    }

    override fun onDestroyView() {
        // Disposal ends the checkbox and accept-button streams, so no callback reaches the view
        // after it is destroyed.
        subscriptions.dispose()
        // Runs before super.onDestroyView, while the view is still in place.
        progressBar2.hide()
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        // Presenter work ends on every stop, while the view-bound streams last until
        // onDestroyView.
        presenter.dispose()
    }

    private fun observeYoyoTermsChecks() {
        // checkedChanges emits the current checked state on subscribe, so onConsentChanged runs
        // once straight away and again on each toggle.
        subscriptions.add(
            yoyoTermsCheckBox.checkedChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { isChecked -> presenter.onConsentChanged(isChecked) },
                    { }
                )
        )
    }

    private fun observeAcceptClicks() {
        val acceptButton = requireView().findViewById<AppCompatButton>(R.id.terms_button_accept)
        subscriptions.add(
            acceptButton.clicks()
                .debounce(250L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Collect (terms id, accepted) pairs for every consent shown on screen
                    val messages = mutableListOf<Pair<Int, Boolean>>()
                    // Hidden consents are left out. The tag holds the terms id set by
                    // setTermsTermId.
                    if (yoyoTermsCheckBox.isShown) {
                        // The cast relies on setTermsTermId having run before the tap. Example:
                        // terms tag 10 checked, privacy tag 11 shown, and marketing tag 12 shown
                        // and unchecked gives [(10, true), (11, true), (12, false)]. With the
                        // terms box unchecked, the same screen gives [(10, false), (12, false)].
                        messages.add(yoyoTermsCheckBox.tag as Int to yoyoTermsCheckBox.isChecked)
                    }
                    // Privacy is always reported as accepted, and only when the terms box is
                    // checked and the privacy text is on screen. Its id comes from setPrivacyTermId.
                    if (yoyoTermsCheckBox.isChecked && requireView().findViewById<TextView>(R.id.terms_privacy_description).isShown) {
                        messages.add(requireView().findViewById<TextView>(R.id.terms_privacy_description).tag as Int to true)
                    }
                    // Tag is the id set by setMarketingTermId.
                    if (marketingTermsCheckBox.isShown) {
                        messages.add(marketingTermsCheckBox.tag as Int to marketingTermsCheckBox.isChecked)
                    }
                    // The list is empty when no consent row is shown.
                    presenter.updateTermsStates(messages)
                }, { })
        )
    }

    override fun setHeaderText() {
        requireView().findViewById<TextView>(R.id.terms_header).text = getString(R.string.terms_update_header)
    }

    override fun setDescriptionText() {
        requireView().findViewById<TextView>(R.id.terms_description).text = getString(R.string.terms_update_description)
    }

    override fun showDescription() {
        requireView().findViewById<TextView>(R.id.terms_description).showView()
    }

    override fun showTermsContainer() {
        requireView().findViewById<ScrollView>(R.id.terms_container).showView()
    }

    // A disabled button delivers no clicks, so the accept stream stays subscribed but idle until
    // the presenter enables it again.
    override fun setAcceptEnabled(enabled: Boolean) {
        requireView().findViewById<AppCompatButton>(R.id.terms_button_accept).isEnabled = enabled
    }

    override fun showTermsLabelAndDescription() {
        requireView().findViewById<TextView>(R.id.terms_yoyo_label).showView()
        requireView().findViewById<TextView>(R.id.terms_yoyo_description).showView()
    }

    override fun setTermsLabel(title: String) {
        requireView().findViewById<TextView>(R.id.terms_yoyo_label).text = title
    }

    override fun setTermsDescription(description: String, highlightLinks: MutableList<TermsLink>) {
        requireView().findViewById<TextView>(R.id.terms_yoyo_description).highlightClickableTerms(description, highlightLinks)
    }

    override fun showPrivacyLabelAndDescription() {
        requireView().findViewById<TextView>(R.id.terms_privacy_label).showView()
        requireView().findViewById<TextView>(R.id.terms_privacy_description).showView()
    }

    override fun setPrivacyLabel(title: String) {
        requireView().findViewById<TextView>(R.id.terms_privacy_label).text = title
    }

    override fun setPrivacyDescription(description: String, highlightLinks: MutableList<TermsLink>) {
        requireView().findViewById<TextView>(R.id.terms_privacy_description).highlightClickableTerms(description, highlightLinks)
    }

    // Stored as a tag on the description text, and the accept handler reads it back as the privacy
    // id.
    override fun setPrivacyTermId(termId: Int) {
        requireView().findViewById<TextView>(R.id.terms_privacy_description).tag = termId
    }

    override fun showMarketingLabelAndDescription() {
        requireView().findViewById<TextView>(R.id.terms_marketing_label).showView()
        requireView().findViewById<TextView>(R.id.terms_marketing_description).showView()
    }

    override fun setMarketingLabel(title: String) {
        requireView().findViewById<TextView>(R.id.terms_marketing_label).text = title
    }

    override fun setMarketingDescription(description: String, highlightLinks: MutableList<TermsLink>) {
        requireView().findViewById<TextView>(R.id.terms_marketing_description).highlightClickableTerms(description, highlightLinks)
    }

    // Changing the state from here also fires checkedChanges when the value actually differs, so
    // the presenter hears onConsentChanged for these changes too.
    override fun setTermsChecked(checked: Boolean) {
        yoyoTermsCheckBox.isChecked = checked
    }

    // Paired with isChecked when accept is tapped.
    override fun setTermsTermId(termId: Int) {
        yoyoTermsCheckBox.tag = termId
    }

    override fun setTermsCheckBoxLabel(label: String) {
        yoyoTermsCheckBoxLabel.text = label
    }

    override fun showTermsCheckBox() {
        yoyoTermsCheckBoxContainer.showView()
    }

    override fun setMarketingChecked(checked: Boolean) {
        marketingTermsCheckBox.isChecked = checked
    }

    // Paired with the marketing isChecked value when accept is tapped.
    override fun setMarketingTermId(termId: Int) {
        marketingTermsCheckBox.tag = termId
    }

    override fun setMarketingCheckBoxLabel(label: String) {
        marketingTermsCheckBoxLabel.text = label
    }

    override fun showMarketingCheckBox() {
        marketingTermsCheckBoxContainer.showView()
    }

    override fun showLoading() {
        progressBar2.show()
    }

    override fun hideLoading() {
        progressBar2.hide()
    }

    // The snackbar is anchored to the CoordinatorLayout root of this screen.
    override fun showMessage(errorMessage: String) = requireView().findViewById<CoordinatorLayout>(R.id.terms_root).showSnackbar(errorMessage)

    override fun showConnectivityError() = noInternetNotification()

    // When verification is required, this screen is closed through the navigator.
    override fun showVerificationRequired() = listener.closeScreen()

    override fun handleBack() {
    }
}

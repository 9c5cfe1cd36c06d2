/*
 * Runs the sign-up terms screen. The presenter fills it through the view callbacks, which set the
 * texts, term ids, checked states and visibility of the terms, privacy and marketing sections.
 * User input goes back to the presenter through two Rx subscriptions: checkbox changes go to
 * onConsentChanged, and debounced accept clicks build a list of term id and checked-state pairs
 * for onValidationErrors. Navigation results go to the injected navigator. The subscriptions last
 * from onViewCreated to onDestroyView. The term-id setters must run before the first accept click,
 * because the click handler reads those ids back from view tags.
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
import com.norrarex.signuplogin.signup.presenter.SignUpContract2.SignUpView
import com.norrarex.signuplogin.signup.presenter.SignUpContract2.SignUpViewPresenter
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment
import com.norrarex.norrarex.utils.appCompatActivity
import com.norrarex.norrarex.utils.highlightClickableTerms
import com.norrarex.norrarex.utils.showSnackbar
import com.norrarex.norrarex.utils.showView as visible
import dagger.android.support.AndroidSupportInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_terms_v2.*

class TermsFragment2 : PublishLifecycleFragment(), SignUpView, TermsBackHandler {

    // This field and the two below are filled by AndroidSupportInjection in onCreate, so reading
    // them before then throws.
    @Inject
    lateinit var presenter: SignUpViewPresenter

    @Inject
    lateinit var listener: SignUpNavigator

    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * The included checkbox layouts reuse the ids checkbox and checkbox_label, so each lookup
     * first finds the include and then searches inside it. Each read looks the views up in the
     * current view, and requireView throws if they are read while no view exists.
     */
    private val yoyoTermsCheckBox get() = requireView().findViewById<View>(R.id.terms_yoyo_terms_checkbox).findViewById<AppCompatCheckBox>(R.id.checkbox)
    private val yoyoTermsCheckBoxLabel get() = requireView().findViewById<View>(R.id.terms_yoyo_terms_checkbox).findViewById<AppCompatTextView>(R.id.checkbox_label)
    private val yoyoTermsCheckBoxContainer get() = requireView().findViewById<View>(R.id.terms_yoyo_terms_checkbox)

    private val marketingTermsCheckBox get() = requireView().findViewById<View>(R.id.terms_marketing_checkbox).findViewById<AppCompatCheckBox>(R.id.checkbox)
    private val marketingTermsCheckBoxLabel get() = requireView().findViewById<View>(R.id.terms_marketing_checkbox).findViewById<AppCompatTextView>(R.id.checkbox_label)
    private val marketingTermsCheckBoxContainer get() = requireView().findViewById<View>(R.id.terms_marketing_checkbox)

    // Assigned in onViewCreated and disposed in onDestroyView, so it exists only while the
    // fragment has a view.
    private lateinit var subscriptions: CompositeDisposable

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit fields are set before the base
        // class's onCreate runs.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_terms_v2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on every view creation, so a view rebuilt from the back stack reports the
        // start again.
        presenter.trackSignUpStarted()

        // A new container is made for each view. It is disposed in onDestroyView.
        subscriptions = CompositeDisposable()

        // Both helpers add to subscriptions, so they must run after it is assigned.
        subscribeToYoyoTermsCheckBox()
        subscribeToAcceptButton()
    }

    override fun onDestroyView() {
        // Disposing first stops the checkbox and click streams bound to the old view. A disposed
        // CompositeDisposable also disposes anything added to it later, which is why onViewCreated
        // makes a new one.
        subscriptions.dispose()
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()

        // Runs on every stop, separately from the view subscriptions, which remain until
        // onDestroyView.
        presenter.dispose()
    }

    private fun subscribeToYoyoTermsCheckBox() {
        // RxBinding's checkedChanges emits the current state when subscribed, so the presenter
        // gets the initial consent right away. The empty error handler ends the stream without
        // reporting.
        subscriptions.add(yoyoTermsCheckBox.checkedChanges()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Programmatic changes from setTermsChecked also arrive here, not only taps.
                presenter.onConsentChanged(it)
            }, { }))
    }

    private fun subscribeToAcceptButton() {
        val acceptButton = requireView().findViewById<AppCompatButton>(R.id.terms_button_accept)

        // Debounce emits only after 250 ms without clicks. For example, clicks at 0, 100 and 200
        // ms give one event at 450 ms. Debounce delivers on a background scheduler, so observeOn
        // moves the event back to the main thread before the handler touches views.
        subscriptions.add(acceptButton.clicks()
            .debounce(250, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Pairs of each shown consent's tag and its checked state
                val validationTags = mutableListOf<Pair<Int, Boolean>>()
                // The tag holds the term id stored by setTermsTermId, so that call must happen
                // before the first click or this cast fails.
                validationTags.add(yoyoTermsCheckBox.tag as Int to yoyoTermsCheckBox.isChecked)
                // The privacy entry has no checkbox of its own. It is added as true only when the
                // main terms are checked and the privacy text is visible. For example, terms id 3
                // checked, privacy id 5 shown and marketing hidden give [(3, true), (5, true)].
                if (yoyoTermsCheckBox.isChecked) {
                    if (requireView().findViewById<TextView>(R.id.terms_privacy_description).isShown) {
                        // This tag is the term id stored by setPrivacyTermId.
                        validationTags.add(requireView().findViewById<TextView>(R.id.terms_privacy_description).tag as Int to true)
                    }
                }
                // isShown also checks every ancestor, so marketing consent is validated only after
                // showMarketingCheckBox has made its container visible.
                if (marketingTermsCheckBox.isShown) {
                    // The tag is the term id stored by setMarketingTermId.
                    validationTags.add(marketingTermsCheckBox.tag as Int to marketingTermsCheckBox.isChecked)
                }
                // The list is passed even when some entries are false, and the presenter decides
                // what counts as an error.
                presenter.onValidationErrors(validationTags)
            }, { }))
    }

    override fun showConnectivityError() {
        appCompatActivity()
    }

    // Hiding the optional fields is handled by moving straight to the completed sign-up screen.
    override fun hideOptionalFields() {
        listener.openSignUpComplete()
    }

    // Showing the optional fields is handled by moving on to phone verification.
    override fun showOptionalFields() {
        listener.openPhoneVerification()
    }

    // Back on this screen leaves the whole sign-up flow rather than a single step.
    override fun handleBack() {
        listener.exitFlow()
    }

    override fun showDescription() {
        requireView().findViewById<TextView>(R.id.terms_description).visible()
    }

    override fun setDescriptionText() {
        val appName = getString(R.string.app_name)
        // The app name fills the placeholder in the register description string.
        requireView().findViewById<TextView>(R.id.terms_description).text = getString(R.string.terms_register_description, appName)
    }

    override fun showTermsLabelAndDescription() {
        requireView().findViewById<TextView>(R.id.terms_yoyo_label).visible()
        requireView().findViewById<TextView>(R.id.terms_yoyo_description).visible()
    }

    override fun setTermsLabel(title: String) {
        requireView().findViewById<TextView>(R.id.terms_yoyo_label).text = title
    }

    override fun setTermsDescription(description: String, highlightLinks: List<TermsLink>) {
        requireView().findViewById<TextView>(R.id.terms_yoyo_description).highlightClickableTerms(description, highlightLinks)
    }

    override fun showPrivacyLabelAndDescription() {
        requireView().findViewById<TextView>(R.id.terms_privacy_label).visible()
        requireView().findViewById<TextView>(R.id.terms_privacy_description).visible()
    }

    override fun setPrivacyLabel(title: String) {
        requireView().findViewById<TextView>(R.id.terms_privacy_label).text = title
    }

    override fun setPrivacyTermId(termId: Int) {
        // The tag is a term id that the accept handler reads back as an Int.
        requireView().findViewById<TextView>(R.id.terms_privacy_description).tag = termId
    }

    override fun setPrivacyDescription(description: String, highlightLinks: List<TermsLink>) {
        requireView().findViewById<TextView>(R.id.terms_privacy_description).highlightClickableTerms(description, highlightLinks)
    }

    override fun showMarketingLabelAndDescription() {
        requireView().findViewById<TextView>(R.id.terms_marketing_label).visible()
        requireView().findViewById<TextView>(R.id.terms_marketing_description).visible()
    }

    override fun setMarketingLabel(title: String) {
        requireView().findViewById<TextView>(R.id.terms_marketing_label).text = title
    }

    override fun setMarketingDescription(description: String, highlightLinks: List<TermsLink>) {
        requireView().findViewById<TextView>(R.id.terms_marketing_description).highlightClickableTerms(description, highlightLinks)
    }

    override fun setTermsChecked(isChecked: Boolean) {
        // Setting isChecked fires the checkedChanges stream when the value changes, so this also
        // reaches presenter.onConsentChanged.
        yoyoTermsCheckBox.isChecked = isChecked
    }

    override fun setTermsTermId(termId: Int) {
        // The accept handler casts this tag to Int on every click.
        yoyoTermsCheckBox.tag = termId
    }

    override fun setTermsCheckBoxLabel(label: String) {
        yoyoTermsCheckBoxLabel.text = label
    }

    override fun showTermsCheckBox() {
        yoyoTermsCheckBoxContainer.visible()
    }

    override fun setMarketingChecked(isChecked: Boolean) {
        // No stream watches the marketing checkbox. Its state is read only when accept is clicked.
        marketingTermsCheckBox.isChecked = isChecked
    }

    override fun setMarketingTermId(termId: Int) {
        // This id is read on accept only while the marketing checkbox is shown.
        marketingTermsCheckBox.tag = termId
    }

    override fun setMarketingCheckBoxLabel(label: String) {
        marketingTermsCheckBoxLabel.text = label
    }

    override fun showMarketingCheckBox() {
        // Until this runs, isShown is false for the marketing checkbox and it is left out of the
        // accept list.
        marketingTermsCheckBoxContainer.visible()
    }

    override fun setAcceptEnabled(enabled: Boolean) {
        val buttonAccept = requireView().findViewById<AppCompatButton>(R.id.terms_button_accept)
        // While the button is disabled it produces no clicks, so the accept handler cannot run.
        buttonAccept.isEnabled = enabled
    }

    override fun setHeaderText() {
        requireView().findViewById<TextView>(R.id.terms_header).text = getString(R.string.terms_register_header)
    }

    override fun showLoading() {
        // progressBar2 is resolved through the synthetic layout import for fragment_terms_v2.
        progressBar2.show()
    }

    override fun hideLoading() {
        progressBar2.hide()
    }

    override fun showTermsContainer() {
        requireView().findViewById<ScrollView>(R.id.terms_container).visible()
    }

    override fun showMessage(errorMessage: String) {
        // The snackbar is attached to the screen's CoordinatorLayout root.
        requireView().findViewById<CoordinatorLayout>(R.id.terms_root).showSnackbar(errorMessage)
    }

    companion object
}

/*
 * Shows the user's privacy terms in a list and relays their choices to an injected presenter. The
 * presenter is injected in onCreate. The list and its adapter are set up in onViewCreated, the
 * terms are reloaded on every onResume, and the presenter is disposed in onDestroy. The presenter
 * drives the screen through the view callbacks, such as terms, retailer footer, loading, errors
 * and empty state. Checkbox changes from the adapter go back to it through onTermCheckedChanged.
 * The router methods open the withdraw-consent modal, rebind the stored terms, or report a
 * declined term.
 */
package com.norrarex.norrarex.privacy

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrarex.lib.io.model.yoyo.Term
import com.norrarex.norrarex.R
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment
import com.norrarex.norrarex.ui.withdrawconsent.WithdrawConsentFragment
import com.norrarex.norrarex.utils.noInternetNotification
import com.norrarex.norrarex.utils.showSnackbar
import com.norrarex.norrarex.utils.showView
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class PrivacySettingsFragment :
    PublishLifecycleFragment(),
    SettingsPrivacyAdapter.OnTermCheckedListener,
    SettingsPrivacyContract.SettingsPrivacyView,
    SettingsPrivacyRouter {

    /**
     * Assigned by AndroidSupportInjection in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: SettingsPrivacyContract.SettingsPrivacyPresenter

    /**
     * Empty until the first showTerms call.
     */
    private var privacyTerms: List<Term> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the presenter is set before any later lifecycle
        // callback uses it.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_privacy_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must be installed here, before onResume triggers loadTerms, because
        // showTerms and navigateBack cast it.
        setupRecyclerView()
        presenter.trackScreen()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list is refreshed after returning from another screen or
        // from the withdraw-consent modal.
        presenter.loadTerms()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides any progress indicator still showing before the presenter is disposed.
        hideLoading()
        presenter.dispose()
    }

    override fun showTerms(privacyTerms: List<Term>) {
        (requireView().findViewById<RecyclerView>(R.id.settings_privacy_terms_recyclerView)).showView()
        // Kept so navigateBack can re-bind the same terms. The cast below relies on
        // setupRecyclerView having installed a SettingsPrivacyAdapter.
        this.privacyTerms = privacyTerms
        (requireView().findViewById<RecyclerView>(R.id.settings_privacy_terms_recyclerView).adapter as SettingsPrivacyAdapter).setTerms(privacyTerms)
    }

    override fun showConnectivityError() {
        noInternetNotification()
    }

    /**
     * Delegates to the shared default implementation in the contract's ViewDefaults.
     */
    override fun showError(error: Throwable) =
        SettingsPrivacyContract.SettingsPrivacyView.ViewDefaults.showError(this, error)

    override fun showRetailerName(retailer: String) {
        val yoyoPoweredTextView = requireView().findViewById<TextView>(R.id.settings_privacy_yoyo_powered_textView)
        // The retailer name fills the placeholder of the footer string resource.
        yoyoPoweredTextView.text = getString(R.string.settings_privacy_yoyo_powered_footer, retailer)
        yoyoPoweredTextView.showView()
    }

    override fun showContent() {
        // Only the powered-by image is revealed here; the footer text is shown separately by
        // showRetailerName.
        val yoyoPoweredImageView = requireView().findViewById<AppCompatImageView>(R.id.settings_privacy_yoyo_powered_imageView)
        yoyoPoweredImageView.showView()
    }

    override fun showEmptyState() {
        // The dialog cannot be cancelled, so the button is the only way out, and it finishes the
        // whole activity.
        val noSettingsAlertDialog = AlertDialog.Builder(requireSafeContext()).apply {
            setTitle(R.string.settings_privacy_no_settings_dialog_title)
            setMessage(R.string.settings_privacy_no_settings_dialog_message)
            setCancelable(false)
            setNegativeButton(R.string.settings_privacy_no_settings_dialog_button) { dialogInterface, _ ->
                dialogInterface.dismiss()
                activity?.finish()
            }
        }.create()

        noSettingsAlertDialog.show()

        // The negative button only exists after show(), so its typeface can be set only from this
        // point on.
        val typeface = ResourcesCompat.getFont(requireSafeContext(), R.font.font_button)

        val nButton = noSettingsAlertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        nButton.typeface = typeface
    }

    override fun showLoading() {
        progressBar.show()
    }

    override fun hideLoading() {
        progressBar.hide()
    }

    override fun showTermsUpdated() {
        fragmentManager?.let {
            // The pop happens only if there is an entry on the back stack; otherwise the screen
            // stays in place.
            if (it.backStackEntryCount > 0) {
                it.popBackStack()
            }
        }
    }

    override fun showMessage(errorMessage: String) {
        requireView().findViewById<ConstraintLayout>(R.id.settings_privacy_root).showSnackbar(errorMessage)
    }

    override fun onTermCheckedChanged(termId: Int, checked: Boolean) {
        // Forwards adapter checkbox toggles straight to the presenter.
        presenter.onTermCheckedChanged(termId, checked)
    }

    private fun setupRecyclerView() {
        with(requireView().findViewById<RecyclerView>(R.id.settings_privacy_terms_recyclerView)) {
            layoutManager = LinearLayoutManager(requireSafeContext())
            // The fragment itself is passed as the adapter's OnTermCheckedListener.
            adapter = SettingsPrivacyAdapter(this@PrivacySettingsFragment)
        }
    }

    override fun showWithdrawConsent(termId: Int) {
        // This fragment is handed to the modal as its router, so the modal's outcome comes back
        // through navigateBack or navigateToTerm.
        fragmentManager?.let { WithdrawConsentFragment(termId, this).show(it, "withdraw_consent_modal") }
    }

    /**
     * If showTerms has not yet run, this binds an empty list.
     */
    override fun navigateBack() {
        (requireView().findViewById<RecyclerView>(R.id.settings_privacy_terms_recyclerView).adapter as SettingsPrivacyAdapter).setTerms(privacyTerms)
    }

    /**
     * Nothing is opened here; the declined term is only reported to the presenter.
     */
    override fun navigateToTerm(termId: Int) {
        presenter.onTermDeclined(termId)
    }
}

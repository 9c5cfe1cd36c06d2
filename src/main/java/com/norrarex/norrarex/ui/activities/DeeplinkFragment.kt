/*
 * Routes an incoming launch to the right screen, dialog or presenter request once the host
 * activity exists. onActivityCreated reads the host activity's intent extras and picks one branch
 * by boolean flags. With no matching flag it replays at most one stored app link and one stored
 * deep link from the KeyValueStore, removing each before handling it. Deep-link paths are matched
 * by exact or prefix string tests, and some branches ask the injected RetailerContract.Presenter
 * for data; the RetailerContract.View2 overrides then open activities, switch bottom-nav tabs or
 * show ModalDialogFragment dialogs. The intentConsumed flag survives recreation through the saved
 * state bundle, and the presenter is disposed in onStop.
 */
package com.norrarex.norrarex.ui.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.norrarex.lib.io.model.yoyo.InAppPurchase
import com.norrarex.lib.io.model.yoyo.PointReward
import com.norrarex.lib.io.model.yoyo.ReferredCampaign
import com.norrarex.lib.io.model.yoyo.RetailerSpace
import com.norrarex.lib.io.model.yoyo.StampCard
import com.norrarex.lib.io.model.yoyo.Voucher
import com.norrarex.lib.io.repository.LocalDataCache
import com.norrarex.norrarex.R
import com.norrarex.norrarex.YoyoApplication
import com.norrarex.norrarex.activitymodules.TabDestinationState
import com.norrarex.norrarex.app.navigation.Navigator
import com.norrarex.norrarex.app.navigation.OrderEntryPoint
import com.norrarex.norrarex.cardMethodsContainer.CardsContainerActivity
import com.norrarex.norrarex.feedback3.UserFeedbackDialog
import com.norrarex.norrarex.helpers.SharedPreferenceHelper
import com.norrarex.norrarex.injection.ModalDialogFragment
import com.norrarex.norrarex.nav.EmptyBottomNav
import com.norrarex.norrarex.nav.PlacesBottomNav
import com.norrarex.norrarex.nav.VoidBottomNav
import com.norrarex.norrarex.nav.WalletBottomNav
import com.norrarex.norrarex.retailerspace2.RetailerContract
import com.norrarex.norrarex.services.ExperimentService
import com.norrarex.norrarex.services.KeyValueStore
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment
import com.norrarex.norrarex.ui.fragments.StudentVerificationModal
import com.norrarex.norrarex.ui.fragments.push.PushType
import com.norrarex.norrarex.utils.MixpanelUtils
import com.norrarex.norrarex.utils.SessionStore
import com.norrarex.norrarex.utils.startVerificationRequired
import com.norrarex.norrarex.wallet.WalletDeepLinkProperties
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.AndroidSupportInjection
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

/**
 * Injected through AndroidSupportInjection in onCreate, and supplies fragmentInjector as the
 * injector for its own child fragments. Each dialog is shown only when fragmentManager is
 * non-null; otherwise the call does nothing.
 */
class DeeplinkFragment : PublishLifecycleFragment(), RetailerContract.View2, HasSupportFragmentInjector {

    @Inject
    internal lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    internal lateinit var experimentService: ExperimentService

    @Inject
    internal lateinit var presenter: RetailerContract.Presenter

    @Inject
    internal lateinit var appNavigation: Navigator

    @Inject
    internal lateinit var mainNavigation: com.norrarex.norrarex.activitymodules.Navigator

    @Inject
    internal lateinit var preferenceService: KeyValueStore

    /**
     * Holds the bundle from onCreate until onActivityCreated, where handleIntent reads the saved
     * intentConsumed flag from it; it is null on a first launch.
     */
    private var savedInstanceState: Bundle? = null

    /**
     * Set in onAttach from the host activity; showRetailer forwards the presenter's retailer space
     * to it, and while it is null that call is dropped.
     */
    private var lockActivity: RetailerSpaceSelectListener? = null
    /**
     * Set true by openPlaces, openDashboard and showModalDialog, and written to the saved state
     * under "SAVED_INSTANCE_STATE_CONSUMED_INTENT". Only the user_feedback branch reads it, so
     * after recreation that dialog is not shown again for the same intent, while the other
     * branches do not check it.
     */
    private var intentConsumed: Boolean = false

    /**
     * Delegates to the interface's default error handling instead of showing a dialog from this
     * fragment.
     */
    override fun showError(error: Throwable) {
        RetailerContract.View2.View2Defaults.handleError(this, error)
    }

    override fun supportFragmentInjector() = fragmentInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        this.savedInstanceState = savedInstanceState
    }

    /**
     * Routing runs here rather than in onCreate because it needs activity?.intent and the fragment
     * manager; it passes the bundle kept from onCreate.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        handleIntent(this.savedInstanceState)
    }

    /**
     * Persists intentConsumed so handleIntent can restore it after the activity is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("SAVED_INSTANCE_STATE_CONSUMED_INTENT", intentConsumed)
    }

    /**
     * The presenter is disposed each time the fragment stops, while routing itself runs only from
     * onActivityCreated, not on restart.
     */
    override fun onStop() {
        super.onStop()
        presenter.dispose()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host activity must implement RetailerSpaceSelectListener. A mismatch is logged, then
            // rethrown with a message naming the activity.
            lockActivity = activity as RetailerSpaceSelectListener
        } catch (e: ClassCastException) {
            MixpanelUtils.trackScreenError(javaClass.simpleName, e.toString())
            throw ClassCastException("$activity must implement RetailerSpaceSelectListener")
        }
    }

    /**
     * Both loading calls reach the progress bar only when the host is a BaseActivity; with any
     * other host they do nothing.
     */
    override fun showLoading() {
        (activity as? BaseActivity)?.progressBar?.show()
    }

    override fun hideLoading() {
        (activity as? BaseActivity)?.progressBar?.hide()
    }

    /**
     * Plain messages and error messages both go to the host's showMessage when the host is a
     * RetailerSpaceView, and are dropped otherwise.
     */
    override fun showMessage(message: String) = showErrorMessage(message)

    override fun showErrorMessage(errorMessage: String) {
        (activity as? RetailerSpaceView)?.showMessage(errorMessage)
    }

    private fun handleIntent(savedInstanceState: Bundle?) {

        // The restored flag overwrites the field only when a saved bundle exists; on a first
        // launch intentConsumed stays false.
        if (savedInstanceState != null) {
            intentConsumed = savedInstanceState.getBoolean("SAVED_INSTANCE_STATE_CONSUMED_INTENT")
        }

        // With no intent extras (a link from EntryActivity or a push) the stored pending links run.
        (activity?.intent?.extras ?: Bundle()).apply {
            // Branches are tried in order and only the first match runs, so later flags are
            // ignored when an earlier one is set. With voucher_transition=true and no "voucher"
            // key, the wallet tab opens. With voucher_transition=true plus a "voucher" key, that
            // first test fails and the detail screen gets the Voucher.
            when {
                hasRetailerTransition(this) -> openPlaces()
                hasVoucherTransition(this) -> openWalletDeepLink(false, true)
                // The extra is cast directly to Voucher, so a "voucher" value of another type
                // throws ClassCastException.
                hasVoucherTransitionFlag(this) -> showVoucher(get("voucher") as Voucher)
                hasVoucherClaimed(this) -> showVoucherClaimed(getString("voucher_claimed_name"))
                hasCompetitionTransition(this) -> openReferralCampaign()
                // A missing referral_message becomes an empty rewards text.
                hasReferralQualified(this) -> showReferralClaimed(getString("referral_message") ?: "")
                // Once intentConsumed is true this branch is skipped, and a feedback extra then
                // falls through to handlePendingLinks.
                hasUserFeedback(this) && !intentConsumed -> showModalDialog()
                else -> handlePendingLinks()
            }
        }
    }

    /**
     * Reads two independent keys, so one call can handle both an app link and a deep link, app
     * link first. Each key is removed before its handler runs, so a stored link is acted on at
     * most once even if handling throws. Null or blank values are neither removed nor handled.
     */
    private fun handlePendingLinks() {
        preferenceService.getString("yoyo_android_app_link").takeIf { it.isNullOrBlank().not() }?.let {
            preferenceService.remove("yoyo_android_app_link")
            handleAppLink(it)
        }
        preferenceService.getString("yoyo_android_deeplink").takeIf { it.isNullOrBlank().not() }?.let {
            preferenceService.remove("yoyo_android_deeplink")
            routeDeepLink(it)
        }
    }

    @Suppress("NestedBlockDepth")
    private fun routeDeepLink(path: String) {
        when {
            path.isLinkCardPath() -> openLinkCard()
            path.isMyActivityPath() -> openMyActivity()
            path.isManageAccountPath() -> openManageAccount()
            path.isVouchersPath() -> openVouchers()
            // The detail test needs length > 10, so "/vouchers/" (10 characters) is not a detail
            // path, while "/vouchers/7" (11 characters) reaches openVoucherById.
            path.isVoucherDetailPath() -> openVoucherById(path)
            path.isPayPath() -> openPay()
            path.isConfirmDetailsPath() -> openConfirmDetails()
            path.isPlacesPath() || path.isStoresPath() -> openPlaces()
            path.isSettingsPath() -> openSettings()
            path.isPromocodePath() -> openPromocode(path)
            path.isRetailerPath() -> openRetailer(path)
            path.isClaimVoucherPath() -> claimVoucherFromLink(path)
            path.isAcceptReferralPath() -> acceptReferral(path)
            path.isVerifyPhonePath() -> verifyPhoneOrAccount()
            path.isManagePaymentMethodsPath() -> openCards()
            path.isPaymentDropdownPath() -> openBottomSheet()
            path.isPartnerReferralPath() -> openDashboard()
            path.isOrdersPath() -> openOrders(path)
            else -> Unit
        }
    }

    /**
     * Marks the intent consumed and opens vouchers through the app navigator rather than the tab
     * navigator; reached only from "/partnerreferral".
     */
    private fun openDashboard() {
        intentConsumed = true
        appNavigation.navigateToVouchers()
    }

    /**
     * Opens the voucher detail screen with a Voucher object already in hand; the overload taking a
     * Long id switches to the wallet tab instead.
     */
    private fun showVoucher(voucher: Voucher) {
        startActivity(Intent(context, DetailedVoucherAlligatorActivity::class.java)
                .putExtra("retailer_voucher", voucher)
                .putExtra("voucher_transition", true))
    }

    private fun openCards() {
        startActivity(Intent(requireSafeContext(), CardsContainerActivity::class.java))
    }

    /**
     * The "should_open_bottom_sheet" flag is stored before navigating to the wallet tab and is not
     * cleared anywhere in this class.
     */
    private fun openBottomSheet() {
        preferenceService.putBoolean("should_open_bottom_sheet", true)
        openWalletDeepLink(isDeepLinkVoucher = false, isVoucherTransitionGCM = false)
    }

    /**
     * The encoded path is cut after the app_link_default_path_prefix string. If the prefix is
     * absent, substringAfter returns the whole path, so a bare "/verify-email" also matches. Any
     * other path is ignored.
     */
    private fun handleAppLink(link: String) {
        val uri = Uri.parse(link)
        val path = uri.encodedPath?.substringAfter(getString(R.string.app_link_default_path_prefix))

        if (path != null && path.isVerifyEmailPath()) {
            showStudentVerification(uri)
        }
    }

    /**
     * Needs a "token" query parameter; without one, or without a fragment manager, nothing is
     * shown. The modal is tagged with the STUDENT_VERIFICATION push type name.
     */
    private fun showStudentVerification(uri: Uri) {
        uri.getQueryParameter("token")?.let {
            fragmentManager?.apply {
                StudentVerificationModal.newInstance(it)
                        .show(this, PushType.STUDENT_VERIFICATION.name)
            }
        }
    }

    /**
     * Marks the intent consumed before showing, so a recreation that restores the flag skips this
     * dialog.
     */
    private fun showModalDialog() {
        intentConsumed = true
        val dialogFragment = UserFeedbackDialog()
        fragmentManager?.also {
            dialogFragment.show(it, "YOYO_MODAL_DIALOG")
        }
    }

    private fun verifyPhoneOrAccount() {

        // if user is already verified then don't navigate them to verification screen
        val user = LocalDataCache.INSTANCE.userSubject.value
        // A null cached user counts as unverified, so the verification screen also starts when no
        // user is loaded yet.
        if (user == null || !user.verified) {
            activity?.startVerificationRequired(true)
        }
    }

    /**
     * Sets intentConsumed, then switches the main navigator to the places tab. Reached from the
     * retailer_transition extra and from the "/places" and "/stores" paths.
     */
    private fun openPlaces() {
        intentConsumed = true
        mainNavigation.navigate(TabDestinationState(PlacesBottomNav()))
    }

    /**
     * The message string goes in as the dialog's rewards text; both listeners are no-ops.
     */
    private fun showReferralClaimed(message: String) {
        fragmentManager?.apply {
            ModalDialogFragment()
                    .withTitle(resources.getString(R.string.referral_claimed_title))
                    .withDescription(
                            rewards = message
                    )
                    .withImage(R.drawable.ic_referral_claimed_reward)
                    .withButtonText(R.string.referral_claimed_button)
                    .withPrimaryListener { }
                    .withSecondaryListener { }
                    .show(this,
                            PushType.REFERRAL_CLAIMED.name)
        }
    }

    /**
     * Passes the whole path, prefix included, to presenter.onCodeEntered.
     */
    private fun openOrders(path: String) {
        presenter.onCodeEntered(path)
    }

    /**
     * View2 callback that hands an order id and its entry point to the app navigator.
     */
    override fun showOrderEntry(orderId: String, source: OrderEntryPoint) {
        appNavigation.navigateWithSource(orderId, source)
    }

    /**
     * This View2 override shows the application's offline alert on the host activity.
     */
    override fun dispose() {
        YoyoApplication.showOfflineAlert(activity)
    }

    /**
     * Shares its description and button text with showContent; the two differ only in title and
     * push tag.
     */
    override fun showNoResults() {
        fragmentManager?.apply {
            ModalDialogFragment()
                    .withTitle(resources.getString(R.string.referral_already_title))
                    .withDescription(
                            description = R.string.referral_error_description)
                    .withImage(R.drawable.ic_referral_unsuccesful)
                    .withButtonText(R.string.referral_error_button)
                    .withPrimaryListener { }
                    .withSecondaryListener { }
                    .show(this,
                            PushType.REFERRAL_ALREADY_USER.name)
        }
    }

    /**
     * The primary button sends the same promocode to presenter.onRetailerSelected again. It is the
     * only button among these referral dialogs whose listener is not empty.
     */
    override fun showTitle(promocode: String) {
        fragmentManager?.apply {
            ModalDialogFragment()
                    .withTitle(resources.getString(R.string.referral_connection_title))
                    .withDescription(
                            description = R.string.referral_connection_description)
                    .withImage(R.drawable.ic_referral_unsuccesful)
                    .withButtonText(R.string.referral_connection_button)
                    .withPrimaryListener {
                        presenter.onRetailerSelected(promocode)
                    }
                    .withSecondaryListener { }
                    .show(this,
                            PushType.REFERRAL_NO_INTERNET.name)
        }
    }

    override fun showContent() {
        fragmentManager?.apply {
            ModalDialogFragment()
                    .withTitle(resources.getString(R.string.referral_expired_title))
                    .withDescription(
                            description = R.string.referral_error_description)
                    .withImage(R.drawable.ic_referral_unsuccesful)
                    .withButtonText(R.string.referral_error_button)
                    .withPrimaryListener { }
                    .withSecondaryListener { }
                    .show(this,
                            PushType.REFERRAL_CAMPAIGN_EXPIRED.name)
        }
    }

    /**
     * A null cached user also gets the Manage Account screen, since only a loaded user without a
     * funding source gets the link-card screen.
     */
    private fun openLinkCard() {
        val user = LocalDataCache.INSTANCE.userSubject.value
        // If they already have a funding source, then open the modal to the Manage Account menu option
        if (user != null && !user.hasFundingSource) {
            startActivity(ModalActivity.createLinkCardIntent(requireSafeContext())
                    .putExtra("modal_transition", true))
        } else {
            startActivity(ModalActivity.createManageAccountIntent(requireSafeContext())
                    .putExtra("modal_transition", true))
        }
    }

    /**
     * drop(16) strips the 16-character "/acceptReferral/" prefix, so "/acceptReferral/abc" stores
     * "abc" through setEmail. The value is then read back from SessionStore and, if non-null,
     * passed to presenter.onRetailerSelected. A path no longer than the prefix stores an empty
     * string.
     */
    private fun acceptReferral(path: String) {
        SessionStore.instance.setEmail(path.drop(16))
        SessionStore.instance.getEmail()?.let { presenter.onRetailerSelected(it) }
    }

    /**
     * The description depends on SessionStore. A non-null first name with getRememberMe() true
     * picks referral_invited_description, and a non-null first name otherwise picks
     * referral_invited_postponed. A null first name picks referral_confirmation_no_reward with no
     * rewards text.
     */
    override fun showError() {
        fragmentManager?.apply {
            ModalDialogFragment()
                    .withTitle(resources.getString(R.string.referral_invited_title))
                    .withDescription(
                            description = if (SessionStore.instance.getFirstName() != null) {
                                if (SessionStore.instance.getRememberMe() == true) R.string.referral_invited_description
                                else R.string.referral_invited_postponed
                            } else R.string.referral_confirmation_no_reward,
                            rewards = if (SessionStore.instance.getFirstName() != null) getReferralRewardText()
                            else null
                    )
                    .withImage(R.drawable.ic_referral_succesfully_invited)
                    .withButtonText(R.string.referral_invited_button)
                    .withPrimaryListener { }
                    .withSecondaryListener { }
                    .show(this,
                            PushType.REFERRAL_INVITED.name)
        }
    }

    /**
     * A null or blank refresh-token value selects the plain description with no rewards; otherwise
     * its text is passed as rewards with the _args description.
     */
    override fun showSpinner() {
        fragmentManager?.apply {
            val numberString: CharSequence? = SessionStore.instance.getRefreshToken()

            ModalDialogFragment()
                    .withTitle(resources.getString(R.string.voucher_share_accepted_title))
                    .withDescription(
                            description = if (numberString.isNullOrBlank()) R.string.voucher_share_accept_description
                            else R.string.voucher_share_accepted_desc_args,
                            rewards = if (numberString.isNullOrBlank()) null
                            else numberString.toString()
                    )
                    .withImage(R.drawable.ic_share_voucher_accepted)
                    .withButtonText(R.string.voucher_share_accepted_button)
                    .withPrimaryListener { }
                    .withSecondaryListener { }
                    .show(this,
                            PushType.VOUCHER_ACCEPTED.name)
        }
    }

    /**
     * A null name selects the no-name description; name is passed as rewards either way, so it is
     * null in that case.
     */
    private fun showVoucherClaimed(name: String?) {
        fragmentManager?.apply {
            ModalDialogFragment()
                    .withTitle(resources.getString(R.string.voucher_share_accept))
                    .withDescription(
                            description = if (name != null) R.string.voucher_share_accept_description
                            else R.string.voucher_share_accept_description_no_name,
                            rewards = name
                    )
                    .withImage(R.drawable.ic_share_voucher_accepted)
                    .withButtonText(R.string.voucher_share_accept_button)
                    .withPrimaryListener { }
                    .withSecondaryListener { }
                    .show(this,
                            PushType.VOUCHER_CLAIMED.name)
        }
    }

    /**
     * Removes the code from the "share_voucher_pref" string set before the dialog appears, so the
     * set no longer holds it even if the user declines; showSubtitle adds codes to that set. The
     * yes button sends the code to presenter.onSearch, and the no-thanks, cancel and secondary
     * listeners do nothing.
     */
    private fun showVoucherSent(code: String) {
        SharedPreferenceHelper.removeFromStringSet(
                "share_voucher_pref",
                code,
                requireSafeContext()
        )
        fragmentManager?.apply {
            val name: CharSequence? = SessionStore.instance.getRefreshToken()

            ModalDialogFragment()
                    .withTitle(resources.getString(R.string.voucher_share_sent_dialog))
                    .withDescription(
                            description = if (name.isNullOrBlank()) R.string.voucher_share_sent_description
                            else R.string.voucher_share_sent_description_name,
                            rewards = if (name.isNullOrBlank()) null
                            else name.toString()
                    )
                    .withImage(R.drawable.ic_share_voucher_received)
                    .withButtonText(R.string.voucher_share_yes_please)
                    .withSecondButtonText(R.string.voucher_share_no_thanks)
                    .withPrimaryListener {
                        presenter.onSearch(code)
                    }
                    .withCancelListener { }
                    .withSecondaryListener { }
                    .show(this,
                            PushType.VOUCHER_SENT.name)
        }
    }

    /**
     * showRetry and showCodeError differ in title, description, image and push tag but share one
     * button text, and both buttons have empty listeners.
     */
    override fun showRetry() {
        fragmentManager?.apply {
            ModalDialogFragment()
                    .withTitle(resources.getString(R.string.voucher_share_beaten_dialog))
                    .withDescription(description = R.string.voucher_share_beaten_description)
                    .withImage(R.drawable.ic_share_voucher_beaten)
                    .withButtonText(R.string.voucher_share_late_button)
                    .withPrimaryListener { }
                    .withSecondaryListener { }
                    .show(this,
                            PushType.VOUCHER_BEATEN.name)
        }
    }

    override fun showCodeError() {
        fragmentManager?.apply {
            ModalDialogFragment()
                    .withTitle(resources.getString(R.string.voucher_share_late_dialog))
                    .withDescription(description = R.string.voucher_share_late_description)
                    .withImage(R.drawable.ic_share_voucher_expired)
                    .withButtonText(R.string.voucher_share_late_button)
                    .withPrimaryListener { }
                    .withSecondaryListener { }
                    .show(this,
                            PushType.VOUCHER_EXPIRED.name)
        }
    }

    /**
     * Picks a presenter call from the upper-cased first-name value: "VOUCHER" calls onStart,
     * "POINTS" onRetry, "STAMPS" onStop. Any other value or null does nothing. toUpperCase uses
     * the default locale.
     */
    override fun hideError() {
        when (SessionStore.instance.getFirstName()?.toUpperCase()) {
            "VOUCHER" -> presenter.onStart()
            "POINTS" -> presenter.onRetry()
            "STAMPS" -> presenter.onStop()
        }
    }

    /**
     * Hands the space, which may be null, to the host's RetailerSpaceSelectListener set in
     * onAttach.
     */
    override fun showRetailer(space: RetailerSpace?) {
        lockActivity?.onRetailerSpaceSelected(space)
    }

    /**
     * Adds the code to the same "share_voucher_pref" set that showVoucherSent removes it from.
     */
    override fun showSubtitle(code: String) {
        SharedPreferenceHelper.addToStringSet(
                "share_voucher_pref",
                code,
                requireSafeContext()
        )
    }

    /**
     * The reward type comes from the upper-cased first-name value and the count from the last-name
     * value. For "POINTS" with "3", getQuantityString picks the plural form for 3 and formats it
     * with "3". A null count uses quantity 0, and a non-numeric one makes toInt throw
     * NumberFormatException. "VOUCHER" also passes the phone number as a second format argument,
     * and any other type returns null.
     */
    private fun getReferralRewardText(): String? {
        return when (SessionStore.instance.getFirstName()?.toUpperCase()) {
            "STAMPS" -> resources.getQuantityString(R.plurals.referral_rewards_stamps, SessionStore.instance.getLastName()?.toInt()
                    ?: 0, SessionStore.instance.getLastName())
            "POINTS" -> resources.getQuantityString(R.plurals.referral_rewards_points, SessionStore.instance.getLastName()?.toInt()
                    ?: 0, SessionStore.instance.getLastName())
            "VOUCHER" -> resources.getQuantityString(R.plurals.referral_rewards_vouchers, SessionStore.instance.getLastName()?.toInt()
                    ?: 0, SessionStore.instance.getLastName(), SessionStore.instance.getPhoneNumber())
            else -> null
        }
    }

    private fun String.isVerifyEmailPath(): Boolean {
        return this == "/verify-email"
    }

    /**
     * The has* helpers use getBoolean, so a missing key reads as false and its branch is skipped.
     */
    private fun hasRetailerTransition(bundle: Bundle): Boolean {
        return bundle.getBoolean("retailer_transition")
    }

    private fun hasVoucherTransition(bundle: Bundle): Boolean {
        return bundle.getBoolean("voucher_transition") && !bundle.containsKey("voucher")
    }

    private fun hasVoucherClaimed(bundle: Bundle): Boolean {
        return bundle.getBoolean("voucher_claimed")
    }

    /**
     * Matches on the flag alone; because hasVoucherTransition is tested first, this wins only when
     * a "voucher" extra is present.
     */
    private fun hasVoucherTransitionFlag(bundle: Bundle): Boolean {
        return bundle.getBoolean("voucher_transition")
    }

    private fun hasCompetitionTransition(bundle: Bundle): Boolean {
        return bundle.getBoolean("competition_transition")
    }

    private fun hasReferralQualified(bundle: Bundle): Boolean {
        return bundle.getBoolean("referral_qualified")
    }

    /**
     * Exact-match tests compare the whole path case-sensitively, so "/LinkCard" or "/linkcard/"
     * does not match.
     */
    private fun String.isLinkCardPath(): Boolean {
        return this == "/linkcard"
    }

    private fun String.isMyActivityPath(): Boolean {
        return this == "/myactivity"
    }

    private fun String.isManageAccountPath(): Boolean {
        return this == "/manageaccount"
    }

    private fun String.isVouchersPath(): Boolean {
        return this == "/vouchers"
    }

    private fun String.isPlacesPath(): Boolean {
        return this == "/places"
    }

    private fun String.isStoresPath(): Boolean {
        return this == "/stores"
    }

    private fun String.isVoucherDetailPath(): Boolean {
        return this.startsWith("/vouchers") && this.length > 10
    }

    private fun String.isSettingsPath(): Boolean {
        return this == "/settings"
    }

    /**
     * Prefix tests accept anything starting with the literal, so "/promocodeXYZ" also routes to
     * openPromocode.
     */
    private fun String.isPromocodePath(): Boolean {
        return this.startsWith("/promocode")
    }

    /**
     * Requires the trailing slash, so "/retailer" alone is unknown, and openRetailer can always
     * cut 10 characters.
     */
    private fun String.isRetailerPath(): Boolean {
        return this.startsWith("/retailer/")
    }

    private fun String.isClaimVoucherPath(): Boolean {
        return this.startsWith("/claimVoucher")
    }

    private fun String.isAcceptReferralPath(): Boolean {
        return this.startsWith("/acceptReferral")
    }

    /**
     * Any path starting with "/verifyphone" leads to verifyPhoneOrAccount; the rest of the path is
     * not read.
     */
    private fun String.isVerifyPhonePath(): Boolean {
        return this.startsWith("/verifyphone")
    }

    private fun String.isPayPath(): Boolean {
        return this == "/pay"
    }

    private fun String.isConfirmDetailsPath(): Boolean {
        return this == "/confirmdetails"
    }

    private fun String.isManagePaymentMethodsPath(): Boolean {
        return this == "/managepaymentmethods"
    }

    private fun String.isPaymentDropdownPath(): Boolean {
        return this == "/paymentdropdown"
    }

    private fun String.isPartnerReferralPath(): Boolean {
        return this == "/partnerreferral"
    }

    /**
     * Prefix match; the full path, not just the id, goes to the presenter.
     */
    private fun String.isOrdersPath(): Boolean {
        return this.startsWith("/orders")
    }

    private fun hasUserFeedback(bundle: Bundle): Boolean {
        return bundle.getBoolean("user_feedback")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Wallet routes without a voucher id go through here; showVoucher(Long) builds the same tab
     * with an id instead. Callers pass (false, true) for a voucher_transition extra, (true, false)
     * for "/vouchers", and (false, false) for "/pay" and "/paymentdropdown".
     */
    private fun openWalletDeepLink(isDeepLinkVoucher: Boolean, isVoucherTransitionGCM: Boolean) {
        mainNavigation.navigate(TabDestinationState(WalletBottomNav(WalletDeepLinkProperties(isDeepLinkVoucher, isVoucherTransitionGCM, null))))
    }

    private fun openVouchers() {
        openWalletDeepLink(true, false)
    }

    private fun openPay() {
        openWalletDeepLink(false, false)
    }

    /**
     * Builds the same intent as the funding-source case of openLinkCard.
     */
    private fun openManageAccount() {
        startActivity(ModalActivity.createManageAccountIntent(requireSafeContext())
                .putExtra("modal_transition", true))
    }

    /**
     * "/myactivity" maps to EmptyBottomNav here, and "/settings" to VoidBottomNav below, both on
     * the main navigator.
     */
    private fun openMyActivity() {
        mainNavigation.navigate(TabDestinationState(EmptyBottomNav.INSTANCE))
    }

    private fun openSettings() {
        mainNavigation.navigate(TabDestinationState(VoidBottomNav.INSTANCE))
    }

    /**
     * Does nothing when no user is cached or the details are already confirmed.
     */
    private fun openConfirmDetails() {
        val user = LocalDataCache.INSTANCE.userSubject.value

        if (user != null && !user.detailsConfirmed) {
            startActivity(ModalActivity.createAccountInfoIntent(requireSafeContext())
                    .putExtra("modal_transition", true))
        }
    }

    /**
     * Copies the competition entries from the host's own intent into the new one and marks the
     * source "Push". The !! throws when the activity or its intent is null.
     */
    private fun openReferralCampaign() {
        startActivity(Intent(requireSafeContext(), YoyoCompetitionActivity::class.java)
                .putParcelableArrayListExtra("competition_entry_extra",
                        activity?.intent!!.getParcelableArrayListExtra("competition_entry_extra"))
                .putExtra("competition_transition", true)
                .putExtra("competition_entry_source", "Push"))
    }

    private fun openVoucherById(path: String) {
        // Splitting on "/" gives a leading empty part, so "/vouchers/42" gives ["", "vouchers",
        // "42"] and index 2 holds the id. A non-numeric, empty or too long id is ignored.
        val pathParts = path.split("/")
        if (pathParts.size > 2 && TextUtils.isDigitsOnly(pathParts[2]) && pathParts[2].toLongOrNull() != null) {
            showVoucher(pathParts[2].toLong())
        }
    }

    override fun showReferral(campaign: ReferredCampaign) {
        startActivity(Intent(context, DetailedReferralCampaignAlligatorActivity::class.java)
                .putExtra("referral_campaign_extra", campaign))
    }

    /**
     * The Long id is narrowed with toInt, which keeps only the low 32 bits, before the stamp-cards
     * intent is built.
     */
    override fun showStampCardsForRetailer(id: Long) {
        requireSafeContext().startActivity(ModalActivity.createRetailerStampCardsIntent(requireSafeContext(), id.toInt())
                .putExtra("modal_transition", true))
    }

    /**
     * "/promocode/" is 11 characters, so "/promocode/SUMMER" gives "SUMMER", while "/promocode" or
     * "/promocode/" gives an empty code. The literal string "null" is passed as the second
     * argument, and the result returns to this fragment with request code 21411.
     */
    private fun openPromocode(path: String) {
        val promocode = if (path.length > 11) path.substring(11) else ""
        startActivityForResult(ModalActivity.createPromoCodeIntent(requireSafeContext(), "null", promocode = promocode)
                .putExtra("modal_transition", true), 21411)
    }

    /**
     * Opens the wallet tab with the voucher id set; openVoucherById calls this with the parsed id.
     */
    override fun showVoucher(id: Long) {
        mainNavigation.navigate(TabDestinationState(WalletBottomNav(WalletDeepLinkProperties(false, false, id))))
    }

    /**
     * These retailer-content screens are started from the host activity with request code 20001,
     * so their results go to the activity's onActivityResult, not to this fragment.
     */
    override fun showVouchersForRetailer(balance: Int) {
        activity?.startActivityForResult(ModalActivity.createRetailerVouchersIntent(requireSafeContext(), balance)
                .putExtra("modal_transition", true), 20001)
    }

    override fun showPurchase(offer: InAppPurchase) {
        val intent = Intent(context, DetailedOfferAlligatorActivity::class.java)
                .putExtra("prebuy", offer)
                .putExtra("verification_lock_extra", true)
        activity?.startActivityForResult(intent, 20001)
    }

    override fun showPurchases(offers: MutableList<InAppPurchase>, showBanner: Boolean) {
        // The list is cast to ArrayList for the intent; any other MutableList implementation
        // throws ClassCastException.
        activity?.startActivityForResult(ModalActivity.createRetailerOffersIntent(requireSafeContext(), offers as ArrayList, showBanner)
                .putExtra("modal_transition", true), 20001)
    }

    override fun showPointReward(pointReward: PointReward, id: String?, balance: Int) {
        activity?.startActivityForResult(Intent(requireSafeContext(), DetailedPointRewardsAlligatorActivity::class.java)
                .putExtra("points_parcelable_extra", pointReward)
                .putExtra("extra_retailer_id", id)
                .putExtra("verification_lock_extra", true)
                .putExtra("user_points_extra", balance), 20001)
    }

    override fun showPointRewards(pointRewards: ArrayList<PointReward>, id: String?, balance: Int) {
        activity?.startActivityForResult(ModalActivity.createRetailerRewardsIntent(requireSafeContext(), pointRewards, balance, id)
                .putExtra("modal_transition", true), 20001)
    }

    override fun showStampCard(stampCard: StampCard) {
        requireSafeContext().startActivity(Intent(requireSafeContext(), DetailedStampCardAlligatorActivity::class.java)
                .putExtra("extra_stamp_card", stampCard)
                .putExtra("verification_lock_extra", true))
    }

    /**
     * Both ids arrive as strings and are parsed with toInt and toLong, so a non-numeric id throws
     * NumberFormatException.
     */
    override fun showDiscount(retailerId: String, discountId: String) {
        requireSafeContext().startActivity(Intent(requireSafeContext(), DetailBannerScreenAlligatorActivity::class.java)
                .putExtra("extra_retailer_id", retailerId.toInt())
                .putExtra("banner_items_extra", discountId.toLong())
                .putExtra("verification_lock_extra", true))
    }

    /**
     * retailerId is parsed with toInt the same way, and a non-numeric value throws.
     */
    override fun showRetailerOffers(retailerId: String) {
        requireSafeContext().startActivity(ModalActivity.createRetailerBannerIntent(requireSafeContext(), retailerId.toInt())
                .putExtra("modal_transition", true))
    }

    /**
     * isRetailerPath guarantees the "/retailer/" prefix, so substring(10) stays in range.
     * "/retailer/cafe-one" gives "cafe-one", and "/retailer/" gives an empty slug that is still
     * sent to the presenter.
     */
    private fun openRetailer(path: String) {
        val slugName = path.substring(10) //"/retailer/".length()
        presenter.onItemClicked(slugName)
    }

    /**
     * drop(14) removes the 14-character "/claimVoucher/" prefix and never throws on short input.
     * "/claimVoucher/AB12" yields "AB12", while "/claimVoucher" yields "" and shows nothing.
     */
    private fun claimVoucherFromLink(path: String) {
        val code = path.drop(14) //"/claimVoucher/".length()
        if (code != "") {
            showVoucherSent(code)
        }
    }
}

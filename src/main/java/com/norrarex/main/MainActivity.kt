/*
 * Hosts the main screen: a bottom navigation fragment fills the content area, and tutorials and
 * stamp card details are swapped over it through the fragment back stack. Navigation requests go
 * to a shared Navigator. Its stream of Destination events is subscribed in onStart, handled by
 * handleNavigationEvent and disposed in onStop. onCreate uses the intent extras and a stored deep
 * link target to decide whether a deep link is active, then attaches the bottom navigation and a
 * headless deep link router fragment. onActivityResult sends results from launched activities to
 * the wallet, the order ahead screen or the bottom navigation's Google Pay handling.
 */
package com.norrarex.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import com.google.android.gms.wallet.PaymentData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norrarex.norrarex.R
import com.norrarex.bottomnavigation.BottomNavigationFragment
import com.norrarex.lib.io.model.yoyo.RetailerSpace
import com.norrarex.lib.io.model.yoyo.StampCard
import com.norrarex.norrarex.activitymodules.BackDestination
import com.norrarex.norrarex.activitymodules.Destination
import com.norrarex.norrarex.activitymodules.LandingDestination
import com.norrarex.norrarex.activitymodules.Navigator
import com.norrarex.norrarex.activitymodules.NewUserTutorialState
import com.norrarex.norrarex.activitymodules.ResultProvider
import com.norrarex.norrarex.activitymodules.StampCardDetailState
import com.norrarex.norrarex.activitymodules.TabDestinationState
import com.norrarex.norrarex.activitymodules.TutorialSourceState
import com.norrarex.norrarex.app_tutorial.AppTutorialFragment
import com.norrarex.norrarex.feedback3.UserFeedbackBannerFragment
import com.norrarex.norrarex.feedback3.UserFeedbackDialog
import com.norrarex.norrarex.feedback3.UserFeedbackListener
import com.norrarex.norrarex.nav.HomeBottomNav
import com.norrarex.norrarex.nav.WalletBottomNav
import com.norrarex.norrarex.orderahead.OrderAheadType
import com.norrarex.norrarex.orderahead.ui.OrderAheadActivity
import com.norrarex.norrarex.retailer2.RetailerSwitcherBottomSheet
import com.norrarex.norrarex.presenters.PresenterBase
import com.norrarex.norrarex.services.AppConfigService2
import com.norrarex.norrarex.services.ExperimentService
import com.norrarex.norrarex.services.GooglePayGateway
import com.norrarex.norrarex.services.KeyValueStore
import com.norrarex.norrarex.stampcard2.StampCardNcaDetailFragment
import com.norrarex.norrarex.ui.activities.BaseActivity
import com.norrarex.norrarex.ui.activities.DeeplinkFragment
import com.norrarex.norrarex.ui.activities.RetailerSpaceSelectListener
import com.norrarex.norrarex.ui.fragments.voucherpush.VoucherPushListener
import com.norrarex.norrarex.utils.EntryPoint
import com.norrarex.norrarex.utils.Verifiable
import com.norrarex.norrarex.utils.getShowSignUpTutorial
import com.norrarex.norrarex.wallet.WalletDeepLinkProperties
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class MainActivity : BaseActivity(),
    ResultProvider,
    RetailerSpaceSelectListener,
    VoucherPushListener,
    UserFeedbackListener,
    Verifiable, HasSupportFragmentInjector {

    /**
     * Filled by AndroidInjection.inject in onCreate and returned from supportFragmentInjector so
     * that hosted fragments can be injected.
     */
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    /**
     * Consulted on each tutorial request to choose between the newInstanceForDefault fragment and
     * the legacy factory call.
     */
    @Inject
    lateinit var appConfigService: AppConfigService2

    /**
     * Supplies the stored deep link target read by hasDeepLinkExtras, and its resetLocationPrompt
     * runs on every onCreate.
     */
    @Inject
    lateinit var preferenceService: KeyValueStore

    /**
     * Turns a Google Pay result into data the bottom navigation can submit; a null result is
     * treated as a failure in onActivityResult.
     */
    @Inject
    lateinit var googlePayService: GooglePayGateway

    @Inject
    lateinit var analyticsService: ExperimentService

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return fragmentInjector
    }

    /**
     * True only from an onCreate that found deep link extras until the next onPause, unless
     * setDeepLinkActive changes it in between.
     */
    override fun isVerified(): Boolean {
        return deepLinkActive
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are set before fragments
        // restored by super.onCreate attach and ask for the injector.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        if (hasDeepLinkExtras()) {
            setDeepLinkActive(true)
        }

        // The bottom navigation is also attached directly because the navigation subscription only
        // starts in onStart; the tag check in showBottomNavFragment keeps a later
        // TabDestinationState from adding a second copy.
        navigator.navigate(TabDestinationState(HomeBottomNav()))
        showBottomNavFragment()

        showDeepLinkRouter()

        preferenceService.resetLocationPrompt()
    }

    override fun onStart() {
        super.onStart()

        // Subscribed on each onStart and disposed in onStop, so events are handled only while
        // started; they are observed on the main thread because the handlers change fragments.
        navigator.observeNavigation()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::handleNavigationEvent) {
                // In Rx an error ends this subscription, so after it is logged and recorded no
                // more navigation events are handled until the next onStart subscribes again.
                Log.e(
                    "Navigation Error",
                    it.localizedMessage ?: "",
                )
                FirebaseCrashlytics.getInstance().recordException(it)
            }
            .let(subscriptions::add)

        // takeIf lets only a true flag through; removing the extra keeps a later onStart on the
        // same intent from showing the tutorial again.
        getShowSignUpTutorial(intent).takeIf { it }?.let {
            intent.removeExtra("signup_tutorial")
            navigator.navigate(NewUserTutorialState(EntryPoint.Organic))
        }
    }

    override fun onPause() {
        // Clearing here makes isVerified answer false once the activity leaves the foreground,
        // even if it resumes with the same intent.
        setDeepLinkActive(false)
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        // Entries that are already disposed are skipped, and clearing the list keeps it from
        // growing over repeated start and stop cycles.
        subscriptions.filterNot { it.isDisposed }
            .forEach(Disposable::dispose)
        subscriptions.clear()
    }

    override fun onRetailerSpaceSelected(retailerSpace: RetailerSpace?) {
        retailerSpace?.let {
            navigator.navigateToRetailerSpaceOnStack(it, null)
        }
    }

    /**
     * onPushDismissed passes true and the 20001 result passes false; in both cases the wallet
     * TabDestinationState carrying voucherId is sent.
     */
    private fun openWalletWithVoucher(voucherId: Long, skipWalletTab: Boolean) {
        if (!skipWalletTab) {
            navigator.navigateToWallet()
        }

        navigator.navigate(
            TabDestinationState(
                WalletBottomNav(
                    WalletDeepLinkProperties(
                        false, false, voucherId,
                    ),
                ),
            ),
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 20001 && resultCode == Activity.RESULT_OK) {
            // getLongExtra returns 0 when the extra is missing, so ?.let only skips a null intent;
            // a result without voucherId opens the wallet with voucher 0.
            data?.getLongExtra("voucherId", 0)?.let {
                openWalletWithVoucher(it, false)
            }
        } else if (requestCode == 4101 && resultCode == Activity.RESULT_OK) {
            data?.let {
                // Missing card and retailer extras fall back to an empty string and 0 and are
                // passed on unchanged.
                val cardId = it.getStringExtra("card_id_extra") ?: ""
                val retailerId = it.getIntExtra("retailer_id_extra", 0)
                val orderAheadType = it.getSerializableExtra(
                    "order_ahead_type_extra",
                ) as OrderAheadType

                OrderAheadActivity.start(
                    this@MainActivity,
                    retailerId,
                    cardId,
                    orderAheadType,
                )
            }
        } else if (requestCode == 1040 && resultCode == Activity.RESULT_OK) {
            data?.let {
                // A null parse result shows the same error message as a cancelled payment.
                val paymentData = PaymentData.getFromIntent(it)
                val parsedPaymentData =
                    googlePayService.parsePaymentData(paymentData)

                if (parsedPaymentData != null) {
                    bottomNavFragment.submitGooglePay(parsedPaymentData)
                } else {
                    bottomNavFragment.showMessage(
                        getString(R.string.card_link_error_google_pay),
                    )
                }
            }
        } else if (requestCode == 1040 && resultCode == Activity.RESULT_CANCELED) {
            // Any other result code for this request, and any other request code, leaves the
            // screen unchanged.
            bottomNavFragment.showMessage(
                getString(R.string.card_link_error_google_pay),
            )
        }
    }

    /**
     * The fragment has no container or view slot and is found by its DeepLinkRouter tag; its
     * arguments are the launch intent's extras, which may be null.
     */
    private fun showDeepLinkRouter() {
        val fragment = DeeplinkFragment()
        fragment.arguments = intent.extras
        val ft = supportFragmentManager.beginTransaction()
        ft.add(fragment, "DeepLinkRouter")
        ft.commit()
    }

    private fun hasDeepLinkExtras(): Boolean {
        // Read before the extras check but used only when the intent has extras; with no extras
        // the method returns false whatever is stored.
        val deepLinkTarget = preferenceService.getString("yoyo_android_deeplink")

        intent.extras?.let { bundle ->
            if (!deepLinkTarget.isNullOrBlank()) {
                if (deepLinkTarget == "/myactivity" || deepLinkTarget == "/settings") {
                    return false
                } else {
                    // A retailer link without any further path segment
                    val isRetailerRootDeepLink =
                        deepLinkTarget.startsWith("/retailer/") &&
                                deepLinkTarget.substring(10).split("/").size < 2
                    // "/retailer/" is 10 characters, so substring(10) is the rest of the path:
                    // "/retailer/42" gives ["42"], size 1, so it returns false;
                    // "/retailer/42/offers" and "/retailer/42/" both split into two parts and
                    // return true.
                    return !isRetailerRootDeepLink
                }
            }

            // retailer_transition is checked first, so it wins over the voucher, competition or
            // referral keys in the same bundle.
            if (bundle.containsKey("retailer_transition")) {
                return false
            } else if (bundle.containsKey("voucher_transition")) {
                return true
            } else if (bundle.containsKey("voucher_claimed")) {
                return true
            } else if (bundle.containsKey("voucher_transition")) {
                return true
            } else if (bundle.containsKey("competition_transition")) {
                return true
            } else if (bundle.containsKey("referral_qualified")) {
                return true
            }
        }
        return false
    }

    /**
     * Returns the same PublishSubject on every call, so all observers share one stream and see
     * only items emitted after they subscribe.
     */
    override fun observeResults(): PublishSubject<PresenterBase> {
        return switcherNavigationSubject
    }

    override fun onPushDismissed(voucherId: Long) {
        openWalletWithVoucher(voucherId, true)
    }

    /**
     * A feedback prompt is done: its sheet closes, whether the feedback push opened it on this screen
     * or the home banner on the bottom navigation, and the banner no longer offers the prompt.
     */
    override fun onFeedbackDismissed() {
        // Dialogs may be hosted by the activity or by the bottom navigation's child fragment
        // manager, so both lists are searched. dismissAllowingStateLoss lets this run after state
        // has been saved. If the container holds anything other than the banner fragment, the as?
        // cast yields null and nothing more happens.
        val bannerHost = bottomNavFragment.childFragmentManager
        (supportFragmentManager.fragments + bannerHost.fragments).filterIsInstance<UserFeedbackDialog>()
            .forEach { it.dismissAllowingStateLoss() }
        (bannerHost.findFragmentById(R.id.user_feedback_fragment_container) as? UserFeedbackBannerFragment)?.showProgress()
    }

    /**
     * Created at construction and shared: onCreate, onStart and the result handlers send requests
     * through it, and only onStart reads its event stream.
     */
    val navigator: Navigator = MainNavigator(this, supportFragmentManager)

    /**
     * After recreation the fragment manager has restored the fragment under its class-name tag, so
     * the lazy lookup reuses it; a new instance is built only when none is found.
     */
    private val bottomNavFragment by lazy {
        supportFragmentManager.findFragmentByTag(BottomNavigationFragment::class.java.simpleName) as? BottomNavigationFragment
            ?: BottomNavigationFragment()
    }

    private fun showBottomNavFragment() {
        if (supportFragmentManager.findFragmentByTag(bottomNavFragment.javaClass.simpleName) == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(
                android.R.id.content,
                bottomNavFragment,
                bottomNavFragment.javaClass.simpleName,
            )
            // As the primary navigation fragment, its child fragment manager takes part in back
            // handling.
            transaction.setPrimaryNavigationFragment(bottomNavFragment)
            transaction.commit()
        }
    }

    private var deepLinkActive = false
    private val subscriptions = mutableListOf<Disposable>()
    private val switcherNavigationSubject = PublishSubject.create<PresenterBase>()

    /**
     * Each Destination subtype needs a branch here; any other destination is ignored.
     */
    private fun handleNavigationEvent(event: Destination) = when (event) {
        is TabDestinationState -> {
            // Only reattaches the bottom navigation when it is missing; the tab inside the event
            // is not read here.
            showBottomNavFragment()
        }
        is TutorialSourceState -> {
            // Both tutorial branches use one tag, so a tutorial already on screen blocks another
            // of either kind.
            showAppTutorial(event.source)
        }
        is NewUserTutorialState -> {
            showOnboardingTutorial(event.source)
        }
        is BackDestination -> {
            // A back request with an empty back stack does nothing here.
            popBackStackIfNeeded()
        }
        is LandingDestination -> {
            showRetailerSwitcher()
        }
        is StampCardDetailState -> {
            showStampCard(event.stampCard)
        }
        else -> {}
    }

    private fun showAppTutorial(source: EntryPoint) {
        if (supportFragmentManager.findFragmentByTag(AppTutorialFragment::class.java.simpleName) == null) {
            val transaction = supportFragmentManager.beginTransaction()

            // When the new tutorial is enabled, both tutorial entry points build the same
            // newInstanceForDefault fragment; only the legacy factory call differs from
            // showOnboardingTutorial.
            transaction.replace(
                android.R.id.content,
                (
                        if (appConfigService.isNewTutorialEnabled()) {
                            AppTutorialFragment.factory.newInstanceForDefault(source)
                        } else {
                            AppTutorialFragment.factory.newInstanceForSource(source)
                        }
                        ),
                AppTutorialFragment::class.java.simpleName,
            )
            // replace swaps out the bottom navigation, and this back stack entry brings it back
            // when BackDestination pops the stack.
            transaction.addToBackStack(AppTutorialFragment::class.java.simpleName)
            transaction.commit()
        }
    }

    private fun showRetailerSwitcher() {
        // There is no tag check, so each LandingDestination opens another sheet even if one is
        // already showing.
        RetailerSwitcherBottomSheet().show(supportFragmentManager, "RetailerSwitcherBottomSheet")
    }

    private fun popBackStackIfNeeded() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        }
    }

    /**
     * onStart requests this flow through NewUserTutorialState when the sign-up flag is set; it
     * follows the same steps as showAppTutorial.
     */
    private fun showOnboardingTutorial(entryPoint: EntryPoint) {
        if (supportFragmentManager.findFragmentByTag(AppTutorialFragment::class.java.simpleName) == null) {
            val transaction = supportFragmentManager.beginTransaction()

            transaction.replace(
                android.R.id.content,
                (
                        if (appConfigService.isNewTutorialEnabled()) {
                            AppTutorialFragment.factory.newInstanceForDefault(entryPoint)
                        } else {
                            AppTutorialFragment.factory.newInstance(entryPoint)
                        }
                        ),
                AppTutorialFragment::class.java.simpleName,
            )
            transaction.addToBackStack(AppTutorialFragment::class.java.simpleName)
            transaction.commit()
        }
    }

    private fun showStampCard(stampCard: StampCard) {
        val tag = StampCardNcaDetailFragment::class.java.simpleName
        // An existing detail fragment is left in place, so a request for a different card while
        // one is shown changes nothing.
        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            StampCardNcaDetailFragment().apply {
                arguments = Bundle().apply {
                    // Passing the card as a Parcelable argument keeps it available when the
                    // fragment is recreated.
                    putParcelable("extra_stamp_card", stampCard)
                }
            }.also {
                val transaction = supportFragmentManager.beginTransaction()

                transaction.replace(
                    android.R.id.content,
                    it,
                    tag,
                )

                transaction.addToBackStack(tag)
                transaction.commit()
            }
        }
    }

    /**
     * Public, so code outside this activity can change what isVerified reports.
     */
    fun setDeepLinkActive(active: Boolean) {
        deepLinkActive = active
    }
}

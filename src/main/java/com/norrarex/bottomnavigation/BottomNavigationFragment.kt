/*
 * Hosts a five-tab bottom bar and swaps one child fragment at a time into the retailer_content
 * container for the tab in use. A tap in onTabSelected only records analytics and posts a
 * BottomNav value to the injected Navigator. The switch itself happens when that value comes back
 * through observeTabSelection, which onStart subscribes to on the main thread. There, navigate
 * sets the highlighted item and replaces the content. The injected presenter drives the rest
 * through the view interfaces: badges, snackbars, loading state, push dialogs and the card-link
 * banner. Stream subscriptions and the push-view registration exist only between onStart and
 * onStop, and onDestroy disposes the presenter.
 */
package com.norrarex.bottomnavigation


import com.norrarex.norrarex.R
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationAdapter
import com.aurelhubert.ahbottomnavigation.notification.AHNotification
import com.google.android.material.snackbar.Snackbar
import com.norrarex.activityfeed.ui.feed.MyActivityFragment
import com.norrarex.lib.app.messages.NotificationPayload
import com.norrarex.lib.io.model.yoyo.CompetitionEntry
import com.norrarex.lib.io.model.yoyo.MenuType
import com.norrarex.lib.io.model.yoyo.PaymentCard
import com.norrarex.lib.io.model.yoyo.RetailerSpace
import com.norrarex.lib.io.model.yoyo.VoucherPushDetails
import com.norrarex.lib.io.model.yoyo.body.BodyGooglePay
import com.norrarex.wallet.WalletFragment
import com.norrarex.wallet.WalletNavigator
import com.norrarex.norrarex.app.receivers.MessageReceiver
import com.norrarex.norrarex.app.receivers.PushView
import com.norrarex.norrarex.cardexpiry.CardExpiryDialogFragment
import com.norrarex.norrarex.components.ListItem
import com.norrarex.norrarex.injection.ModalDialogFragment
import com.norrarex.norrarex.feedback3.UserFeedbackBannerFragment
import com.norrarex.norrarex.helpers.PassCodeManager
import com.norrarex.norrarex.homeFeedFragment.HomeFeedFragment
import com.norrarex.norrarex.activitymodules.Navigator
import com.norrarex.norrarex.activitymodules.ResultProvider
import com.norrarex.norrarex.nav.BlankBottomNav
import com.norrarex.norrarex.nav.BottomNav
import com.norrarex.norrarex.nav.EmptyBottomNav
import com.norrarex.norrarex.nav.HomeBottomNav
import com.norrarex.norrarex.nav.PlacesBottomNav
import com.norrarex.norrarex.nav.UpdateRetailer
import com.norrarex.norrarex.nav.VoidBottomNav
import com.norrarex.norrarex.nav.WalletBottomNav
import com.norrarex.norrarex.places.PlacesFragment
import com.norrarex.norrarex.retailer2.RetailerContentFragment
import com.norrarex.norrarex.retailer2.RetailerLoadingFragment
import com.norrarex.norrarex.presenters.DefaultSwitch
import com.norrarex.norrarex.retailerplaceholder.RetailerPlaceholderFragment
import com.norrarex.norrarex.services.AppConfigService2
import com.norrarex.norrarex.services.SessionStore
import com.norrarex.norrarex.crashreporting.CrashReporter
import com.norrarex.norrarex.connectivity.support.SupportService
import com.norrarex.norrarex.settings2.SettingsFragment
import com.norrarex.norrarex.storeFinder.ui.fragments.FindStoreFragment
import com.norrarex.norrarex.ui.activities.BottomNavPresenterContract
import com.norrarex.norrarex.ui.activities.RetailerSpaceView
import kotlinx.android.synthetic.main.fragment_bottom_navigation.*
import com.norrarex.norrarex.ui.activities.YoyoCompetitionActivity
import com.norrarex.norrarex.ui.fragments.DiscoverFragment
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment
import com.norrarex.norrarex.ui.fragments.push.PushType
import com.norrarex.norrarex.ui.fragments.voucherpush.VoucherPushDialog
import com.norrarex.norrarex.utils.MixpanelUtils
import com.norrarex.norrarex.utils.context.WindowUtils
import com.norrarex.norrarex.utils.context.getColorCompat
import com.norrarex.norrarex.utils.context.isAppInstalled
import com.norrarex.norrarex.utils.goneView
import com.norrarex.norrarex.utils.showView
import com.norrarex.norrarex.wallet.WalletDeepLinkProperties
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.AndroidSupportInjection
import dagger.android.support.HasSupportFragmentInjector
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import me.leolin.shortcutbadger.ShortcutBadger
import java.util.Date
import javax.inject.Inject

class BottomNavigationFragment : PublishLifecycleFragment(), AHBottomNavigation.OnTabSelectedListener,
    WalletNavigator, PushView, RetailerSpaceView, HasSupportFragmentInjector {

    /**
     * Returned by supportFragmentInjector, so child fragments can be injected through this
     * fragment.
     */
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var presenter: BottomNavPresenterContract

    @Inject
    lateinit var dataRepository: SupportService

    @Inject
    lateinit var sessionRepository: SessionStore

    @Inject
    lateinit var analytics: BottomNavAnalytics

    @Inject
    lateinit var messageReceiver: MessageReceiver

    /**
     * Tab requests flow through this one object: onTabSelected, showRetailerSpace and the result
     * observer push BottomNav values in, and onStart subscribes to the stream that feeds navigate.
     */
    @Inject
    lateinit var bottomNavigation: Navigator

    @Inject
    lateinit var appConfigService: AppConfigService2

    /**
     * A different Navigator type from bottomNavigation; in this fragment it is used only to open
     * the payment card screen.
     */
    @Inject
    lateinit var appNavigation: com.norrarex.norrarex.app.navigation.Navigator

    @Inject
    lateinit var crashlyticsService: CrashReporter

    private var snackbar: Snackbar? = null

    /**
     * Filled in onStart and emptied in onStop, so each start/stop cycle owns its own set of
     * disposables.
     */
    private val subscriptions: MutableList<Disposable> = ArrayList()

    /**
     * Kept only so newInstance can be called on it; each voucher push gets a fresh dialog from
     * that call.
     */
    private val pushDialogFactory = VoucherPushDialog()

    /**
     * Only queueVoucherPush adds to this list and only showNextVoucherPush removes from it, one
     * entry each time, so the list is empty again after every queued push.
     */
    private val pendingVoucherPushes: ArrayList<PushNotificationPayload> = ArrayList()

    /**
     * A single banner instance, placed in its container in onViewCreated and given star ratings by
     * showPushNotification.
     */
    private val userFeedbackFragment = UserFeedbackBannerFragment()

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return fragmentInjector
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the fields are set before the presenter is used
        // below and before any restored child fragment asks this fragment for its injector.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Runs once per fragment creation, not on each view recreation.
        presenter.trackPaymentAppsInstalled()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bottom_navigation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bar's tab items are built before the presenter loads anything, so badge and content
        // updates have the items they target.
        setupBottomNavigation()
        presenter.loadRetailerSpaces()
        presenter.loadActivityBadge()
        presenter.loadWalletBadge()
        // Using replace keeps a single banner in its container when the view is created again.
        childFragmentManager.beginTransaction()
            .replace(R.id.user_feedback_fragment_container, userFeedbackFragment)
            .commit()
        presenter.checkVoucherRedemptionPrompt()
        presenter.refreshSupportSetup()
        presenter.checkSupportTicketUpdates()
    }

    override fun onStart() {
        super.onStart()
        // Paired with the null registration in onStop, so push callbacks reach this fragment only
        // while it is started.
        messageReceiver.registerPushView(this)
        // The host activity must implement ResultProvider, or this cast throws when the fragment
        // starts.
        val subscription = (activity as ResultProvider).observeResults().subscribe { result ->
            if (result == DefaultSwitch.INSTANCE) {
                // Only the DefaultSwitch result reacts. It sends the user to tab 1 through the
                // same navigator stream that a tap uses.
                bottomNavigation.navigateToTab(PlacesBottomNav())
            }
        }
        subscriptions.add(subscription)
        presenter.observeConnectivity()
        // Selection work happens on io, but navigate touches views and commits fragments, so
        // results are moved back to the main thread.
        val disposable = bottomNavigation.observeTabSelection()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::navigate, this::streamError)
        subscriptions.add(disposable)
        presenter.syncAppData()
    }

    override fun onStop() {
        super.onStop()
        messageReceiver.registerPushView(null)
        // The first pass collects the subscriptions that are still live, and the second pass
        // disposes each one.
        val subscriptionsToDispose: MutableList<Disposable> = ArrayList()
        for (subscription in subscriptions) {
            if (!subscription.isDisposed) {
                subscriptionsToDispose.add(subscription)
            }
        }
        for (subscription in subscriptionsToDispose) {
            subscription.dispose()
        }
        // Clearing the list stops the next onStart from seeing disposables that are already
        // finished.
        subscriptions.clear()
    }

    override fun onDestroy() {
        // The presenter is released before the base class tears the fragment down.
        this.presenter.dispose()
        super.onDestroy()
    }

    override fun showError(error: Throwable) {
        RetailerSpaceView.ViewErrorHandler.handleError(this, error)
    }

    private fun setupBottomNavigation() {
        // The adapter fills the bar from the menu resource. The tweaks below then adjust the items
        // it created.
        AHBottomNavigationAdapter(activity, R.menu.bottom_navigation_alligator)
            .setupWithBottomNavigation(requireView().findViewById(R.id.alligator_navbar))
        requireView().findViewById<AHBottomNavigation>(R.id.alligator_navbar).apply {
            isBehaviorTranslationEnabled = false
            setOnTabSelectedListener(this@BottomNavigationFragment)
            accentColor = requireSafeContext().getColorCompat(R.color.bottom_navigation_active)
            inactiveColor = requireSafeContext().getColorCompat(R.color.bottom_navigation_inactive)
            setForceTint(true)
            titleState = AHBottomNavigation.TitleState.ALWAYS_SHOW
            // The checks run in order and the first match wins. For example, if neither find-store
            // flag is set but discover is, item 1 is titled discover. In stores mode with no
            // outlets or bars flag, it falls back to the find-store title.
            if (appConfigService.isFindStoreTab() || appConfigService.isStoreLocatorTab()) {
                getItem(1).setTitle(R.string.alligator_bottom_nav_find_store)
            } else if (appConfigService.isDiscoverTab()) {
                getItem(1).setTitle(R.string.alligator_bottom_nav_discover)
            } else if (appConfigService.isStoresMode()) {
                if (appConfigService.isOutletsTab()) {
                    getItem(1).setTitle(R.string.alligator_bottom_nav_outlets)
                } else if (appConfigService.isBarsTab()) {
                    getItem(1).setTitle(R.string.alligator_bottom_nav_bars)
                } else {
                    getItem(1).setTitle(R.string.alligator_bottom_nav_find_store)
                }
            } else {
                getItem(1).setTitle(R.string.alligator_bottom_nav_places)
            }
        }
        // Only the icon of item 2 changes. Its title stays as the menu resource sets it.
        if (appConfigService.isWalletEnabled()) {
            requireView().findViewById<AHBottomNavigation>(R.id.alligator_navbar).apply {
                getItem(2).setDrawable(R.drawable.ic_wallet)
            }
        }
    }

    /**
     * Maps bar positions 0 to 4 onto BottomNav values. A position outside that range records
     * nothing and requests nothing.
     */
    override fun onTabSelected(position: Int, wasSelected: Boolean): Boolean {
        when (position) {
            0 -> {
                presenter.trackTabSelected("Home")
                analytics.trackFirstTab()
                // Tab 0 requests BlankBottomNav.INSTANCE, not a HomeBottomNav value.
                bottomNavigation.navigateToTab(BlankBottomNav.INSTANCE)
            }
            1 -> {
                // For example, with stores mode off the tab name recorded is "Places". With it on,
                // the name is "Stores".
                presenter.trackTabSelected(if (!appConfigService.isStoresMode()) "Places" else "Stores")
                analytics.trackConditionalTab()
                bottomNavigation.navigateToTab(PlacesBottomNav())
            }
            2 -> {
                bottomNavigation.navigateToTab(WalletBottomNav(null))
                // The wallet tab records only the analytics event and sends no tab name to the
                // presenter.
                analytics.trackFifthTab()
            }
            3 -> {
                presenter.trackTabSelected("Activity")
                analytics.trackThirdTab()
                bottomNavigation.navigateToTab(EmptyBottomNav.INSTANCE)
            }
            4 -> {
                analytics.trackFourthTab()
                presenter.trackTabSelected("Settings")
                bottomNavigation.navigateToTab(VoidBottomNav.INSTANCE)
            }
            else -> {}
        }
        // Runs after every tap, including a re-tap of the current tab. Returning true always
        // accepts the selection.
        presenter.checkVoucherRedemptionPrompt()
        return true
    }

    override fun showMessage(errorMessage: String) {
        // Anchored on the bar, so the snackbar appears above the tabs.
        Snackbar.make(requireView().findViewById(R.id.alligator_navbar), errorMessage, Snackbar.LENGTH_LONG).show()
    }

    override fun setActivityBadge(itemCount: Int) {
        val notification = AHNotification.Builder()
                .setText(itemCount.toString())
                .setBackgroundColor(requireSafeContext().getColorCompat(R.color.alligator_secondary))
                .build()
        // Tab 3 carries the item count. clearActivityBadge replaces it with empty text on the same tab.
        requireView().findViewById<AHBottomNavigation>(R.id.alligator_navbar).setNotification(notification, 3)
    }

    override fun clearActivityBadge() {
        // Empty text with the same background color as setActivityBadge, on tab 3.
        val notification = AHNotification.Builder()
            .setText("")
            .setBackgroundColor(requireSafeContext().getColorCompat(R.color.alligator_secondary))
            .build()
        requireView().findViewById<AHBottomNavigation>(R.id.alligator_navbar).setNotification(notification, 3)
    }

    override fun showNoConnectionMessage(showNoInternetAvailableMessage: String) {
        // The indefinite snackbar is kept so hideNoConnectionMessage can dismiss it. Only the latest
        // one is held, so an earlier one left showing can no longer be dismissed from here.
        snackbar = Snackbar.make(requireView().findViewById(R.id.alligator_navbar), showNoInternetAvailableMessage, Snackbar.LENGTH_INDEFINITE)
        snackbar?.show()
    }

    override fun hideNoConnectionMessage() {
        // Does nothing if no connection snackbar has been shown yet.
        snackbar?.dismiss()
    }

    override fun showRetailerSpace(retailerSpace: RetailerSpace?) {
        // The retailer is wrapped in UpdateRetailer and goes through the navigator, not straight
        // to the content container.
        bottomNavigation.navigateToTab(UpdateRetailer(retailerSpace))
    }

    fun showRetailerListFragment2() {
        // Only hides the card-linked banner through showOffline. The child fragments are left
        // unchanged.
        showOffline()
    }

    override fun onDismiss() {
        // Closing the dialog asks the presenter to refresh the card-link banner state.
        presenter.updateCardLinkBanner(true)
    }

    override fun showMessage2(voucherName: String) {
        // Uses the parent's fragment manager. When it is null, no dialog is shown and the message
        // is dropped.
        val manager = fragmentManager
        if (manager != null) {
            ModalDialogFragment()
                .withTitle(resources.getString(R.string.voucher_share_accept))
                .withDescription(R.string.voucher_share_accept_description, voucherName)
                .withImage(R.drawable.ic_share_voucher_accepted)
                .withButtonText(R.string.voucher_share_accept_button)
                .withPrimaryListener { }
                .withSecondaryListener { }
                .show(manager, PushType.VOUCHER_SHARED.name)
        }
    }

    override fun showCompetitionEntries(competitionEntries: ArrayList<CompetitionEntry>) {
        // The extras carry the entries and mark the source as "Push" for the competition screen.
        val intent = Intent(context, YoyoCompetitionActivity::class.java)
            .putParcelableArrayListExtra("competition_entry_extra", competitionEntries)
            .putExtra("competition_entry_source", "Push")
        startActivity(intent)
    }

    fun submitGooglePay(googlePayBody: BodyGooglePay) {
        // Public entry point that forwards the Google Pay body to the presenter unchanged.
        presenter.submitGooglePay(googlePayBody)
    }

    override fun hideLoading() {
        // progressBar2 comes from the synthetic view binding of fragment_bottom_navigation, so it
        // needs the view to exist.
        progressBar2.hideLoading()
    }

    override fun showLoading() {
        progressBar2.showLoading()
    }

    override fun showPaymentCard(payment: PaymentCard?) {
        // The passcode flag is read fresh on each call from a new PassCodeManager. The two false
        // flags are fixed here.
        appNavigation.navigateToPaymentCard(payment, false, PassCodeManager(requireSafeContext()).hasPassCode(), false)
    }

    override fun showPushTarget(yoyoMessage: NotificationPayload) {
        val manager = fragmentManager
        if (manager != null) {
            // A null message becomes an empty description instead of failing.
            ModalDialogFragment()
                .withTitle(resources.getString(R.string.referral_claimed_title))
                .withDescription(rewards = yoyoMessage.message ?: "")
                .withImage(R.drawable.ic_referral_claimed_reward)
                .withButtonText(R.string.referral_claimed_button)
                .withPrimaryListener { }
                .withSecondaryListener { }
                .show(manager, PushType.REFERRAL_UNLOCKED.name)
        }
    }

    override fun setWalletBadge(rewardsCount: Int, maxRewardsCount: Int) {
        // More than nine rewards shows "9+". For example, 12 becomes "9+" and 9 stays "9".
        val count = if ((rewardsCount > 9)) "9+" else rewardsCount.toString()
        val notification = AHNotification.Builder()
                .setText(count)
                .setBackgroundColor(requireSafeContext().getColorCompat(R.color.alligator_secondary))
                .build()
        // Tab 2 carries the rewards badge, and clearWalletBadge replaces it with empty text on the same
        // tab.
        requireView().findViewById<AHBottomNavigation>(R.id.alligator_navbar).setNotification(notification, 2)
        // The launcher icon badge uses maxRewardsCount, not the capped tab text, so it can show a
        // larger number than the tab.
        ShortcutBadger.applyCount(requireSafeContext(), maxRewardsCount)
    }

    override fun clearWalletBadge(rewardsCount: Int) {
        // Unlike setWalletBadge, no background color is set on the empty notification.
        val notification = AHNotification.Builder()
                .setText("")
                .build()
        requireView().findViewById<AHBottomNavigation>(R.id.alligator_navbar).setNotification(notification, 2)
        // The tab badge is cleared either way. For example, rewardsCount 3 keeps 3 on the launcher
        // icon, while 0 removes the launcher badge.
        if (rewardsCount > 0) {
            ShortcutBadger.applyCount(requireSafeContext(), rewardsCount)
        } else {
            ShortcutBadger.removeCount(requireSafeContext())
        }
    }

    override fun showVoucherPush(pushDetails: VoucherPushDetails, pushFrom: String) {
        // App data is synced for every voucher push source, before the source is checked.
        presenter.syncAppData()
        // Matching is case-insensitive. Only STAMP_CARD and CAMPAIGN pushes are queued, and any
        // other source is ignored after syncAppData.
        if (pushFrom.equals("STAMP_CARD", true)) {
            queueVoucherPush(pushDetails.voucherId, pushDetails.voucherName, pushDetails.retailerName, pushFrom)
        } else if (pushFrom.equals("CAMPAIGN", true)) {
            queueVoucherPush(pushDetails.voucherId, pushDetails.voucherName, pushDetails.retailerName, pushFrom)
        }
    }

    private fun queueVoucherPush(id: Int?, title: String?, message: String?, pushFrom: String) {
        // The entry is added and shown in the same call, so it is always the only item in the list
        // when showNextVoucherPush runs.
        this.pendingVoucherPushes.add(PushNotificationPayload(id, title, message, pushFrom))
        this.showNextVoucherPush()
    }

    // Shows the first queued voucher push and drops it from the queue
    private fun showNextVoucherPush() {
        // Relies on the list being non-empty. queueVoucherPush guarantees this by adding just
        // before the call.
        val p1 = pendingVoucherPushes[0]
        val fragmentManager: FragmentManager? = getFragmentManager()
        // Without a fragment manager, the push is still removed below, so it is lost and not
        // retried.
        if (fragmentManager != null) {
            this.pushDialogFactory.newInstance(p1.notificationId, p1.title, p1.message, p1.pushFrom).show(
                fragmentManager,
                "VoucherPushDialogFragment"
            )
        }
        // Removes the first entry equal to the head element, which is the head itself.
        this.pendingVoucherPushes.remove(this.pendingVoucherPushes[0])
    }

    override fun showPushNotification(count: Int, pushType: String?) {
        // A null pushType gives null here and matches nothing. Any casing of "STARS" matches.
        if (pushType?.toUpperCase() == "STARS") {
            userFeedbackFragment.onRatingSelected(count)
        }
    }

    private fun streamError(throwable: Throwable) {
        // A null localized message is logged as an empty string.
        Log.e("streamError", throwable.localizedMessage ?: "")
        // An error ends the tab-selection subscription, so navigation events stop until the next
        // onStart subscribes again.
        crashlyticsService.recordError(throwable)
    }

    private fun navigate(bottomNav: BottomNav) {
        // Each branch highlights its bar item, swaps the content, and triggers the presenter
        // checks for that tab. Any other BottomNav value does nothing here.
        when (bottomNav) {
            is HomeBottomNav -> {
                // The false argument stops the bar from calling onTabSelected again, which would
                // request the same navigation in a loop.
                requireView().findViewById<AHBottomNavigation>(R.id.alligator_navbar).setCurrentItem(0, false)
                showRetailerContent(bottomNav.retailer)
                presenter.updateCardLinkBanner(true)
                // The expiry check is passed the current time at the moment of navigation.
                presenter.checkExpiredCards(Date())
            }
            is PlacesBottomNav -> {
                requireView().findViewById<AHBottomNavigation>(R.id.alligator_navbar).setCurrentItem(1, false)
                showDefaultContent(bottomNav)
                // Tabs 1, 3 and 4 hide the card-linked banner. Tabs 0 and 2 ask the presenter to
                // update it.
                showOffline()
            }
            is WalletBottomNav -> {
                requireView().findViewById<AHBottomNavigation>(R.id.alligator_navbar).setCurrentItem(2, false)
                // Recorded on every arrival at the wallet tab, whether from a tap or from a deep
                // link.
                MixpanelUtils.trackNamedEvent("Pay Now")
                showWalletFragment(bottomNav.deepLink)
                presenter.updateCardLinkBanner(true)
                presenter.checkExpiredCardsInNewUpdateFlow(Date())
            }
            // Matched by equality with the singleton, not by type, and the same goes for
            // VoidBottomNav below.
            EmptyBottomNav.INSTANCE -> {
                requireView().findViewById<AHBottomNavigation>(R.id.alligator_navbar).setCurrentItem(3, false)
                showActivityFeed()
                showOffline()
            }
            VoidBottomNav.INSTANCE -> {
                requireView().findViewById<AHBottomNavigation>(R.id.alligator_navbar).setCurrentItem(4, false)
                // The tab 4 content is SettingsFragment, despite the helper's name.
                showRewardsFragment()
                showOffline()
                presenter.checkExpiredCardsInOldUpdateFlow(Date())
            }
            else -> {}
        }
    }

    private fun updateStatusBarStyle(addPadding: Boolean) {
        activity?.apply {
            window?.apply {
                // Fullscreen is used only outside stores mode and without padding. For example,
                // stores mode off with addPadding true leaves the window not fullscreen.
                WindowUtils.setFullscreen(this, !appConfigService.isStoresMode() && !addPadding)
            }
        }
    }

    private fun resetStatusBar() {
        activity?.apply {
            window?.apply {
                // Called before non-retailer content, so fullscreen set for a retailer screen does
                // not carry over.
                WindowUtils.dismissFullscreen(this)
            }
        }
    }

    private fun showWalletFragment(deepLink: WalletDeepLinkProperties?) {
        resetStatusBar()
        val fragment = WalletFragment()
        fragment.arguments = Bundle().apply {
            // A null deepLink gives false for both flags and adds no move_to_voucher key.
            putBoolean("voucher_transition", deepLink?.isVoucherTransitionGCM ?: false)
            putBoolean("shift_to_vouchers", deepLink?.isDeepLinkVoucher ?: false)
            deepLink?.voucherId?.let {
                // The voucher id is stored as a Long under move_to_voucher only when it is
                // present.
                putLong("move_to_voucher", it.toLong())
            }
        }

        childFragmentManager.beginTransaction().apply {
            // Every content helper replaces the same container, tagged with the class's simple
            // name, so only one tab's fragment is there at a time.
            replace(R.id.retailer_content, fragment, fragment.javaClass.simpleName)
            commit()
        }
    }

    private fun showRetailerFragment() {
        childFragmentManager.beginTransaction().apply {
            replace(R.id.retailer_content, RetailerPlaceholderFragment(), RetailerPlaceholderFragment::class.java.simpleName)
            commit()
        }
    }

    private fun showDefaultContent(bottomNav: PlacesBottomNav) {
        resetStatusBar()
        // Outside stores mode, a menuType wins first, then the discover feed, then the store
        // finder if the wallet is also enabled, and the retailer list last. For example, with no
        // menuType, discover off, and store finder on but wallet off, PlacesFragment is shown. In
        // stores mode the store finder is always shown.
        if (!appConfigService.isStoresMode()) {
            if (bottomNav.menuType != null) {
                showStoreFinder(bottomNav.menuType)
            } else {
                if (appConfigService.isDiscoverFeedEnabled()) {
                    showFallbackFragment()
                } else if (appConfigService.isStoreFinderEnabled() && appConfigService.isWalletEnabled()) {
                    showStoreFinder(null)
                } else {
                    showRetailerListFragment()
                }
            }
        } else {
            showStoreFinder(null)
        }
    }

    private fun showRetailerListFragment() {
        val fragment = PlacesFragment()
        childFragmentManager.beginTransaction().apply {
            replace(R.id.retailer_content, fragment, fragment.javaClass.simpleName)
            commit()
        }
    }

    private fun showFallbackFragment() {
        val fragment = DiscoverFragment()
        childFragmentManager.beginTransaction().apply {
            replace(R.id.retailer_content, fragment, fragment.javaClass.simpleName)
            commit()
        }
    }

    private fun showStoreFinder(menuType: MenuType?) {
        // A null menuType is passed through to FindStoreFragment.newInstance as is.
        val fragment = FindStoreFragment.newInstance(menuType)
        childFragmentManager.beginTransaction().apply {
            replace(R.id.retailer_content, fragment, fragment.javaClass.simpleName)
            commit()
        }
    }

    private fun showActivityFeed() {
        resetStatusBar()
        childFragmentManager.beginTransaction().apply {
            replace(R.id.retailer_content, MyActivityFragment(), MyActivityFragment::class.java.simpleName)
            commit()
        }
    }

    private fun showRewardsFragment() {
        resetStatusBar()
        childFragmentManager.beginTransaction().apply {
            replace(R.id.retailer_content, SettingsFragment(), SettingsFragment::class.java.simpleName)
            commit()
        }
    }

    private fun showRetailerContent(space: RetailerSpace?) {
        // Home feed takes priority, then retailer content when the wallet is off, then the
        // fallback. For example, with home feed enabled and a null space, RetailerLoadingFragment
        // is shown and the status bar is not changed.
        when {
            appConfigService.isHomeFeedEnabled() -> {
                space?.let {
                    showHomeFeedForRetailer(it)
                } ?: run { showDefaultRetailerFragment() }
            }
            // In this branch fullscreen depends only on stores mode, whether or not a space is
            // present.
            appConfigService.isRetailerContentEnabled() && !appConfigService.isWalletEnabled() -> {
                updateStatusBarStyle(false)
                space?.let {
                    showRetailerDetail(it)
                } ?: run { showDefaultRetailerFragment() }
            }
            else -> {
                // In the fallback branch a present space adds padding, so it is never fullscreen.
                // A null space shows the placeholder and may go fullscreen.
                if (space == null) {
                    updateStatusBarStyle(false)
                    showRetailerFragment()
                } else {
                    updateStatusBarStyle(true)
                    showRetailerDetail(space)
                }
            }
        }
    }

    private fun showDefaultRetailerFragment() {
        childFragmentManager.beginTransaction().apply {
            // RetailerLoadingFragment fills the slot when a feature needs a retailer but none was
            // given.
            replace(R.id.retailer_content, RetailerLoadingFragment(), RetailerLoadingFragment::class.java.simpleName)
            commit()
        }
    }

    private fun showRetailerDetail(space: RetailerSpace) {
        val fragment = RetailerContentFragment()
        // The retailer is passed under "retailer_extra", the same key that showHomeFeedForRetailer
        // uses.
        fragment.arguments = Bundle().apply {
            putParcelable("retailer_extra", space)
        }
        childFragmentManager.beginTransaction().apply {
            replace(R.id.retailer_content, fragment, fragment.javaClass.simpleName)
            commit()
        }
    }

    private fun showHomeFeedForRetailer(space: RetailerSpace) {
        val fragment = HomeFeedFragment()
        fragment.arguments = Bundle().apply {
            putParcelable("retailer_extra", space)
        }
        childFragmentManager.beginTransaction().apply {
            replace(R.id.retailer_content, fragment, fragment.javaClass.simpleName)
            commit()
        }
    }

    override fun setSettingsBadge() {
        val notification = AHNotification.Builder()
            .setText(" ")
            .setBackgroundColor(requireSafeContext().getColorCompat(R.color.alligator_secondary))
            .build()
        // A single space gives a non-empty badge with no number on tab 4. clearSettingsBadge replaces it
        // with empty text.
        requireView().findViewById<AHBottomNavigation>(R.id.alligator_navbar).setNotification(notification, 4)
    }

    override fun clearSettingsBadge() {
        // Clears the tab 4 badge with empty text and no background color.
        val notification = AHNotification.Builder()
            .setText("")
            .build()
        requireView().findViewById<AHBottomNavigation>(R.id.alligator_navbar).setNotification(notification, 4)
    }

    override fun showOffline() {
        // Hides the card-linked banner. It is called from several tab switches and from
        // showRetailerListFragment2.
        requireView().findViewById<ListItem>(R.id.bottom_nav_card_linked_banner).goneView()
    }

    override fun onRetry() {
        // Shows the banner again and sets its click action each time this is called.
        requireView().findViewById<ListItem>(R.id.bottom_nav_card_linked_banner).apply {
            showView()
            if (appConfigService.isAccentBannerEnabled()) {
                setBackgroundDrawable(R.color.alligator_accent_3)
            }
            setOnClickListener {
                // Passes whether that app package is installed. When there is no context, it
                // passes false.
                presenter.openCardLinkFlow(context?.isAppInstalled("com.google.android.apps.walletnfcrel") ?: false)
            }
        }
    }

    override fun onClose() {
        val manager = fragmentManager
        if (manager != null) {
            // Shown on the parent's fragment manager. It is skipped when that manager is null.
            CardExpiryDialogFragment().show(manager, "CARD_EXPIRY_MODAL_FRAGMENT")
        }
    }

    override fun onDestroyView() {
        // Subscriptions are already disposed in onStop, so nothing more is released here.
        super.onDestroyView()
    }
}

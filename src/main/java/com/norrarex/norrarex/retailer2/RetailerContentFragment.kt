/*
 * Shows one retailer's space: a header with background image, logo and animated point, voucher and
 * stamp counts, over a bottom sheet that holds a RecyclerView of content items. onViewCreated must
 * run first, because it reads the retailer from the arguments and sets up the list, the sheet and
 * the theme. From onStart, intents flow one way into presenter.intentObserver: the initial
 * favourite intent, the adapter's events mapped by AdapterEventMapper, and the subjects.
 * presenter.viewState comes back through render(), which updates the header counters and submits
 * items built by presenter.buildViewItems, while presenter.eventStream goes to the renderer.
 * Subscriptions and animators are created in onStart and released in onStop, and bottom sheet
 * callbacks switch between switcher and toolbar scenes and fullscreen mode.
 */
package com.norrarex.norrarex.retailer2

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Scene
import androidx.transition.TransitionManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norrarex.lib.io.model.yoyo.ChallengeGroup
import com.norrarex.lib.io.model.yoyo.ModuleOrderType
import com.norrarex.lib.io.model.yoyo.Outlet
import com.norrarex.lib.io.model.yoyo.PointReward
import com.norrarex.lib.io.model.yoyo.RetailerSpace
import com.norrarex.lib.io.model.yoyo.Season
import com.norrarex.norrarex.R
import com.norrarex.norrarex.app.navigation.Navigator as AppNavigator
import com.norrarex.norrarex.app.navigation.OrderEntryPoint
import com.norrarex.norrarex.components.button.LiveOrdersButton
import com.norrarex.norrarex.components.logo.RetailerLogo
import com.norrarex.norrarex.homeFeedFragment.AnchorSheetBehaviorYoyo
import com.norrarex.norrarex.retailer2.FragmentViewEventRouter as RetailerContentRenderer
import com.norrarex.norrarex.activitymodules.LandingDestination
import com.norrarex.norrarex.activitymodules.Navigator as MainNavigator
import com.norrarex.norrarex.activitymodules.ResultProvider as RetailerSwitcher
import com.norrarex.norrarex.mvp.LoadingView
import com.norrarex.norrarex.nav.UpdateRetailer
import com.norrarex.norrarex.orders.OrdersContract.Presenter as LiveOrdersPresenter
import com.norrarex.norrarex.orders.OrdersContract.View2 as LiveOrdersView
import com.norrarex.norrarex.actions.InitialIntent
import com.norrarex.norrarex.actions.OrderAheadIntent
import com.norrarex.norrarex.actions.PullToRefreshIntent
import com.norrarex.norrarex.actions.RetailerStateBase as RetailerIntent
import com.norrarex.norrarex.presenters.RetailerSpaceSwitch
import com.norrarex.norrarex.services.AppConfigService
import com.norrarex.norrarex.services.ExperimentService
import com.norrarex.norrarex.services.KeyValueStore
import com.norrarex.norrarex.ui.activities.ModalActivity
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment
import com.norrarex.norrarex.utils.AnalyticsStrings2
import com.norrarex.norrarex.utils.createPicassoRequest
import com.norrarex.norrarex.utils.loadImageWithPlaceholder
import com.norrarex.norrarex.utils.context.WindowUtils
import com.norrarex.norrarex.utils.context.getColorCompat
import com.norrarex.norrarex.utils.context.getStatusBarHeightDifference
import com.norrarex.norrarex.utils.context.saveLastSeenRetailer
import com.norrarex.norrarex.utils.context.saveLastSelectedRetailer
import com.norrarex.norrarex.utils.goneView
import com.norrarex.norrarex.utils.hideView
import com.norrarex.norrarex.utils.loadSecondaryLogoWithColour
import com.norrarex.norrarex.utils.setMargins
import com.norrarex.norrarex.utils.showView
import com.norrarex.norrarex.viewholder.ChallengeGroupListener
import dagger.android.support.AndroidSupportInjection
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.ArrayList
import javax.inject.Inject

/**
 * Acts as the challenge group listener for list items, as the live orders view driven by
 * liveOrdersPresenter (banner and navigation), and as the loading view backed by the
 * retailer_loading progress bar.
 */
class RetailerContentFragment : PublishLifecycleFragment(), ChallengeGroupListener, LiveOrdersView, LoadingView {

    /**
     * Built in onCreate after injection, so it exists before setupRecyclerView attaches it and
     * before the lazy retailerContentRenderer captures it.
     */
    lateinit var adapter: RetailerAdapter

    @Inject
    lateinit var analytics: RetailerScreenListener

    @Inject
    lateinit var appConfigService: AppConfigService

    @Inject
    lateinit var appNavigator: AppNavigator

    @Inject
    lateinit var bottomNavigation: MainNavigator

    @Inject
    lateinit var mainNavigator: MainNavigator

    @Inject
    lateinit var liveOrdersPresenter: LiveOrdersPresenter

    @Inject
    lateinit var preferenceService: KeyValueStore

    /**
     * Source of viewState, eventStream and intentObserver, and also answers hasRetailer and
     * buildViewItems for render.
     */
    @Inject
    lateinit var presenter: RetailerRepository

    @Inject
    lateinit var sessionService: ExperimentService

    @Inject
    lateinit var stringProvider: AnalyticsStrings2

    /**
     * Set from the arguments in onViewCreated and replaced by every rendered state that carries a
     * retailer; reading it before onViewCreated throws UninitializedPropertyAccessException.
     */
    private lateinit var retailer: RetailerSpace
    /**
     * Optional outlet from the arguments, handed to every view state in render.
     */
    private var outlet: Outlet? = null
    /**
     * Passed unchanged to the challenges screen in onChallengeGroupSelected.
     */
    private var season: Season? = null

    /**
     * Each running header animator is kept so the next render can cancel it before starting a new
     * one, and so onStop can cancel all three.
     */
    private var pointsAnimator: Animator? = null
    private var voucherAnimator: Animator? = null
    private var stampsAnimator: Animator? = null

    private val contentOrder = listOf(
        ModuleOrderType.DISCOUNTS_ANNOUNCEMENTS,
        ModuleOrderType.REFERRALS,
        ModuleOrderType.OFFERS,
        ModuleOrderType.TICKETS,
        ModuleOrderType.POINT_REWARDS,
        ModuleOrderType.STAMP_CARDS,
        ModuleOrderType.MENU,
        ModuleOrderType.VOUCHERS,
        ModuleOrderType.INSTAGRAM,
        ModuleOrderType.IN_APP_PURCHASES,
    )

    /**
     * Lets onSlide act only when the slide offset crosses the 0.9 threshold, not on every slide
     * frame.
     */
    private var toolbarShown: Boolean = false
    /**
     * Written by onSlide only at the exact extremes (1 sets false, 0 sets true) and read by
     * onStateChanged to choose which scene to enter on anchoring; starts true to match the
     * collapsed initial sheet state.
     */
    private var sheetCollapsed = true
    /**
     * Lazy, so construction waits until onStart first subscribes the event stream, when adapter
     * and the injected services are already set.
     */
    private val retailerContentRenderer: RetailerContentRenderer by lazy {
        RetailerContentRenderer(
            this,
            childFragmentManager,
            bottomNavigation,
            adapter,
            preferenceService,
            appNavigator,
            analytics,
        )
    }
    /**
     * Every disposable created in onStart lands here so onStop can dispose them all together.
     */
    private val subscriptions: MutableList<Disposable> = ArrayList()
    private val intentMapper: AdapterEventMapper = AdapterEventMapper()
    /**
     * These subjects are fields, so they outlive onStop; each onStart merges the same instances
     * into a fresh intent stream.
     */
    private val favouriteEvents = PublishSubject.create<InitialIntent>()
    private val headerEvents = PublishSubject.create<PullToRefreshIntent>()
    private val listEvents = PublishSubject.create<OrderAheadIntent>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate and before the adapter is built, because
        // RetailerAdapter needs appConfigService.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        adapter = RetailerAdapter(appConfigService)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_retailer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments the fragment pops itself off the back stack; with arguments,
        // readRetailer throws if RETAILER_BUNDLE is absent because of its !!.
        arguments?.let {
            retailer = readRetailer(it)
            outlet = readOutlet(it)
        } ?: fragmentManager?.popBackStack()

        setupRecyclerView()

        // Defaults to false when there are no arguments or no BACK_NAVIGATION_KEY entry.
        val backNavigation = readBackNavigation(arguments)

        val isShowRetailerEnabled = !appConfigService.isRetailerSwitcherDisabled()

        // The sheet is set up before the theme; applyTheme only reads views and does not depend on
        // the sheet.
        setupBottomSheet(backNavigation, isShowRetailerEnabled)

        (activity as? AppCompatActivity)?.apply {
            // The switcher appears only when the screen was not reached by back navigation and the
            // config does not disable it.
            val showSwitcher = !backNavigation && isShowRetailerEnabled
            applyTheme(this, showSwitcher, retailer)
        }
    }

    private fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.retailer_elements).apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireSafeContext())
            this@RetailerContentFragment.adapter.apply {
                // Keeps the list at the top when items are inserted at position 0, e.g. a
                // submitList that adds 3 items in front scrolls back to position 0; inserts
                // further down leave the scroll alone.
                registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                        super.onItemRangeInserted(positionStart, itemCount)
                        if (positionStart == 0) {
                            // The adapter has no layoutManager property, so this resolves to the
                            // enclosing RecyclerView's manager.
                            layoutManager?.scrollToPosition(0)
                        }
                    }
                })
            }
            adapter = this@RetailerContentFragment.adapter
        }
    }

    private fun setupBottomSheet(backNavigation: Boolean, isShowRetailerEnabled: Boolean) {
        with(requireView()) {
            AnchorSheetBehaviorYoyo.from(findViewById<FrameLayout>(R.id.fragment_retailer_sheet)).apply {
                val displayMetrics = DisplayMetrics()
                (requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                    .defaultDisplay.getMetrics(displayMetrics)

                findViewById<RecyclerView>(R.id.retailer_elements).isNestedScrollingEnabled = false

                // Anchor sits a fixed distance above the screen bottom: for a 1920 px tall display
                // and a 300 px dimen the anchor is at 1620 px. Back navigation uses one dimen and
                // the normal entry uses the minimum one.
                anchorOffset =
                    displayMetrics.heightPixels - if (backNavigation) {
                        requireContext().resources.getDimensionPixelSize(R.dimen.show_retailer_list_height_difference)
                    } else {
                        requireContext().resources.getDimensionPixelSize(R.dimen.show_retailer_list_height_difference_minimum)
                    }

                // Starting collapsed matches the initial sheetCollapsed value of true.
                state = BottomSheetBehavior.STATE_COLLAPSED

                // With the switcher disabled no callback is bound, so sheet movement triggers no
                // scene transitions, toolbar or fullscreen changes.
                if (isShowRetailerEnabled) {
                    bindSheetCallbacks(this, backNavigation)
                }
            }
        }
    }

    /**
     * Runs after onViewCreated, so retailer is already set from the arguments.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The last seen retailer is always saved, but the last selected one only when not reached
        // by back navigation.
        requireSafeContext().saveLastSeenRetailer(retailer)

        if (!readBackNavigation(arguments)) {
            requireSafeContext().saveLastSelectedRetailer(retailer)
        }
    }

    /**
     * The progress bar is looked up on each call, so these methods need a live view.
     */
    private fun loadingView() = requireView().findViewById<ContentLoadingProgressBar>(R.id.retailer_loading)

    override fun showLoading() =
        loadingView().show()

    override fun hideLoading() =
        loadingView().hide()

    override fun onStart() {
        super.onStart()

        with(subscriptions) {
            // retry() resubscribes to viewState after any upstream error, so such errors do not
            // end the render subscription.
            add(
                presenter
                    .viewState
                    .observeOn(AndroidSchedulers.mainThread())
                    .retry()
                    .subscribe(
                        { render(it) },
                        { streamError(it) }
                    )
            )

            // No retry here: an error goes to Crashlytics and event handling stops until the next
            // onStart.
            add(
                presenter.eventStream
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        retailerContentRenderer::handleViewEvent,
                        { streamError(it) }
                    )
            )

            // subscribe(Observer) returns nothing, so doOnSubscribe is where the disposable is
            // captured for onStop to dispose.
            buildContentObservable(retailer).doOnSubscribe { add(it) }.subscribe(presenter.intentObserver)

            // The host activity must implement RetailerSwitcher; the hard cast throws otherwise.
            // Only RetailerSpaceSwitch results are handled.
            add(
                (activity as RetailerSwitcher).observeResults()
                    .ofType(RetailerSpaceSwitch::class.java)
                    .subscribe {
                        // On a switch the new retailer is saved as selected, the tab is updated,
                        // and an InitialIntent marked favourite is fed back into the intent
                        // stream.
                        requireSafeContext().saveLastSelectedRetailer(it.retailer)
                        bottomNavigation.navigateToTab(UpdateRetailer(it.retailer))
                        favouriteEvents.onNext(InitialIntent(it.retailer, true))
                    }
            )
        }

        // Loads orders, then starts the live orders presenter; onStop stops it.
        refreshLiveOrders()

        analytics.onTabChanged(retailer.retailerId)
    }

    /**
     * Errors are only recorded in Crashlytics; the screen shows nothing for them.
     */
    private fun streamError(e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    override fun onStop() {
        // Cancelling triggers each animator's onAnimationCancel, which writes the target count, so
        // counts end on their final values instead of a midway number.
        pointsAnimator?.cancel()
        voucherAnimator?.cancel()
        stampsAnimator?.cancel()

        // Already disposed entries are skipped, and clearing the list afterwards lets the next
        // onStart begin with an empty list.
        subscriptions.filterNot(
            Disposable::isDisposed
        ).forEach(
            Disposable::dispose
        )
        subscriptions.clear()
        liveOrdersPresenter.onStop()

        super.onStop()
    }

    /**
     * Merges five sources into one intent stream; the first emits a single InitialIntent per
     * subscription, so every onStart resends it with the favourite flag read at that moment.
     */
    private fun buildContentObservable(retailer: RetailerSpace): Observable<RetailerIntent> {
        return Observable.merge<RetailerIntent>(
            listOf(
                buildFavouriteObservable(retailer, presenter.hasRetailer(retailer.retailerId)),
                listEvents,
                favouriteEvents,
                adapter.events().map(intentMapper::toAction),
                headerEvents
            )
        )
    }

    private fun buildFavouriteObservable(retailer: RetailerSpace, favourite: Boolean): Observable<RetailerIntent> {
        // fromCallable builds the intent when subscribed, not when this method is called.
        return Observable.fromCallable<RetailerIntent> {
            InitialIntent(retailer, favourite)
        }
    }

    /**
     * Each state sets the progress bar and list visibility, updates the header counts, attaches
     * the outlet and, when the state carries a retailer, refreshes the list.
     */
    private fun render(it: RetailerViewState) {
        if (it.retailerContentLoading) {
            requireView().findViewById<ContentLoadingProgressBar>(R.id.retailer_loading).show()
            requireView().findViewById<RecyclerView>(R.id.retailer_elements).hideView()
        } else {
            requireView().findViewById<ContentLoadingProgressBar>(R.id.retailer_loading).goneView()
            requireView().findViewById<RecyclerView>(R.id.retailer_elements).showView()
        }

        // Headers update on every state, even one without a retailer; voucher and stamp clicks
        // then get a null id and do nothing.
        updateHeaders(it)

        it.setOutlet(outlet)

        // The favourite flag is set on the state before building items, so buildViewItems receives
        // the current hasRetailer answer.
        it.retailer?.let { retailer ->
            this.retailer = retailer
            it.setFavorited(presenter.hasRetailer(retailer.retailerId))
            submitAdapterList(it, retailer)
        }
    }

    /**
     * The isShowRetailerEnabled parameter here receives the combined showSwitcher flag from
     * onViewCreated, not the raw config value.
     */
    private fun applyTheme(activity: AppCompatActivity, isShowRetailerEnabled: Boolean, retailer: RetailerSpace) {
        activity.setSupportActionBar(null)

        // primaryColor must already contain its leading '#': "#FF0000" parses, while "FF0000"
        // makes Color.parseColor throw and the grey fallback is used. A null or blank value also
        // gives grey.
        val primaryColor = try {
            if (!retailer.primaryColor.isNullOrBlank()) {
                Color.parseColor(retailer.primaryColor)
            } else {
                requireSafeContext().getColorCompat(R.color.primer_grey)
            }
        } catch (e: Exception) {
            requireSafeContext().getColorCompat(R.color.primer_grey)
        }
        val placeholderDrawable = ColorDrawable(primaryColor)

        // Logo precedence: extra logo first, then secondary logo, and the retailer name as text
        // when neither image is set.
        when {
            !retailer.extraLogoImage.isNullOrBlank() -> setupExtraLogo()
            !retailer.secondaryLogoImage.isNullOrBlank() -> setupSecondaryLogo()
            else -> setupNameLogo()
        }

        // The coordinator gets a top margin to make room for the switcher, whose click dismisses
        // to the landing destination; without the switcher, fullscreen is turned off.
        if (isShowRetailerEnabled) {
            activity.findViewById<CoordinatorLayout>(R.id.retailer_coordinator_layout).apply {
                val params = layoutParams as FrameLayout.LayoutParams
                params.topMargin = resources.getDimensionPixelOffset(R.dimen.show_retailer_bottom_sheet_retailer_switcher_margin)
                layoutParams = params
            }
            view?.findViewById<ConstraintLayout>(R.id.retailer_switcher_layout)?.showView()
            view?.findViewById<AppCompatTextView>(R.id.retailer_switcher_retailer_name)?.text = (retailer.name ?: "").toUpperCase()

            activity.findViewById<FrameLayout>(R.id.retailer_switcher_animation_layout).setOnClickListener {
                analytics.onDismiss()
                bottomNavigation.navigate(LandingDestination.instance)
            }
        } else {
            view?.findViewById<ConstraintLayout>(R.id.retailer_switcher_layout)?.goneView()
            activity.window?.let { window ->
                WindowUtils.setFullscreen(window, false)
            }
        }

        // A positive status bar difference pushes header content down by that amount: with 24 px,
        // the background image and animation layout each grow 24 px taller and all three logo
        // views gain 24 px of top margin.
        val statusBarHeightDifference = context?.getStatusBarHeightDifference() ?: 0
        if (statusBarHeightDifference > 0) {
            if (isShowRetailerEnabled) {
                adjustSwitcherMargin(statusBarHeightDifference)
            }

            activity.apply {
                val bgImageLayoutParams = findViewById<ImageView>(R.id.retailer_background_image).layoutParams
                bgImageLayoutParams.height += statusBarHeightDifference
                findViewById<ImageView>(R.id.retailer_background_image).layoutParams = bgImageLayoutParams

                val retailerLayoutParams = findViewById<FrameLayout>(R.id.retailer_switcher_animation_layout).layoutParams
                retailerLayoutParams.height += statusBarHeightDifference
                findViewById<FrameLayout>(R.id.retailer_switcher_animation_layout).layoutParams = retailerLayoutParams

                findViewById<RetailerLogo>(R.id.retailer_logo).setMargins(
                    top = (findViewById<RetailerLogo>(R.id.retailer_logo).layoutParams as ConstraintLayout.LayoutParams).topMargin + statusBarHeightDifference
                )

                findViewById<ImageView>(R.id.retailer_extra_logo).setMargins(
                    top = (findViewById<ImageView>(R.id.retailer_extra_logo).layoutParams as ConstraintLayout.LayoutParams).topMargin + statusBarHeightDifference
                )

                findViewById<AppCompatTextView>(R.id.retailer_name_logo).setMargins(
                    top = (findViewById<AppCompatTextView>(R.id.retailer_name_logo).layoutParams as ConstraintLayout.LayoutParams).topMargin + statusBarHeightDifference
                )
            }
        }

        // While the image loads the background shows the retailer's primary colour; the requested
        // height matches the dimen in pixels.
        activity.findViewById<ImageView>(R.id.retailer_background_image).loadImageWithPlaceholder(
            buildBackgroundUrl(retailer, activity.resources.getDimensionPixelSize(R.dimen.retailer_background_image_height)),
            placeholderDrawable
        )
    }

    private fun bindSheetCallbacks(behavior: AnchorSheetBehaviorYoyo<FrameLayout>, backNavigation: Boolean) {
        // Conditions are checked in order and the first match wins; no branch matches for other
        // states, such as a non-back-navigation sheet that is not anchored.
        behavior.setAnchorSheetCallback(object : AnchorSheetBehaviorYoyo.AnchorSheetCallback {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when {
                    // sheetCollapsed true means the sheet last rested fully collapsed, so
                    // anchoring from there shows the toolbar scene; anchoring from fully expanded
                    // restores the switcher.
                    !backNavigation && sheetCollapsed && behavior.isAnchored() -> transitionToToolbar()
                    !backNavigation && !sheetCollapsed && behavior.isAnchored() -> transitionToSwitcher()
                    backNavigation && behavior.isExpanded() -> activity?.window?.let { WindowUtils.setFullscreen(it, true) }
                    backNavigation && behavior.isCollapsed() -> activity?.window?.let { WindowUtils.setFullscreen(it, false) }
                }
            }

            // Offsets are compared exactly, so only the full extremes 0 and 1 flip sheetCollapsed;
            // under back navigation 0.95 shows the toolbar and 0.9 hides it.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                if (!backNavigation) {
                    if (slideOffset == 1F) sheetCollapsed = false
                    if (slideOffset == 0F) sheetCollapsed = true
                } else {
                    if (slideOffset <= .9F && toolbarShown) hideToolbar()
                    if (slideOffset > .9F && !toolbarShown) showToolbar()
                }
            }
        })
    }

    /**
     * The back button pops this fragment off the back stack; toolbarShown is set last, after the
     * views are ready.
     */
    private fun showToolbar() {
        requireView().findViewById<FrameLayout>(R.id.retailer_toolbar_layout).showView()
        requireView().findViewById<AppCompatImageButton>(R.id.retailer_places_back_button).setOnClickListener {
            fragmentManager?.popBackStack()
        }
        requireView().findViewById<AppCompatTextView>(R.id.retailer_places_toolbar_name).text = retailer.name
        toolbarShown = true
    }

    private fun hideToolbar() {
        toolbarShown = false
        requireView().findViewById<FrameLayout>(R.id.retailer_toolbar_layout).goneView()
    }

    /**
     * Inflates the toolbar layout into the animation layout. The enter action runs on the freshly
     * inflated views, so the name and click listener are set again, and fullscreen is turned on.
     * The change animates over 150 ms.
     */
    private fun transitionToToolbar() {
        val sceneRoot = requireView().findViewById<FrameLayout>(R.id.retailer_switcher_animation_layout)
        val scene = Scene.getSceneForLayout(sceneRoot, R.layout.retailer_switcher_toolbar, requireSafeContext())
        scene.setEnterAction {
            requireView().findViewById<FrameLayout>(R.id.retailer_switcher_animation_layout).findViewById<AppCompatTextView>(R.id.retailer_switcher_retailer_name)
                ?.apply { text = (retailer.name ?: "").toUpperCase() }
            requireView().findViewById<FrameLayout>(R.id.retailer_switcher_animation_layout).setOnClickListener {
                analytics.onDismiss()
                bottomNavigation.navigate(LandingDestination.instance)
            }
            activity?.window?.let {
                WindowUtils.setFullscreen(it, true)
            }
        }
        val transition = androidx.transition.AutoTransition()
        transition.setDuration(150L)

        TransitionManager.go(scene, transition)
    }

    /**
     * Same as transitionToToolbar but inflates the switcher layout, reapplies the status bar
     * margin the new views lack, and turns fullscreen off.
     */
    private fun transitionToSwitcher() {
        val sceneRoot = requireView().findViewById<FrameLayout>(R.id.retailer_switcher_animation_layout)
        val scene = Scene.getSceneForLayout(sceneRoot, R.layout.retailer_switcher, requireSafeContext())
        scene.setEnterAction {
            requireView().findViewById<FrameLayout>(R.id.retailer_switcher_animation_layout).findViewById<AppCompatTextView>(R.id.retailer_switcher_retailer_name)
                ?.apply { text = (retailer.name ?: "").toUpperCase() }
            requireView().findViewById<FrameLayout>(R.id.retailer_switcher_animation_layout).setOnClickListener {
                analytics.onDismiss()
                bottomNavigation.navigate(LandingDestination.instance)
            }

            val statusBarHeightDifference = context?.getStatusBarHeightDifference() ?: 0
            if (statusBarHeightDifference > 0) {
                adjustSwitcherMargin(statusBarHeightDifference)
            }

            activity?.window?.let { window ->
                WindowUtils.setFullscreen(window, false)
            }
        }
        val transition = androidx.transition.AutoTransition()
        transition.setDuration(150L)

        TransitionManager.go(scene, transition)
    }

    /**
     * Adds the difference to the current top margin, so each call moves the switcher further down;
     * it is applied once in applyTheme and again on each fresh switcher scene inflation.
     */
    private fun adjustSwitcherMargin(statusBarHeightDifference: Int) {
        val switcherLayoutParams = requireView()
            .findViewById<FrameLayout>(R.id.retailer_switcher_animation_layout)
            .findViewById<ConstraintLayout>(R.id.retailer_switcher_layout)?.layoutParams
        (switcherLayoutParams as FrameLayout.LayoutParams).apply {
            topMargin += statusBarHeightDifference
            requireView().findViewById<FrameLayout>(R.id.retailer_switcher_animation_layout).findViewById<ConstraintLayout>(R.id.retailer_switcher_layout).layoutParams =
                this
        }
    }

    /**
     * Width and height both use the same dimen, so the secondary logo is square, tinted by
     * parseColorOrDefault.
     */
    private fun setupSecondaryLogo() {
        val primaryColor = parseColorOrDefault(retailer.primaryColor)
        requireView().findViewById<RetailerLogo>(R.id.retailer_logo).loadSecondaryLogoWithColour(
            retailer.secondaryLogoImage,
            retailer.name,
            primaryColor,
            R.dimen.retailer_secondary_logo_size,
            R.dimen.retailer_secondary_logo_size
        )
        requireView().findViewById<RetailerLogo>(R.id.retailer_logo).showView()
        requireView().findViewById<ImageView>(R.id.retailer_extra_logo).hideView()
    }

    private fun setupNameLogo() {
        requireView().findViewById<RetailerLogo>(R.id.retailer_logo).hideView()
        requireView().findViewById<ImageView>(R.id.retailer_extra_logo).hideView()
        requireView().findViewById<AppCompatTextView>(R.id.retailer_name_logo).showView()
        requireView().findViewById<AppCompatTextView>(R.id.retailer_name_logo).text = retailer.name
        // Names longer than 20 characters, e.g. one of 21, switch to the smaller text size given
        // in pixels; shorter names keep the layout size.
        if (retailer.name.orEmpty().length > 20) {
            requireView().findViewById<AppCompatTextView>(R.id.retailer_name_logo).setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.retailer_logo_text_small)
            )
        }
    }

    /**
     * Unlike applyTheme, this prepends '#': "FF0000" parses as red. A null value becomes "#null"
     * and fails, giving black, and the white-logo config overrides the colour entirely.
     */
    private fun parseColorOrDefault(primaryColor: String?): Int = try {
        if (appConfigService.isWhiteLogoColourEnabled()) {
            requireSafeContext().getColorCompat(R.color.white)
        } else {
            Color.parseColor("#$primaryColor")
        }
    } catch (e: Exception) {
        Color.BLACK
    }

    /**
     * Picasso scales the image to fit inside the dimen box without cropping, then the extra logo
     * replaces the regular logo view.
     */
    private fun setupExtraLogo() {
        createPicassoRequest(retailer.extraLogoImage)
            .resize(
                resources.getDimensionPixelSize(R.dimen.retailer_extra_logo_width),
                resources.getDimensionPixelSize(R.dimen.retailer_extra_logo_height)
            )
            .centerInside()
            .into(requireView().findViewById<ImageView>(R.id.retailer_extra_logo))
        requireView().findViewById<RetailerLogo>(R.id.retailer_logo).hideView()
        requireView().findViewById<ImageView>(R.id.retailer_extra_logo).showView()
    }

    /**
     * For backgroundImage "img" and height 600 the result is
     * "img?transformation=scale&height=600&extension=JPG"; a null image yields a string starting
     * with "null".
     */
    private fun buildBackgroundUrl(space: RetailerSpace, height: Int): String {
        return "${space.backgroundImage}?transformation=scale&height=$height&extension=JPG"
    }

    private fun submitAdapterList(it: RetailerViewState, retailer: RetailerSpace) {
        val adapterItems = presenter.buildViewItems(it, retailer)
        adapter.submitList(adapterItems)
    }

    /**
     * Runs on every render; the stamp animation also gets the retailer id for its click target.
     */
    private fun updateHeaders(it: RetailerViewState) {
        animatePoints(it)
        animateVouchers(it)
        animateStamps(it, it.retailer?.retailerId)
    }

    /**
     * Animates the count from the previous to the current value over 1200 ms, e.g. 3 to 5 shows 3,
     * 4, 5. Cancelling first keeps two animators from writing to the same text view, and a cancel
     * writes the final count directly.
     */
    private fun animateStamps(state: RetailerViewState, retailerId: Int?) {
        if (state.showHeaderStampCount) {
            stampsAnimator?.cancel()

            ValueAnimator.ofInt(state.previousHeaderStampCount, state.headerStampCount).apply {
                duration = 1200L
                interpolator = AccelerateDecelerateInterpolator()
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) = Unit
                    override fun onAnimationEnd(animation: Animator) = Unit
                    override fun onAnimationCancel(animation: Animator) {
                        requireView().findViewById<TextView>(R.id.tv_retailer_stamps_count).text = state.headerStampCount.toString()
                    }

                    override fun onAnimationStart(animation: Animator) = Unit
                })
                addUpdateListener {
                    requireView().findViewById<TextView>(R.id.tv_retailer_stamps_count).text = it.animatedValue.toString()
                }
            }.let {
                stampsAnimator = it
                stampsAnimator?.start()
            }

            requireView().findViewById<TextView>(R.id.tv_retailer_stamps).apply {
                // The plural label follows the final count, not the animated value.
                text = resources.getQuantityString(R.plurals.retailer_header_stamps, state.headerStampCount)
                showView()
            }
            requireView().findViewById<TextView>(R.id.tv_retailer_stamps_count).showView()
            requireView().findViewById<TextView>(R.id.tv_retailer_stamps).setOnClickListener {
                openModal(retailerId)
            }
            requireView().findViewById<TextView>(R.id.tv_retailer_stamps_count).setOnClickListener {
                openModal(retailerId)
            }
        } else {
            requireView().findViewById<TextView>(R.id.tv_retailer_stamps).goneView()
            requireView().findViewById<TextView>(R.id.tv_retailer_stamps_count).goneView()
        }
    }

    /**
     * A null retailer id opens nothing.
     */
    private fun openModal(retailerId: Int?) {
        retailerId?.let {
            ContextCompat.startActivity(
                requireSafeContext(),
                ModalActivity.createRetailerStampCardsIntent(
                    requireSafeContext(),
                    it
                ),
                null
            )
        }
    }

    /**
     * Unlike points and stamps there is no show flag here, so voucher count and label are always
     * made visible.
     */
    private fun animateVouchers(state: RetailerViewState) {
        voucherAnimator?.cancel()

        ValueAnimator.ofInt(state.previousHeaderVoucherCount, state.headerVoucherCount).apply {
            duration = 1200L
            interpolator = AccelerateDecelerateInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) = Unit
                override fun onAnimationCancel(animation: Animator) {
                    requireView().findViewById<TextView>(R.id.tv_retailer_voucher_count).text = state.headerVoucherCount.toString()
                }

                override fun onAnimationStart(animation: Animator) = Unit
            })
            addUpdateListener {
                requireView().findViewById<TextView>(R.id.tv_retailer_voucher_count).text = it.animatedValue.toString()
            }
        }.let {
            voucherAnimator = it
            voucherAnimator?.start()
        }

        requireView().findViewById<TextView>(R.id.tv_retailer_voucher).apply {
            text = requireContext().resources.getQuantityString(R.plurals.retailer_header_vouchers, state.headerVoucherCount)
            showView()
        }
        requireView().findViewById<TextView>(R.id.tv_retailer_voucher_count).showView()
        requireView().findViewById<TextView>(R.id.tv_retailer_voucher).setOnClickListener {
            openVoucherModal(state.retailer?.retailerId)
        }
        requireView().findViewById<TextView>(R.id.tv_retailer_voucher_count).setOnClickListener {
            openVoucherModal(state.retailer?.retailerId)
        }
    }

    /**
     * Started through the activity, so the result is delivered to the activity's onActivityResult
     * rather than this fragment's; a null id opens nothing.
     */
    private fun openVoucherModal(retailerId: Int?) {
        retailerId?.let {
            activity?.startActivityForResult(
                ModalActivity.createRetailerVouchersIntent(requireSafeContext(), it),
                20001
            )
        }
    }

    /**
     * Same animation scheme as animateStamps, over 1200 ms with cancel writing the final count.
     */
    private fun animatePoints(state: RetailerViewState) {
        if (state.showHeaderPointCount) {
            pointsAnimator?.cancel()

            ValueAnimator.ofInt(state.previousHeaderPointCount, state.headerPointCount).apply {
                duration = 1200L
                interpolator = AccelerateDecelerateInterpolator()
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) = Unit
                    override fun onAnimationEnd(animation: Animator) = Unit
                    override fun onAnimationCancel(animation: Animator) {
                        requireView().findViewById<TextView>(R.id.tv_retailer_points_count).text = state.headerPointCount.toString()
                    }

                    override fun onAnimationStart(animation: Animator) = Unit
                })
                addUpdateListener {
                    requireView().findViewById<TextView>(R.id.tv_retailer_points_count).text = it.animatedValue.toString()
                }
            }.let {
                pointsAnimator = it
                pointsAnimator?.start()
            }

            requireView().findViewById<TextView>(R.id.tv_retailer_points).apply {
                text = requireContext().resources.getQuantityString(R.plurals.retailer_header_points, state.headerPointCount)
                showView()
            }
            requireView().findViewById<TextView>(R.id.tv_retailer_points_count).showView()

            // Rewards are gathered when clicked, flattening every point entry's rewards into one
            // list: two entries with 2 and 3 rewards give 5.
            val pointsClick: View.OnClickListener = View.OnClickListener {
                val rewards: List<PointReward> = state.points.fold(mutableListOf()) { acc, point ->
                    acc.addAll(point.rewards)
                    acc
                }

                openPointsModal(rewards, state.headerPointCount, state.retailer?.retailerId)
            }
            requireView().findViewById<TextView>(R.id.tv_retailer_points).setOnClickListener(pointsClick)
            requireView().findViewById<TextView>(R.id.tv_retailer_points_count).setOnClickListener(pointsClick)
        } else {
            requireView().findViewById<TextView>(R.id.tv_retailer_points).goneView()
            requireView().findViewById<TextView>(R.id.tv_retailer_points_count).goneView()
        }
    }

    /**
     * The cast relies on the list being an ArrayList, which holds for the mutableListOf
     * accumulator built in pointsClick; the retailer id is passed as a string.
     */
    private fun openPointsModal(rewards: List<PointReward>, headerPoints: Int, retailerId: Int?) {
        retailerId?.let {
            activity?.startActivityForResult(
                ModalActivity.createRetailerRewardsIntent(
                    requireSafeContext(),
                    rewards as ArrayList<PointReward>,
                    headerPoints,
                    it.toString()
                ),
                20001
            )
        }
    }

    /**
     * Passes the current retailer's id, the season and its name, using an empty string when the
     * name is null.
     */
    override fun onChallengeGroupSelected(challenge: ChallengeGroup) {
        appNavigator.navigateToChallengesActivity(retailer.retailerId, season, challenge, retailer.name.orEmpty())
    }

    /**
     * Loading comes before onStart on the live orders presenter; both run on every fragment start.
     */
    private fun refreshLiveOrders() {
        liveOrdersPresenter.loadOrders()
        liveOrdersPresenter.onStart()
    }

    /**
     * The click runs whatever action the live orders presenter supplied.
     */
    override fun setBannerDismissAction(action: () -> Unit) {
        requireView().findViewById<LiveOrdersButton>(R.id.retailer_live_orders_banner).setOnLiveOrdersClickListener {
            action()
        }
    }

    override fun showBannerText(bannerText: Pair<String, String>) {
        requireView().findViewById<LiveOrdersButton>(R.id.retailer_live_orders_banner).apply {
            setHeader(bannerText.first)
            setBody(bannerText.second)
        }
    }

    /**
     * isShown is false when the banner or any ancestor is not visible, so showView is called only
     * then.
     */
    override fun showBanner() {
        requireView().findViewById<LiveOrdersButton>(R.id.retailer_live_orders_banner).run {
            if (!isShown) showView()
        }
    }

    override fun showOrderList() =
        appNavigator.navigateToVouchers()

    override fun openOrder(orderId: String, source: OrderEntryPoint) =
        appNavigator.navigateWithSource(orderId, source)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The !! makes a missing retailer extra throw a NullPointerException.
     */
    private fun readRetailer(bundle: Bundle): RetailerSpace =
        bundle.getParcelable(RETAILER_BUNDLE)!!

    private fun readOutlet(bundle: Bundle): Outlet? =
        bundle.getParcelable(OUTLET_BUNDLE)

    private fun readBackNavigation(bundle: Bundle?) =
        bundle?.getBoolean(BACK_NAVIGATION_KEY, false) ?: false

    /**
     * Argument keys read by readRetailer, readOutlet and readBackNavigation; callers building this
     * fragment's arguments must use the same keys.
     */
    companion object {
        const val OUTLET_BUNDLE = "outlet"
        const val RETAILER_BUNDLE = "retailer_extra"
        const val BACK_NAVIGATION_KEY = "RetailerBackNavigation"
    }
}

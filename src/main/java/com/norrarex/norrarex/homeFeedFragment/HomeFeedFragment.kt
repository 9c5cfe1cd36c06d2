/*
 * Shows one retailer's home feed: a RecyclerView list inside an anchored bottom sheet, a
 * background child fragment behind it, and a live-orders banner. Dependencies are injected in
 * onCreate, the retailer is read from arguments in onViewCreated, and the sheet, list and
 * background are set up there. Between onStart and onStop the fragment renders the presenter's
 * view-state stream, routes its event stream, and feeds it an intent stream that begins with an
 * initial intent for the retailer and continues with mapped adapter events. Every subscription is
 * collected in disposables and disposed in onStop, and the live-orders presenter is started and
 * stopped alongside. Stream errors are recorded to Crashlytics and logged.
 */
package com.norrarex.norrarex.homeFeedFragment

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import arrow.core.NonFatal
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norrarex.lib.io.model.yoyo.RetailerSpace
import com.norrarex.norrarex.R
import com.norrarex.norrarex.components.button.LiveOrdersButton
import com.norrarex.norrarex.home.HomeBackgroundFragment
import com.norrarex.norrarex.home.RetailerContentView as SlidingSheetView
import com.norrarex.norrarex.mvp.LoadingView
import com.norrarex.norrarex.activitymodules.Navigator as BottomNavigation
import com.norrarex.norrarex.orders.OrdersContract.Presenter as LiveOrdersPresenter
import com.norrarex.norrarex.orders.OrdersContract.View2 as LiveOrdersView
import com.norrarex.norrarex.retailer2.AdapterEventMapper
import com.norrarex.norrarex.retailer2.RetailerAdapter
import com.norrarex.norrarex.retailer2.FragmentViewEventRouter as RetailerContentRenderer
import com.norrarex.norrarex.retailer2.RetailerRepository
import com.norrarex.norrarex.retailer2.RetailerScreenListener
import com.norrarex.norrarex.retailer2.RetailerViewState
import com.norrarex.norrarex.actions.InitialIntent
import com.norrarex.norrarex.actions.RetailerStateBase as RetailerIntent
import com.norrarex.norrarex.services.AppConfigService
import com.norrarex.norrarex.services.KeyValueStore
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment
import com.norrarex.norrarex.utils.hideView as hide
import com.norrarex.norrarex.utils.showView as show
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.AndroidSupportInjection
import dagger.android.support.HasSupportFragmentInjector
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_home_feed.*
import javax.inject.Inject

class HomeFeedFragment : PublishLifecycleFragment(), SlidingSheetView, LiveOrdersView, LoadingView,
    HasSupportFragmentInjector {

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var presenter: RetailerRepository

    @Inject
    lateinit var liveOrdersPresenter: LiveOrdersPresenter

    @Inject
    lateinit var analytics: RetailerScreenListener

    @Inject
    lateinit var preferenceService: KeyValueStore

    @Inject
    lateinit var appConfigService: AppConfigService

    @Inject
    lateinit var bottomNavigation: BottomNavigation

    @Inject
    lateinit var appNavigator: com.norrarex.norrarex.app.navigation.Navigator

    lateinit var adapter: RetailerAdapter

    private lateinit var retailer: RetailerSpace

    // External callback to handle sheet sliding
    private var sheetSlideListener: ((Float) -> Unit)? = null

    /**
     * Lazy because it needs the adapter built in onCreate and the injected fields; it is first
     * created in onStart, when its handleViewEvent is bound to the event stream.
     */
    private val retailerContentRenderer by lazy {
        RetailerContentRenderer(
            this,
            childFragmentManager,
            bottomNavigation,
            adapter,
            preferenceService,
            appNavigator,
            analytics
        )
    }

    /**
     * Converts each adapter event into an intent in buildRetailerIntents.
     */
    private val intentMapper = AdapterEventMapper()

    /**
     * Holds every subscription made in onStart so onStop can dispose them all; cleared afterwards
     * so the next onStart starts from an empty list.
     */
    private val disposables = arrayListOf<Disposable>()

    /**
     * Kept so onDestroyView can unregister the observer added in onViewCreated; the adapter
     * outlives the view, so without this each new view would stack another observer on it.
     */
    private var dataObserver: RecyclerView.AdapterDataObserver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so fragmentInjector is ready if child fragments
        // restored during super.onCreate ask this fragment for injection.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Built once per fragment instance, not per view, so the same adapter and its list survive
        // view recreation.
        this.adapter = RetailerAdapter(appConfigService)
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return fragmentInjector
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_home_feed, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getRetailerFromArguments throws if "retailer_extra" is missing, so the arguments must
        // carry a RetailerSpace under that key.
        arguments?.let {
            retailer = getRetailerFromArguments(it)
        }

        home_feed_elements.run {
            this.layoutManager = LinearLayoutManager(this@HomeFeedFragment.context)
            this.adapter = this@HomeFeedFragment.adapter
            this.setHasFixedSize(true)
        }

        val bottomSheetBehavior = AnchorSheetBehaviorYoyo.from(home_feed_sheet)
        val wm = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val metrics = DisplayMetrics()
        display.getMetrics(metrics)

        val buttonHeight = requireContext().resources.getDimensionPixelSize(R.dimen.StampCardHeight)
        // The anchor offset is the screen height minus the StampCardHeight dimension, e.g. a 1920
        // px display with a 200 px dimension gives 1720.
        bottomSheetBehavior.anchorOffset = metrics.heightPixels - buttonHeight
        bottomSheetBehavior.setAnchorPoint(0.4f)
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED)
        bottomSheetBehavior.setBottomSheetCallback(object : AnchorSheetBehaviorYoyo.AnchorSheetCallback {
            override fun onStateChanged(view: View, newState: Int) = Unit

            // Slide offsets go to whatever listener setSheetSlideListener installed; with no
            // listener they are dropped.
            override fun onSlide(view: View, slideOffset: Float) {
                sheetSlideListener?.invoke(slideOffset)
            }
        })

        addHomeFeedBackground()

        adapter.registerAdapterDataObserver(
            object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    super.onItemRangeInserted(positionStart, itemCount)
                    // Inserts at position 0, such as a newly submitted list, jump the list back to
                    // the top; the view lookup is nullable because it returns null when no view
                    // exists.
                    if (positionStart == 0) {
                        val recyclerView: RecyclerView? = home_feed_elements
                        recyclerView?.let {
                            it.layoutManager?.scrollToPosition(0)
                        }
                    }
                }
            }.also { dataObserver = it }
        )
    }

    override fun onDestroyView() {
        // Unregisters before super.onDestroyView.
        dataObserver?.let { adapter.unregisterAdapterDataObserver(it) }
        dataObserver = null
        super.onDestroyView()
    }

    /**
     * viewState uses retry() so an upstream error resubscribes instead of ending rendering; both
     * streams are observed on the main thread because render and the router touch views. The
     * intent stream is subscribed with an Observer, which returns no Disposable, so doOnSubscribe
     * captures it for onStop.
     */
    override fun onStart() {
        super.onStart()
        //state renderer
        presenter.viewState
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .retry()
            .subscribe(
                ::render,
                ::streamError
            )
            .also { disposables.add(it) }

        //event router
        presenter.eventStream
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                retailerContentRenderer::handleViewEvent,
                ::streamError
            )
            .also { disposables.add(it) }

        //Wire the intent stream
        buildRetailerIntents().doOnSubscribe { disposables.add(it) }.subscribe(presenter.intentObserver)

        startLiveOrders()

        // Relies on retailer having been set in onViewCreated, which runs before onStart.
        analytics.onTabChanged(retailer.retailerId)
    }

    private fun startLiveOrders() {
        // onStart is called before loadOrders.
        liveOrdersPresenter.onStart()
        liveOrdersPresenter.loadOrders()
    }

    /**
     * Errors thrown here would otherwise reach the subscriber's error handler and end the
     * view-state subscription; non-fatal ones are only recorded, while those Arrow's NonFatal
     * classes as fatal are rethrown.
     */
    private fun render(model: RetailerViewState) {
        try {
            if (model.retailerContentLoading) {
                home_feed_loading.visibility =
                    View.VISIBLE
                home_feed_elements.hide()
            } else {
                home_feed_loading.visibility =
                    View.GONE
                home_feed_elements.show()
            }

            //adapter list submission
            model.retailer?.let {
                // Keeps the field in step with the latest state so later uses see the current
                // retailer.
                retailer = it
                adapter.submitList(
                    presenter.buildViewItems(
                        model,
                        retailer
                    )
                )
                // Scrolls to the top after each state that carries a retailer.
                home_feed_elements.smoothScrollToPosition(0)
            }
        } catch (t: Throwable) {
            if (!NonFatal(t)) {
                throw t
            } else {
                streamError(t)
            }
        }
    }

    override fun onStop() {
        // Disposes only the live subscriptions, then empties the list so onStart can refill it.
        disposables.filterNot { it.isDisposed }.forEach { it.dispose() }
        disposables.clear()
        liveOrdersPresenter.onStop()
        super.onStop()
    }

    override fun hideLoading() {
        home_feed_loading.hide()
    }

    override fun showLoading() {
        home_feed_loading.show()
    }

    private fun streamError(it: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(it)
        // localizedMessage can be null, so the elvis supplies a non-null message for Log.e.
        Log.e("Stream exception", it.localizedMessage ?: "")
    }

    private fun buildRetailerIntents(): Observable<RetailerIntent> {
        // fromCallable reads retailer only when subscribed, in onStart, and concat emits this
        // initial intent before any adapter event.
        val initialIntent = Observable.fromCallable { InitialIntent(retailer, true) }
        val intentsStream =
            Observable.concat<RetailerIntent>(
                initialIntent,
                adapter.events()
                    .map { intentMapper.toAction(it) }
            )
        return intentsStream
    }

    private fun addHomeFeedBackground() {
        // The child fragment manager keeps the background fragment across view recreation and
        // state restore, so the tag check stops a second copy from being added.
        if (childFragmentManager.findFragmentByTag(HomeBackgroundFragment::class.java.simpleName) != null) return
        childFragmentManager.beginTransaction().run {
            add(
                R.id.home_feed_background,
                HomeBackgroundFragment().also { homeBackgroundFragment ->
                    homeBackgroundFragment.arguments = Bundle().also {
                        // Reads the id straight from the fragment arguments rather than the
                        // retailer field, converting it to Long and falling back to 0 when the
                        // argument or its id is absent.
                        it.putLong(
                            "retailer_id_extra",
                            arguments?.getParcelable<RetailerSpace>("retailer_extra")?.retailerId?.toLong()
                                ?: 0
                        )
                    }
                },
                HomeBackgroundFragment::class.java.simpleName
            )
            // commit schedules the transaction rather than running it immediately.
            commit()
        }
    }

    override fun setSheetSlideListener(listener: ((Float) -> Unit)?) {
        sheetSlideListener = listener
    }

    /**
     * Tapping the banner runs the given action.
     */
    override fun setBannerDismissAction(action: () -> Unit) {
        (outlets_live_orders_banner as LiveOrdersButton).setOnLiveOrdersClickListener {
            action()
        }
    }

    override fun showOrderList() {
        appNavigator.navigateToVouchers()
    }

    override fun openOrder(
        orderId: String,
        source: com.norrarex.norrarex.app.navigation.OrderEntryPoint,
    ) {
        appNavigator.navigateWithSource(orderId, source)
    }

    /**
     * The pair's first value becomes the banner header and the second its body.
     */
    override fun showBannerText(bannerText: Pair<String, String>) {
        bannerText.run {
            (outlets_live_orders_banner as LiveOrdersButton).also {
                it.setHeader(first)
                it.setBody(second)
            }
        }
    }

    override fun showBanner() {
        // Calls show only when isShown is false, which is also the case while an ancestor view is
        // hidden.
        outlets_live_orders_banner.takeIf { !it.isShown }
            ?.show()
    }

    private fun getRetailerFromArguments(args: Bundle): RetailerSpace {
        // Throws a NullPointerException if the bundle has no RetailerSpace under "retailer_extra".
        return args.getParcelable<RetailerSpace>("retailer_extra")!!
    }
}

/*
 * Shows the user's live orders in a list and hands all loading decisions to an injected presenter,
 * which answers through the OrderingView callbacks below. The dependencies are injected in
 * onCreate. onViewCreated then sets up the toolbar and the RecyclerView with its adapter. Every
 * onStart asks the presenter to load and refresh, and onStop disposes it. Each callback finds its
 * view by id through requireView, which throws IllegalStateException when no view exists, so
 * callbacks must only arrive between onViewCreated and onDestroyView.
 */
package com.norrarex.ordering.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrarex.ordering.R
import com.norrarex.ordering.liveOrders.model.LiveOrderItem
import com.norrarex.ordering.liveOrders.model.LiveOrderListItem
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.app.navigation.Navigator
import com.norrarex.norrarex.app.navigation.OrderEntryPoint
import com.norrarex.norrarex.components.ListItem
import com.norrarex.norrarex.components.ListSpacer
import com.norrarex.norrarex.components.LoadingDialog
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment
import com.norrarex.norrarex.utils.AnalyticsStrings2
import com.norrarex.norrarex.utils.goneView
import com.norrarex.norrarex.utils.hideView
import com.norrarex.norrarex.utils.showView
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class LiveOrdersFragment : PublishLifecycleFragment(), OrderingContract.OrderingView {

    /**
     * Set by AndroidSupportInjection in onCreate; reading this or the other lateinit fields
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: OrderingContract.OrderingPresenter

    @Inject
    lateinit var appNavigator: Navigator

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var analyticsString: AnalyticsStrings2

    companion object {
        /**
         * Takes no arguments, so the fragment needs no Bundle to start.
         */
        fun newInstance() = LiveOrdersFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the fields are already set for anything the
        // superclass call triggers.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_live_orders, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupRecyclerView()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back from the background reloads the orders; onStop
        // balances it by disposing the presenter.
        loadOrders()
    }

    override fun onResume() {
        super.onResume()
        // Tracked on each resume, so returning to this screen records it again.
        analytics.trackScreen(analyticsString.sourceValOrderList)
    }

    override fun onStop() {
        super.onStop()
        // Stops presenter work so no callback reaches the view-lookup methods after the fragment
        // is stopped.
        presenter.dispose()
    }

    private fun setupToolbar() {
        val toolbar: Toolbar = requireView().findViewById(R.id.live_orders_toolbar)
        toolbar.setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp)
        toolbar.setNavigationOnClickListener {
            // Closes the whole hosting activity; the safe call does nothing if the fragment is
            // already detached.
            activity?.finish()
        }
    }

    private fun loadOrders() {
        // Both calls run in this order on every onStart.
        presenter.loadOrders()
        presenter.refreshOrders()
    }

    private fun setupRecyclerView() {
        val recyclerView: RecyclerView = requireView().findViewById(R.id.live_orders_recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireSafeContext())
        val orderListAdapterRecyclerView = requireView().findViewById<RecyclerView>(R.id.live_orders_recyclerView)
        // showOrders casts this adapter to OrderListAdapter, so setting a different adapter type
        // makes that cast throw ClassCastException.
        orderListAdapterRecyclerView.adapter = OrderListAdapter { listItem: LiveOrderItem -> navigateToOrder(listItem) }
    }

    private fun navigateToOrder(listItem: LiveOrderItem) {
        // Only the order id and the ORDER_LIST entry point are passed to the navigator.
        appNavigator.navigateWithSource(listItem.id, OrderEntryPoint.ORDER_LIST)
    }

    /**
     * Only the top spacer is toggled here and in hideOrders; the list itself is never shown or
     * hidden.
     */
    override fun showContent() {
        val listSpacer: ListSpacer = requireView().findViewById(R.id.live_orders_spacer_top)
        listSpacer.showView()
    }

    override fun hideOrders() {
        val listSpacer: ListSpacer = requireView().findViewById(R.id.live_orders_spacer_top)
        listSpacer.hideView()
    }

    /**
     * showNoActiveOrders and hideMessage toggle this same container, while showMessage fills and
     * shows the separate empty-view item.
     */
    override fun showNoActiveOrders() {
        val nestedScrollView: NestedScrollView = requireView().findViewById(R.id.live_orders_container)
        nestedScrollView.showView()
    }

    override fun hideMessage() {
        val nestedScrollView: NestedScrollView = requireView().findViewById(R.id.live_orders_container)
        nestedScrollView.hideView()
    }

    override fun showOrders(orders: List<LiveOrderListItem>) {
        val recyclerView: RecyclerView = requireView().findViewById(R.id.live_orders_recyclerView)

        // This only works after setupRecyclerView has run in onViewCreated; before that the
        // adapter is null and the cast fails.
        val adapter = (recyclerView.adapter as OrderListAdapter)
        adapter.setItems(orders)
    }

    override fun showMessage(state: ListMessage) {
        val listItem: ListItem = requireView().findViewById(R.id.live_orders_empty_view)
        // The header and body text are set before the item becomes visible, so it never shows
        // stale text.
        listItem.setHeaderText(state.title)
        listItem.setBodyText(state.subtitle)
        listItem.showView()
    }

    override fun showLoading() {
        val loadingDialog: LoadingDialog = requireView().findViewById(R.id.live_orders_loading)
        loadingDialog.showView()
    }

    override fun hideLoading() {
        val loadingDialog: LoadingDialog = requireView().findViewById(R.id.live_orders_loading)
        // Uses goneView, unlike the other hide callbacks, which use hideView.
        loadingDialog.goneView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

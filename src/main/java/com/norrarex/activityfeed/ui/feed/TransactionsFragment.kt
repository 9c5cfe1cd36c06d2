/*
 * Shows a user's transaction activity as a list and reports selected events back to its host.
 * After injection, the view setup hands the list, progress bar and empty view to the adapter,
 * wires pull-to-refresh to the presenter and asks the presenter to load. The presenter then calls
 * back into the view methods to show activities, toggle loading, log purchases or reversals, or
 * open a prize screen. Purchase and reversal logging only happens when the parent fragment
 * implements the tracker interface. The presenter is disposed on every stop.
 */
package com.norrarex.activityfeed.ui.feed

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norrarex.activityfeed.R
import com.norrarex.activityfeed.ui.adapter.ActivityFeedAdapter
import com.norrarex.activityfeed.ui.adapter.ActivityFeedView as BaseActivityFeedAdapter
import com.norrarex.activityfeed.model.ActivityTracker as ActivityFeedDataHandler
import com.norrarex.activityfeed.model.ActivityItemListener
import com.norrarex.lib.io.model.yoyo.Activity
import com.norrarex.lib.io.model.yoyo.EarnedPrizePayload
import com.norrarex.lib.io.model.yoyo.PurchasedPayload
import com.norrarex.lib.io.model.yoyo.ReversedPayload
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.activityfeed.TransactionsContract
import com.norrarex.norrarex.ui.activities.PrizeActivity
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment
import dagger.android.support.AndroidSupportInjection
import kotlinx.android.synthetic.main.fragment_activity_transactions.*
import javax.inject.Inject

class TransactionsFragment : PublishLifecycleFragment(), ActivityItemListener, TransactionsContract.TransactionsView {

    @Inject
    internal lateinit var presenter: TransactionsContract.TransactionsPresenter

    @Inject
    internal lateinit var analytics: AnalyticsTracker

    /**
     * Built when the fragment is constructed, with this fragment as its item listener; it gets its
     * views only later, in onViewCreated.
     */
    private val adapter: BaseActivityFeedAdapter = ActivityFeedAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit presenter and analytics are set
        // before any later callback reads them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_activity_transactions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must run before loadTransactions so results delivered to showActivities have views
        // to render into.
        adapter.setupViews(activity_transactions_fragment_recyclerview, fragment_activity_transactions_progressbar, activity_transactions_empty)

        activity_transactions_swipe_container
                .setOnRefreshListener { presenter.refresh() }

        presenter.loadTransactions()
    }

    override fun onStop() {
        super.onStop()

        // Disposes whatever the presenter holds open when the fragment leaves the foreground.
        presenter.dispose()
    }

    override fun onPositionSelected(position: Int) {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showPurchase(purchasedPayload: PurchasedPayload) {
        // If the parent does not implement the tracker interface, the purchase is silently not
        // logged.
        if (parentFragment is ActivityFeedDataHandler) {
            (parentFragment as ActivityFeedDataHandler).logEvent(purchasedPayload.reference, purchasedPayload.type)
        }
    }

    /**
     * Reversals are logged under the fixed label "Refund", not under a type taken from the
     * payload.
     */
    override fun showReversal(reversedPayload: ReversedPayload) {
        if (parentFragment is ActivityFeedDataHandler) {
            (parentFragment as ActivityFeedDataHandler).logEvent(reversedPayload.reference, "Refund")
        }
    }

    override fun showActivities(transactions: List<Activity>) {
        adapter.setActivities(transactions)
        // Stops the pull-to-refresh spinner started by a swipe once the new list arrives.
        activity_transactions_swipe_container.isRefreshing = false
    }

    override fun showLoading() {
        activity_transactions_fragment_recyclerview.showLoading()
    }

    override fun hideLoading() {
        activity_transactions_fragment_recyclerview.hideLoading()
    }

    /**
     * The presenter supplies the analytics call as a lambda, and this fragment runs it against its
     * injected tracker.
     */
    override fun applyFilter(event: (AnalyticsTracker) -> Unit) {
        event(analytics)
    }

    override fun showMessage(errorMessage: String) {}

    /**
     * The prize is cast to Parcelable to go into the intent, and the cast throws at runtime if the
     * object does not implement it.
     */
    override fun showEarnedPrize(prizePayload: EarnedPrizePayload) {
        startActivity(Intent(activity, PrizeActivity::class.java)
                .putExtra("Prize Activity Extra", prizePayload.thirdPartyPrize as Parcelable)
                .putExtra("Competition Type Extra", prizePayload.competitionType))
    }
}

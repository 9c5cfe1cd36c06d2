/*
 * Shows the messages tab of the activity feed, using the same adapter and lifecycle wiring as the
 * content tab but driven by a CompetitionContract presenter. Dagger fills the presenter and
 * tracker in onCreate. onViewCreated then connects the adapter to the layout's views, maps pull to
 * refresh to refresh, and starts loadMessages. Loaded lists go to the adapter, and only selected
 * positions are passed to the parent fragment. The presenter is disposed in onStop.
 */
package com.norrarex.activityfeed.ui.feed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norrarex.activityfeed.R
import com.norrarex.activityfeed.ui.adapter.ActivityFeedAdapter
import com.norrarex.activityfeed.ui.adapter.ActivityFeedView
import com.norrarex.activityfeed.model.ActivityTracker as ActivityFeedDataHandler
import com.norrarex.activityfeed.model.ActivityItemListener
import com.norrarex.lib.io.model.yoyo.Activity
import com.norrarex.lib.io.model.yoyo.CompetitionEntry
import com.norrarex.lib.io.model.yoyo.EarnedPrizePayload
import com.norrarex.lib.io.model.yoyo.PurchasedPayload
import com.norrarex.lib.io.model.yoyo.ReversedPayload
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.activityfeed.CompetitionContract
import com.norrarex.norrarex.ui.activities.PrizeActivity
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment
import dagger.android.support.AndroidSupportInjection
import kotlinx.android.synthetic.main.fragment_activity_messages.*
import javax.inject.Inject

class ActivityMessagesFragment : PublishLifecycleFragment(), ActivityItemListener, CompetitionContract.CompetitionView {

    /**
     * Set by AndroidSupportInjection in onCreate, so any use before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var activityMessagesPresenter: CompetitionContract.CompetitionPresenter

    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * Built at construction with this fragment, which implements ActivityItemListener, while its
     * views are attached in onViewCreated.
     */
    private val feedController: ActivityFeedView = ActivityFeedAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so both lateinit fields are ready for later
        // lifecycle callbacks.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_activity_messages, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        feedController.setupViews(fragment_messages_recyclerview, fragment_activity_messages_progressbar, activity_messages_empty)
        // Pull to refresh calls refresh, while the first load calls loadMessages.
        activity_messages_swipe_container.setOnRefreshListener { activityMessagesPresenter.refresh() }
        activityMessagesPresenter.loadMessages()
    }

    override fun onStop() {
        super.onStop()
        // Disposing on stop stops pending presenter work from reaching this view after it stops.
        activityMessagesPresenter.dispose()
    }

    /**
     * Forwarded only when the parent is an ActivityFeedDataHandler, and otherwise ignored.
     */
    override fun onPositionSelected(position: Int) {
        (parentFragment as? ActivityFeedDataHandler)?.logCount(position)
    }

    /**
     * The first list in the pair goes to the feed and the second to the unopened entries. The
     * swipe spinner is cleared after each delivery.
     */
    override fun showActivityItems(activityFeedItems: Pair<List<Activity>, List<CompetitionEntry>>) {
        feedController.setActivities(activityFeedItems.first)
        feedController.showUnopenedEntries(activityFeedItems.second)
        activity_messages_swipe_container.isRefreshing = false
    }

    override fun showLoading() {
        fragment_messages_recyclerview.showLoading()
    }

    override fun hideLoading() {
        fragment_messages_recyclerview.hideLoading()
    }

    override fun showPurchase(purchasedPayload: PurchasedPayload) { }

    override fun showReversal(reversedPayload: ReversedPayload) { }

    override fun showMessage(errorMessage: String) { }

    /**
     * Runs the caller's lambda with the injected tracker, so the presenter can log without holding
     * it.
     */
    override fun applyFilter(event: (AnalyticsTracker) -> Unit) {
        event(analytics)
    }

    /**
     * Starts PrizeActivity with the prize and competition type from the payload as extras.
     */
    override fun showEarnedPrize(prizePayload: EarnedPrizePayload) {
        startActivity(
            Intent(this@ActivityMessagesFragment.activity, PrizeActivity::class.java)
                .putExtra("Prize Activity Extra", prizePayload.thirdPartyPrize)
                .putExtra("Competition Type Extra", prizePayload.competitionType))
    }

}

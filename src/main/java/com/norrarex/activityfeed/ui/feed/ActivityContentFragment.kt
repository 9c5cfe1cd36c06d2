/*
 * Shows the activity feed tab and hands its data and events between the injected presenter, a feed
 * adapter and the parent fragment. Dagger fills the presenter and tracker in onCreate, and
 * onViewCreated then wires the adapter to the layout's list, progress bar and empty view and
 * starts the first load. Results come back through the ActivityView callbacks: lists go to the
 * adapter, and counts, purchases, refunds and balances go to the parent when it is an
 * ActivityFeedDataHandler. onStop disposes the presenter, and showTerm may open a preference modal
 * whose buttons start more presenter loads.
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
import com.norrarex.lib.io.model.yoyo.Term
import com.norrarex.norrarex.YoyoApplication
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.injection.ModalDialogFragment
import com.norrarex.norrarex.activityfeed.ActivityContract
import com.norrarex.norrarex.ui.activities.PrizeActivity
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment
import com.norrarex.norrarex.ui.fragments.push.PushType
import dagger.android.support.AndroidSupportInjection
import kotlinx.android.synthetic.main.fragment_activity_content.*
import javax.inject.Inject

class ActivityContentFragment : PublishLifecycleFragment(), ActivityItemListener, ActivityContract.ActivityView {

    /**
     * Set by AndroidSupportInjection in onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: ActivityContract.ActivityPresenter

    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * Built at construction with this fragment, which implements ActivityItemListener, while its
     * views are attached later in setupViews.
     */
    private val feedController: ActivityFeedView = ActivityFeedAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so both lateinit fields are set before any
        // lifecycle code that might use them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_activity_content, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter takes the list, progress bar and empty view at once, so it can choose which
        // one to show for loading, filled or empty states.
        feedController.setupViews(activity_content_fragment_recyclerview, fragment_activity_content_progressbar, activity_content_empty)

        // Pull to refresh calls loadTransactions, while the first load below calls loadActivities,
        // so the two paths ask the presenter for different loads.
        activity_content_swipe_container.setOnRefreshListener { presenter.loadTransactions() }
        presenter.loadActivities()
    }

    override fun onStop() {
        super.onStop()
        // Stopping disposes the presenter's work, so a load started before onStop does not call
        // back into this view.
        presenter.dispose()
    }

    /**
     * The parent cast is safe, so if the host is not an ActivityFeedDataHandler the event is
     * dropped rather than thrown.
     */
    override fun onPositionSelected(position: Int) {
        (parentFragment as? ActivityFeedDataHandler)?.logCount(position)
    }

    override fun showPurchase(purchasedPayload: PurchasedPayload) {
        (parentFragment as? ActivityFeedDataHandler)?.logEvent(purchasedPayload.reference, purchasedPayload.type)
    }

    /**
     * Refunds are logged with the fixed label "Refund", while purchases use the payload's own
     * type.
     */
    override fun showReversal(reversedPayload: ReversedPayload) {
        (parentFragment as? ActivityFeedDataHandler)?.logEvent(reversedPayload.reference, "Refund")
    }

    /**
     * The pair holds the activities first and the unopened competition entries second. Resetting
     * isRefreshing here stops the swipe spinner after a pull to refresh.
     */
    override fun showActivityItems(activityFeedItems: Pair<List<Activity>, List<CompetitionEntry>>) {
        feedController.setActivities(activityFeedItems.first)
        feedController.showUnopenedEntries(activityFeedItems.second)
        activity_content_swipe_container.isRefreshing = false
    }

    override fun showLoading() {
        activity_content_fragment_recyclerview.showLoading()
    }

    override fun hideLoading() {
        activity_content_fragment_recyclerview.hideLoading()
    }

    override fun showConnectivityError() {
        YoyoApplication.showOfflineFragment(this)
    }

    override fun showBalance(balance: Double, currency: String) {
        (parentFragment as? ActivityFeedDataHandler)?.logValue(balance, currency)
    }

    /**
     * The screen is tracked before the dialog is built, so it is logged even when no
     * fragmentManager exists and no modal appears.
     */
    override fun showTerm(term: Term) {
        analytics.trackScreenL("Activity Campaign Triggered")
        fragmentManager?.let {
            ModalDialogFragment()
                .withDialogType(ModalDialogFragment.ModalDialogType.USER_PREFERENCE)
                .withTitle(resources.getString(R.string.user_preference_activity_title))
                .withDescription(R.string.user_preference_activity_description)
                .withImage(R.drawable.ic_user_preferences_modal)
                .withButtonText(R.string.user_preference_modal_button)
                .withPrimaryListener { presenter.refreshAll() }
                .withSecondaryListener {
                    // The secondary button loads only competitions, while the primary button calls
                    // refreshAll.
                    presenter.loadCompetitions()
                    analytics.trackScreenM("Activity Campaign Triggered")
                }
                .withPrivacyNotice(term)
                .withCancelListener(NoOpAction)
                .show(it, PushType.MARKETING_OPT_IN_ANNOUNCEMENTS.name)
        }

    }

    /**
     * Hands the injected tracker to the caller's lambda, so the presenter can log analytics
     * without holding the tracker itself.
     */
    override fun applyFilter(event: (AnalyticsTracker) -> Unit) {
        event(analytics)
    }

    override fun showMessage(errorMessage: String) {
    }

    /**
     * Opens PrizeActivity with the payload's prize and competition type passed as extras under the
     * two string keys.
     */
    override fun showEarnedPrize(prizePayload: EarnedPrizePayload) {
        startActivity(
            Intent(this@ActivityContentFragment.activity, PrizeActivity::class.java)
                .putExtra("Prize Activity Extra", prizePayload.thirdPartyPrize)
                .putExtra("Competition Type Extra", prizePayload.competitionType))
    }

    /**
     * A single shared do-nothing callback, so cancelling the modal has no effect.
     */
    private object NoOpAction : () -> Unit {
        override fun invoke() {}
    }

}

/*
 * Loads the activity feed and related data on IO threads, hands the results to the view, and keeps
 * every subscription in the inherited disposables. Loading all activities routes results through
 * receiveActivityItems. That method may fetch content flags and terms to show the retailer privacy
 * term, and when the experiment is on it sums this month's purchased baskets into a balance.
 * seenFlagId is shared state: loadCompetitions sends it with the flag request, and
 * checkActivitiesSeenFlag sets it from the first matching flag. refreshAll reloads competitions
 * and then starts the marketing opt-in.
 */
package com.norrarex.activityfeed.detail

import com.norrarex.lib.io.api.TermsApi
import com.norrarex.lib.io.model.yoyo.Activity
import com.norrarex.lib.io.model.yoyo.CompetitionEntry
import com.norrarex.lib.io.model.yoyo.ContentFlag
import com.norrarex.lib.io.model.yoyo.PurchasedPayload
import com.norrarex.lib.io.model.yoyo.Term
import com.norrarex.lib.io.model.yoyo.isRetailerPrivacy
import com.norrarex.norrarex.activityfeed2.ActivityFeedFilter
import com.norrarex.norrarex.activityfeed2.ActivityFeedRepository
import com.norrarex.norrarex.contentflags.ContentFlagDataSource
import com.norrarex.norrarex.preferences.PreferenceGateway
import com.norrarex.norrarex.mvp.BasePresenter
import com.norrarex.norrarex.mvp.Lifecycle
import com.norrarex.norrarex.mvp.safeAsyncIo
import com.norrarex.norrarex.mvp.safeAsyncIoLoading
import com.norrarex.norrarex.mvp.syncOnIo
import com.norrarex.norrarex.services.ExperimentService
import com.norrarex.norrarex.services.KeyValueStore
import com.norrarex.norrarex.services.LocationStatus
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.activityfeed.ActivityContract

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import java.util.Calendar

import javax.inject.Inject

class ActivityFeedPresenter @Inject constructor(
    val lifecycle: Observable<Lifecycle.Event>,
    val view: ActivityContract.ActivityView,
    private val interactor: ActivityFeedRepository,
    private val contentFlagInteractor: ContentFlagDataSource,
    private val connectivityService: LocationStatus,
    private val userPreferenceInteractor: PreferenceGateway,
    private val sharedPreferenceService: KeyValueStore,
    private val analytics: AnalyticsTracker,
    private val experimentServiceInterface: ExperimentService,
    private val termsRequester: TermsApi
) : BasePresenter(), ActivityContract.ActivityPresenter {

    companion object {
        /**
         * Written true after competitions load; receiveActivityItems checks it through the
         * preference gateway before looking for the seen flag.
         */
        private const val USER_PREFERENCES_CHECKED_KEY = "activity_opt_in_flag"
        /**
         * Name of the content flag whose presence leads to showing the retailer privacy term.
         */
        private const val ACTIVITY_FEATURE_PREFERENCE_SEEN_FLAG = "preferences-activities-seen"
    }

    /**
     * -1 means no seen flag is recorded yet; once a different id is stored,
     * checkActivitiesSeenFlag no longer shows the term.
     */
    private var seenFlagId = -1L

    override fun loadActivities() {
        // Each result is a pair of activities and competition entries and goes to
        // receiveActivityItems; errors go to the view's error display.
        interactor.observeFilteredActivityFeed(ActivityFeedFilter.ALL).safeAsyncIoLoading(lifecycle, view)
            .subscribe(::receiveActivityItems,
                view::displayErrorMessage
            ).also {
                disposables.add(it)
            }
    }

    override fun loadTransactions() {
        interactor.observeActivityFeed().syncOnIo()
    }

    override fun loadCompetitions() {
        // When offline, no request is made and the view shows a connectivity error instead.
        if (connectivityService.isConnected()) {
            contentFlagInteractor.getContentFlags(seenFlagId).safeAsyncIoLoading(lifecycle, view)
                .subscribe(
                    { sharedPreferenceService.putBoolean(USER_PREFERENCES_CHECKED_KEY, true) },
                    { view.displayErrorMessage(it) }
                ).also {
                    disposables.add(it)
                }
        } else {
            view.showConnectivityError()
        }
    }

    override fun refreshAll() {
        // The opt-in request below does not depend on this call and runs even when
        // loadCompetitions only shows a connectivity error.
        loadCompetitions()

        userPreferenceInteractor.optInMarketing().safeAsyncIoLoading(lifecycle, view)
            .subscribe(
                { analytics.trackEvent("Activity Campaign Triggered") },
                { view.displayErrorMessage(it) }
            ).also {
                disposables.add(it)
            }
    }

    private fun receiveActivityItems(result: Pair<List<Activity>, List<CompetitionEntry>>) {
        view.showActivityItems(result)

        if (userPreferenceInteractor.isPreferenceEnabled(USER_PREFERENCES_CHECKED_KEY)) {
            // The flag and terms lookup happens only when the key is enabled and at least one
            // activity is a triggered rule log.
            if (result.first.any { activity -> activity.activityType == Activity.ActivityType.TRIGGERED_RULE_LOG }) {
                checkActivitiesSeenFlag()
            }
        }

        if (experimentServiceInterface.isEnabled()) {
            showPurchasedBasketTotal(result.first)
        }
    }

    private fun checkActivitiesSeenFlag() {
        val flagList = contentFlagInteractor.getContentFlags(true)
        val termsList = termsRequester.getTermsList()

        // zip pairs the first flag list with the first terms list, and take(1) ends after that
        // pair; the empty error handler drops any failure.
        Observable.zip(flagList, termsList,
            BiFunction { flags: List<ContentFlag>, terms: List<Term> -> flags to terms })
            .safeAsyncIo(lifecycle)
            .take(1)
            .subscribe(
                { (flags, terms) ->
                    val flag = flags.firstOrNull { it.name == ACTIVITY_FEATURE_PREFERENCE_SEEN_FLAG }
                    // Stays null when no term matches and is still passed to showTerm.
                    val retailerPrivacyTerm = terms.firstOrNull { term ->
                        term.isRetailerPrivacy
                    }

                    // Only show the term the first time the seen flag is found
                    if (flag != null && seenFlagId == -1L) {
                        seenFlagId = flag.id
                        view.showTerm(retailerPrivacyTerm)
                    }
                }, {}
            ).also { disposables.add(it) }
    }

    private fun showPurchasedBasketTotal(basketList: List<Activity>) {
        // Moves the current time to day 1 at 00:00:00 in the default time zone; milliseconds are
        // not reset, so 15 March 14:22:05.123 becomes 1 March 00:00:00.123.
        val beginningOfMonth = with(Calendar.getInstance()) {
            set(Calendar.DATE, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            time
        }

        val monthlyBasketList = basketList.asSequence()
            .filter { it.activityType == Activity.ActivityType.PURCHASED_BASKET }
            .filter { it.payload?.createdAt != null }
            .filter { it.payload?.createdAt?.after(beginningOfMonth) == true }
            .toList()

        val totalSpend = monthlyBasketList.asSequence()
            .sumOf { (it.payload as PurchasedPayload).amount }
            .toDouble() / 100 // amounts are in minor currency units

        // The currency comes only from the first basket; with no baskets this month the total is
        // 0.0 and the currency falls back to an empty string.
        val currency = monthlyBasketList.firstOrNull()?.let { (it.payload as PurchasedPayload).currency } ?: ""

        view.showBalance(totalSpend, currency)
    }
}

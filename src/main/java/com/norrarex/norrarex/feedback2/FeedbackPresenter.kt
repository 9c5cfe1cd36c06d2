/*
 * Runs the feedback detail screen: it loads pending user feedback, posts a rating for one item or
 * deletes it through UserFeedbackApi, and reports each outcome to the view and to analytics. Every
 * network call first checks connectivity and goes straight to a view error when offline. Each
 * subscription is kept in the inherited disposables. The user's selected choices are stored as
 * strings under one key in the key-value store. submitFeedbackResult reads them as integers, and a
 * successful submit or delete removes them.
 */
package com.norrarex.norrarex.feedback2

import com.norrarex.lib.io.api.UserFeedbackApi
import com.norrarex.lib.io.model.yoyo.UserFeedback
import com.norrarex.lib.io.model.yoyo.body.BodyUserFeedback
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.feedback.PromptType
import com.norrarex.norrarex.mvp.BasePresenter
import com.norrarex.norrarex.mvp.Lifecycle
import com.norrarex.norrarex.mvp.safeAsyncIoLoading
import com.norrarex.norrarex.services.KeyValueStore
import com.norrarex.norrarex.services.LocationStatus
import io.reactivex.Observable
import javax.inject.Inject

class FeedbackPresenter @Inject constructor(val lifecycle: Observable<Lifecycle.Event>, val view: FeedbackDetailContract.FeedbackDetailView, private val analyticsService: AnalyticsTracker, private val userFeedbackRequester: UserFeedbackApi, private val connectivityService: LocationStatus, private val sharedPreferenceService: KeyValueStore) : BasePresenter(), FeedbackDetailContract.FeedbackDetailPresenter {

    override fun dismissFeedback(feedbackId: Int, screenSource: PromptType, screenState: String) {

        // The screen state is tracked before the connectivity check, so it is recorded even when
        // offline or when the delete fails.
        analyticsService.trackScreenState(screenState)

        if (connectivityService.isConnected()) {
            disposables.add(userFeedbackRequester.deleteUserFeedback(feedbackId).safeAsyncIoLoading(lifecycle, view).subscribe({
                clearFeedbackChoices()
                view.notifyFeedbackDismissed()

            }, {
                // On failure the view is still told the feedback was dismissed before it gets the
                // error, so it closes either way, and the stored choices are kept.
                view.notifyFeedbackDismissed()
                view.handleError(it)
            }))
        } else {
            view.showConnectivityError()
        }
    }

    // Clears the stored feedback choices.
    override fun clearFeedbackChoices() {
        // This is the same key that submitFeedbackResult reads and that
        // TransactionFeedbackPresenter clears after its own submit.
        sharedPreferenceService.remove("yoyo_user_feedback_choice")
    }

    override fun submitFeedbackResult(feedbackId: Int, rating: Int, additionalFeedback: String?, retailerName: String, retailerId: Int) {
        // Stored choices such as {"3", "7"} become [3, 7]. A non-numeric entry makes toInt throw
        // here, before the connectivity check or any request.
        val feedbackChoice: Array<Int> = sharedPreferenceService.getStringSet("yoyo_user_feedback_choice").map {
            it.toInt()
        }.toTypedArray()

        if (connectivityService.isConnected()) {
            // The request body carries the rating and the choices but null for free text, so
            // additionalFeedback reaches only analytics, as an empty string when null.
            disposables.add(userFeedbackRequester.postUserFeedback(BodyUserFeedback(rating, feedbackChoice, null), feedbackId).safeAsyncIoLoading(lifecycle, view).subscribe({
                view.hideLoading()
                view.notifyFeedbackDismissed()

                clearFeedbackChoices()
                analyticsService.trackScreenRetailer(additionalFeedback ?: "", false, rating, retailerName, retailerId)
            }, {
                // An error without a message leaves the view unchanged.
                it.message?.let { it1 -> view.showErrorView(it1) }
            }))
        } else {
            view.showErrorView(null)
        }
    }

    override fun loadUserFeedback() {
        if (connectivityService.isConnected()) {
            disposables.add(userFeedbackRequester.getUserFeedback().safeAsyncIoLoading(lifecycle, view).subscribe({ it: List<UserFeedback> ->
                if (it.isNotEmpty()) {
                    // Only the first item is shown. For a list of three, it[0] is displayed and
                    // tracked under the LOUD prompt label.
                    view.showFeedback(it[0])
                    analyticsService.trackSourceRetailerCount(PromptType.LOUD.label, it[0].transaction.retailerName, it[0].id)
                } else {
                    view.showEmptyState()
                }
            }, {
                view.handleError(it)
            }))
        } else {
            view.showConnectivityError()
        }
    }


}

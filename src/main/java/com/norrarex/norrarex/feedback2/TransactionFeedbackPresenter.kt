/*
 * Submits a retailer rating with the stored feedback choices and the user's free text, then
 * finishes the screen with an OK result. It reads the choices from the key-value store under the
 * same key that FeedbackPresenter uses. It checks connectivity before posting. Analytics are
 * recorded and the stored choices removed only after the post succeeds.
 */
package com.norrarex.norrarex.feedback2

import com.norrarex.lib.io.api.UserFeedbackApi
import com.norrarex.lib.io.model.yoyo.body.BodyUserFeedback
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.mvp.BasePresenter
import com.norrarex.norrarex.mvp.Lifecycle
import com.norrarex.norrarex.mvp.safeAsyncIoLoading
import com.norrarex.norrarex.services.KeyValueStore
import com.norrarex.norrarex.services.LocationStatus
import io.reactivex.Observable
import javax.inject.Inject

class TransactionFeedbackPresenter @Inject constructor(val lifecycle: Observable<Lifecycle.Event>, val view: RetailerFeedbackContract.RetailerFeedbackView, private val analyticsService: AnalyticsTracker, private val userFeedbackRequester: UserFeedbackApi, private val connectivityService: LocationStatus, private val sharedPreferenceService: KeyValueStore) : BasePresenter(), RetailerFeedbackContract.RetailerFeedbackPresenter {

    override fun submitFeedback(feedbackId: Int, rating: Int, additionalFeedback: String, source: String, retailerName: String, retailerId: Int) {
        // Stored choices such as {"2", "5"} become [2, 5]. A non-numeric entry makes toInt throw
        // before the connectivity check.
        val feedbackChoice: Array<Int> = sharedPreferenceService.getStringSet("yoyo_user_feedback_choice").map {
            it.toInt()
        }.toTypedArray()

        if (connectivityService.isConnected()) {
            disposables.add(userFeedbackRequester.postUserFeedback(BodyUserFeedback(rating, feedbackChoice, additionalFeedback), feedbackId).safeAsyncIoLoading(lifecycle, view).subscribe({
                view.finishWithResultOk()

                // The second argument is true only when the text has a non-whitespace character.
                // For example, "  " gives false and "ok" gives true.
                analyticsService.trackScreenRetailer(source,
                        !additionalFeedback.isBlank(),
                        rating,
                        retailerName,
                        retailerId)

                sharedPreferenceService.remove("yoyo_user_feedback_choice")

            }, {
                // On failure the choices stay stored, so a retry sends them again.
                view.showError(it)
            }))
        } else {
            view.showConnectivityError()
        }
    }


}

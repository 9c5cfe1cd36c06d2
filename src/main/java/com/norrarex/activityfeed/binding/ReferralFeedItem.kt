/*
 * Turns a referral activity into a REFERRAL_TYPE feed entry. The cast payload and the receive flag
 * are cached when the item is built, and the activity type decides which flag value is bound.
 */
package com.norrarex.activityfeed.binding

import com.norrarex.activityfeed.view.FeedItemPresenter
import com.norrarex.activityfeed.model.ActivityItemType
import com.norrarex.lib.io.model.yoyo.Activity
import com.norrarex.lib.io.model.yoyo.ReferralPayload
import com.norrarex.norrarex.viewholder.FeedController

class ReferralFeedItem(private val activity: Activity) : FeedController {
    private val payload: ReferralPayload = activity.payload as ReferralPayload
    /**
     * Read once here, so later changes to the activity do not reach handleFeedEvent.
     */
    private val receivedReferral: Boolean? = activity.didReceiveReferral()
    private val feedType: ActivityItemType = ActivityItemType.REFERRAL_TYPE

    override fun getFeedItem(): ActivityItemType = feedType

    override fun handleFeedEvent(binder: FeedItemPresenter) {
        // Activity types other than these two bind nothing.
        when (activity.activityType) {
            Activity.ActivityType.REFERRED_USER -> binder.bindReferral(
                payload,
                receivedReferral,
                null
            )
            // Passes true only when the cached flag is exactly false; a null or true flag passes
            // false.
            Activity.ActivityType.COMPLETED_REFERRAL -> binder.bindReferral(
                payload,
                receivedReferral != null && !receivedReferral,
                null
            )
            else -> {
            }
        }
    }
}

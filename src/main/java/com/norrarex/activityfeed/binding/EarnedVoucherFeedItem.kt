/*
 * Wraps an activity as a feed entry of the fixed EARNED_VOUCHER_TYPE; when handleFeedEvent runs,
 * it passes the activity's payload to bindEarnedVoucher.
 */
package com.norrarex.activityfeed.binding

import com.norrarex.activityfeed.view.FeedItemPresenter
import com.norrarex.activityfeed.model.ActivityItemType
import com.norrarex.lib.io.model.yoyo.Activity
import com.norrarex.lib.io.model.yoyo.EarnedVoucherPayload
import com.norrarex.norrarex.viewholder.FeedController

class EarnedVoucherFeedItem(private val activity: Activity) : FeedController {
    private val feedType: ActivityItemType = ActivityItemType.EARNED_VOUCHER_TYPE

    override fun getFeedItem(): ActivityItemType = feedType

    override fun handleFeedEvent(binder: FeedItemPresenter) {
        // The payload is cast only here, so a payload of the wrong type fails at bind time, not at
        // construction.
        binder.bindEarnedVoucher(activity.payload as EarnedVoucherPayload)
    }
}

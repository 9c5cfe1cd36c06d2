/*
 * Wraps a triggered-rule activity as a TRIGGERED_RULE_TYPE feed entry. handleFeedEvent casts the
 * payload to TriggeredPayload and hands it to bindTriggered, so a payload of another type fails
 * only when the item is bound.
 */
package com.norrarex.activityfeed.binding

import com.norrarex.activityfeed.view.FeedItemPresenter
import com.norrarex.activityfeed.model.ActivityItemType
import com.norrarex.lib.io.model.yoyo.Activity
import com.norrarex.lib.io.model.yoyo.TriggeredPayload
import com.norrarex.norrarex.viewholder.FeedController

class TriggeredRuleFeedItem(private val activity: Activity) : FeedController {
    private val feedType: ActivityItemType = ActivityItemType.TRIGGERED_RULE_TYPE

    override fun getFeedItem(): ActivityItemType = feedType

    override fun handleFeedEvent(binder: FeedItemPresenter) {
        binder.bindTriggered(activity.payload as TriggeredPayload)
    }
}

/*
 * Wraps an activity as a TRANSFERRED_RETAILER_LOYALTY_STATS feed entry whose handleFeedEvent
 * passes the payload to bindRetailerLoyaltyStats.
 */
package com.norrarex.activityfeed.binding

import com.norrarex.activityfeed.view.FeedItemPresenter
import com.norrarex.activityfeed.model.ActivityItemType
import com.norrarex.lib.io.model.yoyo.Activity
import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStatsPayload
import com.norrarex.norrarex.viewholder.FeedController

class RetailerLoyaltyStatsFeedItem(private val activity: Activity) : FeedController {
    private val feedType: ActivityItemType = ActivityItemType.TRANSFERRED_RETAILER_LOYALTY_STATS

    override fun getFeedItem(): ActivityItemType = feedType

    override fun handleFeedEvent(binder: FeedItemPresenter) {
        // The cast runs on every bind, so a payload of another type throws ClassCastException here
        // rather than in the constructor.
        binder.bindRetailerLoyaltyStats(activity.payload as RetailerLoyaltyStatsPayload)
    }
}

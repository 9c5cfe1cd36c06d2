/*
 * Adapts an earned-prize activity into a feed entry. The payload is cast once when the item is
 * built, and its prize type picks the row type that getFeedItem reports. handleFeedEvent then
 * passes that same payload to the binder's bindEarnedPrize.
 */
package com.norrarex.activityfeed.binding

import com.norrarex.activityfeed.view.FeedItemPresenter
import com.norrarex.activityfeed.model.ActivityItemType
import com.norrarex.lib.io.model.yoyo.Activity
import com.norrarex.lib.io.model.yoyo.EarnedPrizePayload
import com.norrarex.norrarex.viewholder.FeedController

class EarnedPrizeFeedItem(private val activity: Activity) : FeedController {
    /**
     * The cast runs in the constructor, so an activity whose payload is not an EarnedPrizePayload
     * throws ClassCastException before the item exists.
     */
    private val payload: EarnedPrizePayload = activity.payload as EarnedPrizePayload
    private val feedType: ActivityItemType = when (payload.prizeType) {
        EarnedPrizePayload.PrizeType.THIRD_PARTY -> ActivityItemType.EARNED_PRIZE_THIRDPARTY_TYPE
        EarnedPrizePayload.PrizeType.VOUCHERS -> ActivityItemType.EARNED_PRIZE_VOUCHER_TYPE
        EarnedPrizePayload.PrizeType.STAMPS -> ActivityItemType.EARNED_PRIZE_STAMP_TYPE
        EarnedPrizePayload.PrizeType.POINTS -> ActivityItemType.EARNED_PRIZE_POINTS_TYPE
        // UNKNOWN prize types map to NOT_EXISTENT rather than to an earned-prize row type.
        EarnedPrizePayload.PrizeType.UNKNOWN -> ActivityItemType.NOT_EXISTENT
    }

    override fun getFeedItem(): ActivityItemType = feedType

    override fun handleFeedEvent(binder: FeedItemPresenter) {
        binder.bindEarnedPrize(payload)
    }
}

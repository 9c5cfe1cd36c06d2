/*
 * Wraps a shared-voucher activity as a SHARED_VOUCHER feed entry and binds its payload together
 * with the result of activity.didReceiveVoucher().
 */
package com.norrarex.activityfeed.binding

import com.norrarex.activityfeed.view.FeedItemPresenter
import com.norrarex.activityfeed.model.ActivityItemType
import com.norrarex.lib.io.model.yoyo.Activity
import com.norrarex.lib.io.model.yoyo.SharedVoucherPayload
import com.norrarex.norrarex.viewholder.FeedController

class SharedVoucherFeedItem(private val activity: Activity) : FeedController {
    private val feedType: ActivityItemType = ActivityItemType.SHARED_VOUCHER

    override fun getFeedItem(): ActivityItemType = this.feedType

    override fun handleFeedEvent(binder: FeedItemPresenter) {
        // didReceiveVoucher is called on each bind rather than cached, so the binder gets the
        // activity's value as it stands at bind time.
        binder.bindSharedVoucher(
            activity.payload as SharedVoucherPayload,
            activity.didReceiveVoucher()
        )
    }
}

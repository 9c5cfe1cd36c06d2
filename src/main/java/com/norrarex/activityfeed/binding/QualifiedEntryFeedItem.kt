/*
 * Wraps a qualified-entry activity as a QUALIFIED_ENTRY_TYPE feed entry and binds its payload
 * together with an optional competition entry.
 */
package com.norrarex.activityfeed.binding

import com.norrarex.activityfeed.view.FeedItemPresenter
import com.norrarex.activityfeed.model.ActivityItemType
import com.norrarex.lib.io.model.yoyo.Activity
import com.norrarex.lib.io.model.yoyo.ActivityMediator
import com.norrarex.lib.io.model.yoyo.CompetitionEntry
import com.norrarex.lib.io.model.yoyo.QualifiedEntryPayload
import com.norrarex.norrarex.viewholder.FeedController

class QualifiedEntryFeedItem(private val activity: Activity) : FeedController {
    /**
     * Starts as null and is read on each handleFeedEvent call, so callers must set it first for
     * the binder to receive an entry; a null value is passed through unchanged.
     */
    var competitionEntry: CompetitionEntry? = null
    /**
     * Read from activity.entity once, when the item is built.
     */
    val mediator: ActivityMediator? = activity.entity
    private val feedType: ActivityItemType = ActivityItemType.QUALIFIED_ENTRY_TYPE

    override fun getFeedItem(): ActivityItemType = feedType

    override fun handleFeedEvent(binder: FeedItemPresenter) {
        binder.bindQualifiedEntry(
            activity.payload as QualifiedEntryPayload,
            competitionEntry
        )
    }
}

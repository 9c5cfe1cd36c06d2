/*
 * Pairs an activity feed item type with handling of events from a FeedItemPresenter.
 */
package com.norrarex.norrarex.viewholder;

import com.norrarex.activityfeed.model.ActivityItemType;
import com.norrarex.activityfeed.view.FeedItemPresenter;

public interface FeedController {
    ActivityItemType getFeedItem();

    void handleFeedEvent(FeedItemPresenter feedItemPresenter);
}

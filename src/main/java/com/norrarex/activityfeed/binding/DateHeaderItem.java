/*
 * Feed entry for a date header. Its type is fixed to DATE_HEADER_TYPE in the constructor, and
 * handleFeedEvent passes the stored DateHeader to the presenter's bindDateHeader.
 */
package com.norrarex.activityfeed.binding;

import com.norrarex.activityfeed.view.FeedItemPresenter;
import com.norrarex.activityfeed.model.ActivityItemType;
import com.norrarex.activityfeed.model.DateHeader;
import com.norrarex.norrarex.viewholder.FeedController;

public final class DateHeaderItem implements FeedController {
  private final DateHeader dateHeader;
  private final ActivityItemType type;

  public DateHeaderItem(DateHeader dateHeader) {
    this.dateHeader = dateHeader;
    this.type = ActivityItemType.DATE_HEADER_TYPE;
  }

  @Override
  public ActivityItemType getFeedItem() {
    return type;
  }

  @Override
  public void handleFeedEvent(FeedItemPresenter binder) {
    binder.bindDateHeader(dateHeader);
  }
}

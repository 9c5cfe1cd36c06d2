/*
 * Wraps an Activity as a feed entry whose item type is chosen once in the constructor from the
 * activity type. handleFeedEvent then hands the activity's payload to the presenter through
 * bindPayload.
 */
package com.norrarex.activityfeed.binding;

import com.norrarex.activityfeed.view.FeedItemPresenter;
import com.norrarex.activityfeed.model.ActivityItemType;
import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.lib.io.model.yoyo.Payload;
import com.norrarex.norrarex.viewholder.FeedController;

public final class ActivityItem implements FeedController {
  private final Activity activity;
  private final ActivityItemType type;

  public ActivityItem(Activity activity) {
    this.activity = activity;
    // Only basket activities have a dedicated item type.
    ActivityItemType itemType;
    switch (this.activity.getActivityType()) {
      case REVERSED_BASKET:
        itemType = ActivityItemType.REVERSED_BASKET_TYPE;
        break;
      case PURCHASED_BASKET:
        itemType = ActivityItemType.PURCHASED_BASKET_TYPE;
        break;
      // Every activity type other than the two basket cases, including ones added later, maps to
      // NOT_EXISTENT.
      default:
        itemType = ActivityItemType.NOT_EXISTENT;
        break;
    }
    this.type = itemType;
  }

  @Override
  public ActivityItemType getFeedItem() {
    return type;
  }

  @Override
  public void handleFeedEvent(FeedItemPresenter binder) {
    Payload payload = activity.getPayload();
    // A missing payload fails here with a NullPointerException, so the presenter never receives
    // null.
    if (payload == null) {
      throw new NullPointerException();
    }
    binder.bindPayload(payload);
  }
}

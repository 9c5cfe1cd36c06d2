/*
 * Immutable holder for a push notification's id, title, message and source. Only the source is
 * required; the other three may be null.
 */
package com.norrarex.bottomnavigation;

import kotlin.jvm.internal.Intrinsics;

public final class PushNotificationPayload
{
  private final Integer notificationId;
  private final String title;
  private final String message;
  private final String pushFrom;

  public final Integer getNotificationId()
  {
    return this.notificationId;
  }

  public final String getTitle()
  {
    return this.title;
  }

  public final String getMessage()
  {
    return this.message;
  }

  public final String getPushFrom()
  {
    return this.pushFrom;
  }

  public PushNotificationPayload(Integer notificationId, String title, String message, String pushFrom)
  {
    // Throws at construction when pushFrom is null, so getPushFrom never returns null.
    Intrinsics.checkParameterIsNotNull(pushFrom, "pushFrom");
    this.notificationId = notificationId;
    this.title = title;
    this.message = message;
    this.pushFrom = pushFrom;
  }
}

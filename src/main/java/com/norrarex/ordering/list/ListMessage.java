/*
 * Abstract holder for a title and subtitle pair that the order list view shows as a message. Both
 * values are fixed at construction.
 */
package com.norrarex.ordering.list;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ListMessage {

  private final String title;
  private final String subtitle;

  private ListMessage(String title, String subtitle) {
    this.title = title;
    this.subtitle = subtitle;
  }

  /**
   * The marker argument is never read. The call only forwards title and subtitle unchanged to the
   * private constructor.
   */
  public ListMessage(String title, String subtitle, DefaultConstructorMarker marker) {
    this(title, subtitle);
  }

  public String getTitle() {
    return this.title;
  }

  public String getSubtitle() {
    return this.subtitle;
  }
}

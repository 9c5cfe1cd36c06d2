/*
 * Analytics events for the tutorial: a skip with the current page index, and a finish, each tagged
 * with the entry point.
 */
package com.norrarex.norrarex.app_tutorial;

import com.norrarex.norrarex.utils.EntryPoint;

public interface TutorialAnalyticsContract {
  public interface AnalyticsTracker {
    void trackSkip(EntryPoint source, int currentPage);

    void trackFinish(EntryPoint source);
  }
}

/*
 * Records analytics: named events with a string value, named numeric values, and counts.
 */
package com.norrarex.activityfeed.model;

public interface ActivityTracker {
   void logEvent(String event, String value);

   void logValue(double value, String name);

   void logCount(int count);
}

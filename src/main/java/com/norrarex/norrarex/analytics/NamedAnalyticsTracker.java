/*
 * AnalyticsTracker subtype that also reports a name through getName.
 */
package com.norrarex.norrarex.analytics;

public interface NamedAnalyticsTracker extends AnalyticsTracker {
    String getName();
}

/*
 * Subtype of AnalyticsTracker with no members of its own.
 */
package com.norrarex.norrarex.analytics;

public interface AppboyTracker extends AnalyticsTracker {}

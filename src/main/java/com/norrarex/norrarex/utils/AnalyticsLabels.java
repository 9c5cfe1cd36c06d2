/*
 * Contract for supplying one analytics label: the event name for the outlet detailed view.
 */
package com.norrarex.norrarex.utils;

public interface AnalyticsLabels {
    String getOutletDetailedViewEvent();
}

/*
 * Empty marker interface with no members to implement.
 */
package com.norrarex.activityfeed.ui.adapter;

public interface ActivityFeedMarker {
}

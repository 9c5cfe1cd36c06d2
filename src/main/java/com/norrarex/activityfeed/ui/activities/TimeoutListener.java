/*
 * Callback fired when a page load in TimeoutWebViewClient runs past its limit.
 */
package com.norrarex.activityfeed.ui.activities;

public interface TimeoutListener {
    void onLoadTimeout();
}

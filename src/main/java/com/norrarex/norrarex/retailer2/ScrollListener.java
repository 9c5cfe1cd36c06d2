/*
 * Callbacks for rewards being requested at a position and scrolling starting.
 */
package com.norrarex.norrarex.retailer2;

public interface ScrollListener {
    void onRewardsRequested(int position);

    void onScrollStart(int position);
}

/*
 * Callbacks for points earned on a campaign and points spent.
 */
package com.norrarex.norrarex.retailer2;

public interface PointsListener {
    void onPointsEarned(long id, String screenName, String name, long retailerId);

    void onPointsSpent(int points);
}

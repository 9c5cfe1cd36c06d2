/*
 * Display contract that RetailerLoyaltyStatsPresenter fills with name, counts, then content.
 */
package com.norrarex.activityfeed.presenter;

public interface RetailerLoyaltyStatsView {

    void showStats(Integer points, Integer vouchers, Integer stamps);

    void showRetailerName(String retailerName);

    void showContent();

}

package com.norrarex.norrarex.retailer2;

/**
 * The values that retailer screen events carry. ForwardingAnalytics reads each of them afresh for
 * every event.
 */
public interface RetailerAnalyticsValues {
    String getScreenName();

    String getRetailerId();

    String getCampaignId();

    String getSessionId();

    String getUserId();

    String getOutletId();

    String getMenuId();

    String getBasketId();

    String getExperimentName();

    String getExperiment();

    String getLanguage();

    String getCountry();

    String getVariant();

    String getChoice();
}

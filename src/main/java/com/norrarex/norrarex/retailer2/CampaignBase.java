package com.norrarex.norrarex.retailer2;

/**
 * The fields every campaign shown on a retailer's screen exposes to analytics.
 */
public abstract class CampaignBase {
    public abstract long getId();

    public abstract String getScreenName();

    public abstract String getName();

    public abstract String getOutlets();

    public abstract long getRetailerId();
}

/*
 * Lists the calls a discover-list retailer row accepts: its name, two logo bindings, divider
 * visibility, heart icons and favourite state, click listener setup, and stopping animations.
 */
package com.norrarex.norrarex.discover;

/**
 * A retailer row of the discover list, as RetailerBinder drives it.
 */
public interface DiscoverRetailerView {
    void setName(String name);

    void loadHeartIcons();

    void setItemClickListener();

    void stopAnimations();

    void bindRetailerAlt(String logoUrl, String retailerName);

    void bindRetailerWithLogo(String logoUrl, String retailerName);

    void hideDivider();

    void showDivider();

    void showBrokenHeart();

    void showHeartIcon();

    void bindFavourited(String retailerName);

    void bindUnfavourited(String retailerName);
}

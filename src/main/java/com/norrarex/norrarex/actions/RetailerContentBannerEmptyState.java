/*
 * Singleton content state meaning no banners; the private constructor leaves instance as its only
 * object.
 */
package com.norrarex.norrarex.actions;

public final class RetailerContentBannerEmptyState extends RetailerContentState {
    public static final RetailerContentBannerEmptyState instance = new RetailerContentBannerEmptyState();


    private RetailerContentBannerEmptyState() {
        super(null);
    }
}

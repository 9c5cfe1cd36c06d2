/*
 * Screen callbacks: show a retailer space, react to a removed row position, and refresh.
 */
package com.norrarex.norrarex.retailer2;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;

public interface RetailerSpaceView {
    void showRetailerSpace(RetailerSpace retailerSpace);

    void onItemRemoved(int position);

    void refresh();
}

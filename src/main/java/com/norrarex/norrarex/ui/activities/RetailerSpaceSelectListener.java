/*
 * Callback told which retailer space was selected, passed as its one argument.
 */
package com.norrarex.norrarex.ui.activities;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;

public interface RetailerSpaceSelectListener {

    void onRetailerSpaceSelected(RetailerSpace retailerSpace);
}

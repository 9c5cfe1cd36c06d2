/*
 * Callback for redeeming an item, identified by names and retailer id.
 */
package com.norrarex.norrarex.retailer2;

public interface RedeemListener {
    void onRedeem(String screenName, String name, long retailerId);
}

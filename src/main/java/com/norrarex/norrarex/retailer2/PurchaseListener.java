/*
 * Callbacks for a selected reward and a detailed purchase; onRewardSelected takes retailerId as
 * int.
 */
package com.norrarex.norrarex.retailer2;

public interface PurchaseListener {
    void onRewardSelected(long id, String screenName, String name, int retailerId);

    void onPurchaseDetailed(long id, String screenName, String name, String outlets, long retailerId);
}

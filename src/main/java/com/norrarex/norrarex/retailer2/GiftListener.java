/*
 * Callback carrying a campaign's identifiers when the user gifts it.
 */
package com.norrarex.norrarex.retailer2;

public interface GiftListener {
    void onGift(long id, String screenName, String name, String outlets, long retailerId);
}

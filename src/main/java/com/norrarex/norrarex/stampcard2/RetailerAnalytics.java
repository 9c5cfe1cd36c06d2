/*
 * Contract for reporting which retailer a stamp card screen shows.
 */
package com.norrarex.norrarex.stampcard2;

public interface RetailerAnalytics {
    void trackRetailer(long retailerId);
}

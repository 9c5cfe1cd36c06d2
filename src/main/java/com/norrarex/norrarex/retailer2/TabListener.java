/*
 * Callback requesting vouchers for a tab position.
 */
package com.norrarex.norrarex.retailer2;

public interface TabListener {
    void onVouchersRequested(int position);
}

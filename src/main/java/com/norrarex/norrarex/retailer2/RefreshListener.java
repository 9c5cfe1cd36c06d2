/*
 * Callbacks for the initial load and for a reload request.
 */
package com.norrarex.norrarex.retailer2;

public interface RefreshListener {
    void onLoad();

    void onReload();
}

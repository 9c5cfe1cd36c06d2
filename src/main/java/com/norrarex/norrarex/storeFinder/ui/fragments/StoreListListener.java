/*
 * Callbacks through which a store list reports loading, empty results and outlet selection or
 * clicks.
 */
package com.norrarex.norrarex.storeFinder.ui.fragments;

import com.norrarex.lib.io.model.yoyo.Outlet;

public interface StoreListListener {

    void showLoading();

    void hideLoading();

    void onOutletSelected(int number, Outlet outlet);

    void onOutletClicked(Outlet outlet);

    void showEmptyState();
}

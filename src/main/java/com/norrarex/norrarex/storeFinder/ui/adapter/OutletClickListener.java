package com.norrarex.norrarex.storeFinder.ui.adapter;

import com.norrarex.lib.io.model.yoyo.Outlet;

/**
 * Receives taps on store rows. StoreListAdapter forwards them to its StoreListListener.
 */
public interface OutletClickListener {
    void onOutletClicked(Outlet outlet);
}

/*
 * Receives the retailer space and outlet of a tapped drawer row.
 */
package com.norrarex.norrarex.discover.drawer;

import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;

public interface DiscoverListener {
    void onOutletSelected(RetailerSpace retailerSpace, Outlet outlet);
}

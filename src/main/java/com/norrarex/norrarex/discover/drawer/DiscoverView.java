/*
 * Operations the presenter calls to render a drawer row; DiscoverViewHolder implements them on a
 * single list-item widget.
 */
package com.norrarex.norrarex.discover.drawer;

import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;

public interface DiscoverView {
    /**
     * Tapping the row reports this space and outlet to the listener.
     */
    void setClickListener(RetailerSpace retailerSpace, Outlet outlet);
    void showRetailer(RetailerSpace retailerSpace);
    void showAddress(String address);
    void showAddressWithDistance(String address, double distance);
    void showBodyText(String bodyText);
    void showClosed();
    void showName(String name);
    void showOpenUntil(String openingHour);
    void showOpeningHoursUnavailable();
}

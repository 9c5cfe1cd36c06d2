/*
 * Declares the row-level view operations that StoreViewHolder implements for a store list entry:
 * two ways to wire the row tap, the name, address and distance texts, and three states for the
 * opening-hours line.
 */
package com.norrarex.norrarex.storeFinder.ui.outlets;

import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.norrarex.storeFinder.ui.adapter.OutletClickListener;

public interface StoreListContract {

    interface StoreListView {

        void setClickListener(Outlet outlet, int locationIdOfLastSelectedCampaign);

        void setRetailerClickListener(Outlet outlet, OutletClickListener outletClickListener);

        void showName(String outletName);

        void showAddress(String outletAddress);

        void showDistance(Double outletDistance);

        void showClosed();

        void showHoursUnavailable();

        void showOpenUntil(String closeTime);

    }

}

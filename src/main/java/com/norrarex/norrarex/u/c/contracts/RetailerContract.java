/*
 * View side of a retailer's outlet details, where each call pushes one piece of data into the
 * view: distance, title, count, contact details, name, coordinates, location, outlet, or a loading
 * state.
 */
package com.norrarex.norrarex.u.c.contracts;

import com.norrarex.lib.io.model.yoyo.Location;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RetailerContract {
    public interface RetailerView {


        void showDistance(@NotNull String outletSrn, double outletDistance);

        void showTitleForIndex(int pos, @NotNull String name);

        void showCount(int totalRetailerCount);


        /**
         * Address, phone and website may be null, so the view must cope with each being missing.
         */
        void showAddress(@Nullable String address);

        void showPhone(@Nullable String phoneNumber);

        void showWebsite(@Nullable String website);


        void showName(@NotNull String name);

        void showLatitude(double latitude);

        void showLongitude(double longitude);


        void showLoading();

        void hideLoading();

        void showLocation(@NotNull Location location, @NotNull String outletSrn);

        /**
         * The outlet is required, but the retailer space passed with it may be null.
         */
        void showOutlet(@NotNull Outlet outlet, @Nullable RetailerSpace retailerSpace);
    }
}

/*
 * Declares the row-level view operations that OutletPresenterImpl calls and OutletViewHolder
 * implements for one outlet in the ordering list: the text fields, opening hours, the info icon,
 * the selection radio button, and the enabled or unavailable state.
 */
package com.norrarex.norrarex.storeFinder.ui.outlets;

import com.norrarex.lib.io.model.yoyo.OpeningHours;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.norrarex.storeFinder.ui.fragments.StoreListListener;

import org.jetbrains.annotations.NotNull;

public interface OutletContract {

    interface OutletView{

        void showName(String outletName);

        void showAddress(String outletAddress);

        void showDistance(Double outletDistance);

        void showOpeningHours(@NotNull OpeningHours openingHours);

        void setInfoIcon(@NotNull Outlet outlet, int position);

        /**
         * Checks the radio button when outletPosition equals selectedOutletPosition, and wires the
         * row tap to the listener.
         */
        void bindSelection(@NotNull Outlet outlet, int outletPosition, int selectedOutletPosition, @NotNull StoreListListener listener);

        void enableItem();

        void disableItem();

        void hideOpenUntil();

        void hideRadioButton();

        void showOrderUnavailable();

        void hideOrderUnavailable();

    }

}

/*
 * Click handler for a whole outlet row in the ordering list. It reports the outlet, and the
 * position captured when the row was bound, to StoreListListener.onOutletSelected, so the listener
 * decides how the selection changes.
 */
package com.norrarex.norrarex.storeFinder.ui.outlets;

import android.view.View;

import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.norrarex.storeFinder.ui.fragments.StoreListListener;

final class RowClickListener implements View.OnClickListener {
    final int outletPosition;
    final int selectedOutletPosition;
    final StoreListListener listener;
    final Outlet outlet;

    @Override
    public final void onClick(View it) {
        this.listener.onOutletSelected(this.outletPosition, this.outlet);
    }

    RowClickListener(int outletPosition, int selectedOutletPosition, StoreListListener listener, Outlet outlet) {
        this.outletPosition = outletPosition;
        this.selectedOutletPosition = selectedOutletPosition;
        this.listener = listener;
        this.outlet = outlet;
    }
}

/*
 * Click handler for a store row in retailer mode. It hands the outlet captured at bind time to
 * OutletClickListener.onOutletClicked and leaves what happens next to that listener, instead of
 * opening the detail screen here.
 */
package com.norrarex.norrarex.storeFinder.ui.outlets;

import android.view.View;

import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.norrarex.storeFinder.ui.adapter.OutletClickListener;

final class RetailerClickListener implements View.OnClickListener {
    final OutletClickListener outletClickListener;
    final Outlet outlet;

    @Override
    public final void onClick(View it) {
        this.outletClickListener.onOutletClicked(this.outlet);
    }

    RetailerClickListener(OutletClickListener outletClickListener, Outlet outlet) {
        this.outletClickListener = outletClickListener;
        this.outlet = outlet;
    }
}

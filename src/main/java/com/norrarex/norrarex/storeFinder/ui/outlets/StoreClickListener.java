/*
 * Click handler for a store list row that opens StoreDetailActivity for the outlet captured at
 * bind time. It takes the context from the row's itemView when the click happens and passes null
 * as the third start argument.
 */
package com.norrarex.norrarex.storeFinder.ui.outlets;

import android.content.Context;
import android.view.View;

import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.norrarex.storeFinder.ui.activities.StoreDetailActivity;

final class StoreClickListener implements View.OnClickListener {
    final View itemView;
    final Outlet outlet;

    @Override
    public final void onClick(View v) {
        StoreDetailActivity.Companion companion = StoreDetailActivity.Companion;
        Context context = this.itemView.getContext();
        companion.start(context, this.outlet, null);
    }

    StoreClickListener(View itemView, Outlet outlet) {
        this.itemView = itemView;
        this.outlet = outlet;
    }
}

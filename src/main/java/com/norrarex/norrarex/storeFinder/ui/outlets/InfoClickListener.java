/*
 * Click handler for the info icon of an outlet row. It opens the store detail screen for the
 * outlet captured at bind time, through OutletViewHolder.openStoreDetailFrom, using the icon's
 * context read when the click happens.
 */
package com.norrarex.norrarex.storeFinder.ui.outlets;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.norrarex.lib.io.model.yoyo.Outlet;

final class InfoClickListener implements View.OnClickListener {
    final ImageView infoImageView;
    final OutletViewHolder viewHolder;
    final Outlet outlet;

    @Override
    public final void onClick(View it) {
        OutletViewHolder holder = this.viewHolder;
        Context context = this.infoImageView.getContext();
        OutletViewHolder.openStoreDetailFrom(holder, context, this.outlet);
    }

    InfoClickListener(ImageView infoImageView, OutletViewHolder viewHolder, Outlet outlet) {
        this.infoImageView = infoImageView;
        this.viewHolder = viewHolder;
        this.outlet = outlet;
    }
}

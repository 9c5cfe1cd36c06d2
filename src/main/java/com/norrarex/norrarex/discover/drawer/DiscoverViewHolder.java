/*
 * Row view for the discover drawer. It gives the layout to ListenerViewHolder, builds its own
 * DiscoverPresenter with itself as the view, and exposes that presenter as the binder the adapter
 * uses. Each show method looks up the same ListItem by id and sets one of its fields or the logo.
 */
package com.norrarex.norrarex.discover.drawer;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.components.ListItem;
import com.norrarex.norrarex.utils.DistanceFormatter;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;
import com.norrarex.norrarex.utils.context.DateUtilsKt;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import org.jetbrains.annotations.NotNull;

public final class DiscoverViewHolder extends ListenerViewHolder<DiscoverBinder, DiscoverListener> implements DiscoverView {
    private final DiscoverBinder presenter;

    public DiscoverViewHolder(@NotNull ViewGroup parent, @NotNull DiscoverListener mvpView) {
        super(R.layout.view_discover_drawer, parent, mvpView);

        // There is one presenter per holder. Because holders are recycled, the presenter and its
        // cached day of week outlive individual rows.
        this.presenter = new DiscoverPresenter(this, mvpView);
    }

    @Override
    public DiscoverBinder getBinder() {
        return getPresenter();
    }

    public DiscoverBinder getPresenter() {
        return presenter;
    }

    @Override
    public void setClickListener(final RetailerSpace retailerSpace, final Outlet outlet) {
        // Replaces any earlier click listener on the row. The captured space and outlet are
        // reported through getListener, the listener passed up to ListenerViewHolder.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                getListener().onOutletSelected(retailerSpace, outlet);
            }
        });
    }

    @Override
    public void showRetailer(RetailerSpace retailerSpace) {
        ListItem item = itemView.findViewById(R.id.view_discover_drawer_item);
        item.setRetailerLogoSize(4);
        String secondaryLogoImage = retailerSpace.getSecondaryLogoImage();
        Context context = item.getContext();
        // Uses the retailer's secondary logo image and name, with white colour and space_large for
        // both dimension arguments.
        item.setRetailerLogo(secondaryLogoImage, retailerSpace.getName(), ContextExtensionsKt.getColorCompat(context, R.color.white), R.dimen.space_large, R.dimen.space_large);
    }

    @Override
    public void showAddress(String address) {
        ListItem item = itemView.findViewById(R.id.view_discover_drawer_item);
        item.setSnippetText(address);
        // Both address methods hide the right image.
        item.hideRightImage();
    }

    @Override
    public void showAddressWithDistance(String address, double distance) {
        ListItem item = itemView.findViewById(R.id.view_discover_drawer_item);
        Resources resources = item.getResources();
        int discover_distance_formatter = R.string.discover_distance_formatter;
        Object[] objArr = new Object[2];
        objArr[0] = address;
        Context context = item.getContext();
        // The formatted distance fills the second argument of discover_distance_formatter, after
        // the address.
        objArr[1] = new DistanceFormatter(context, Double.valueOf(distance), null, 4, null).formatDistance();
        item.setSnippetText(resources.getString(discover_distance_formatter, objArr));
        item.hideRightImage();
    }

    @Override
    public void showBodyText(String bodyText) {
        ListItem item = itemView.findViewById(R.id.view_discover_drawer_item);
        item.setBodyText(bodyText);
    }

    @Override
    public void showClosed() {
        ListItem item = itemView.findViewById(R.id.view_discover_drawer_item);
        // Closed, unavailable and open-until all write the second body line, so whichever is
        // called last wins.
        item.setBodyTwoText(item.getResources().getString(R.string.store_closed));
    }

    @Override
    public void showName(String name) {
        ListItem item = itemView.findViewById(R.id.view_discover_drawer_item);
        item.setHeaderText(name);
    }

    @Override
    public void showOpenUntil(String openingHour) {
        ListItem item = itemView.findViewById(R.id.view_discover_drawer_item);
        Resources resources = item.getResources();
        int store_list_open_until = R.string.store_list_open_until;
        Object[] objArr = new Object[1];
        String formatTimeFromSettings;
        // A null opening hour skips time formatting and goes into store_list_open_until as a null
        // argument.
        if(openingHour != null){
            View itemView = this.itemView;
            Context context = itemView.getContext();
            formatTimeFromSettings = DateUtilsKt.formatTimeFromSettings$default(openingHour, context, null, null, 6, null);
        }
        else{
            formatTimeFromSettings = null;
        }
        objArr[0] = formatTimeFromSettings;
        item.setBodyTwoText(resources.getString(store_list_open_until, objArr));
    }

    @Override
    public void showOpeningHoursUnavailable() {
        ListItem item = itemView.findViewById(R.id.view_discover_drawer_item);
        item.setBodyTwoText(item.getResources().getString(R.string.store_opening_hours_unavailable));
    }
}

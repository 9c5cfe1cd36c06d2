/*
 * Displays one ordering-partner row and turns a tap on it into a navigation event. The constructor
 * builds a RetailerOrderingPartnerBinder around this holder and Android-backed resources. When a
 * partner item is bound, that binder calls setLabel, setIcon and setPartner back on this holder.
 * The click listener installed by setPartner later pushes the event into the shared events source.
 */
package com.norrarex.norrarex.ui.retailerordering;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrarex.lib.io.model.yoyo.OrderingPartner;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.retailer2.ViewEventsSource;
import com.norrarex.norrarex.actions.NavigateToOrderingPartnerEvent;
import com.norrarex.norrarex.viewholder.Bindable;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

public final class OrderingRetailerViewHolder extends ListenerViewHolder implements OrderingPartnerViewContract.View {
    private final ViewEventsSource eventsInterface;
    private final RetailerOrderingDataBinder presenter;

    @Override
    public Bindable getBinder() {
        // Needs the presenter's runtime type to implement Bindable; otherwise this cast throws
        // ClassCastException.
        return (Bindable) this.getPresenter();
    }

    public final ViewEventsSource getEventsInterface() {
        return this.eventsInterface;
    }

    public RetailerOrderingDataBinder getPresenter() {
        return this.presenter;
    }

    @Override
    public void setLabel(String label) {
        View itemView = this.itemView;
        TextView labelView = (TextView) itemView.findViewById(R.id.view_item_ordering_label);
        labelView.setText(label);
    }

    @Override
    public void setIcon(int yoyoIcon) {
        View itemView = this.itemView;
        ((ImageView) itemView.findViewById(R.id.view_item_ordering_icon)).setImageResource(yoyoIcon);
    }

    @Override
    public void setPartner(final OrderingPartner orderingPartner, final RetailerSpace retailer) {
        // Each call replaces the previous listener, so a recycled holder navigates with the
        // partner and retailer from its latest bind.
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The retailer id and name are read when the row is clicked, not when the listener
                // is set.
                OrderingRetailerViewHolder.this.getEventsInterface().events().onNext(new NavigateToOrderingPartnerEvent(orderingPartner, retailer.getRetailerId(), retailer.getName()));
            }
        });
    }

    public OrderingRetailerViewHolder(ViewGroup parent, ViewEventsSource eventsInterface) {
        super(R.layout.view_item_ordering_retailer_alligator, parent, eventsInterface);
        this.eventsInterface = eventsInterface;
        Context context = parent.getContext();
        AndroidOrderingResources resources = new AndroidOrderingResources(context);
        this.presenter = new RetailerOrderingPartnerBinder(this, resources);
    }
}

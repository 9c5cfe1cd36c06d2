/*
 * Provides a list row that shows a connection error image and copy. The base holder inflates the
 * layout, and the row's binder is a CallbackErrorPresenter whose callback writes the image, title
 * and description into that layout.
 */
package com.norrarex.norrarex.ui.retailerordering;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.retailer2.ViewEventsSource;
import com.norrarex.norrarex.viewholder.Bindable;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import kotlin.Unit;

public final class EmptyRetailerViewHolder extends ListenerViewHolder {
    private final ErrorPresenter presenter;

    public EmptyRetailerViewHolder(ViewGroup parent, ViewEventsSource eventsInterface) {
        // The events source goes only to the base holder; unlike OrderingRetailerViewHolder, this
        // class keeps no reference of its own.
        super(R.layout.view_empty_alligator, parent, eventsInterface);
        // Shows the connection error image and copy once an error item is bound
        this.presenter = new CallbackErrorPresenter(menuItem -> {
            // The menu item argument is never read, and each view is looked up again from
            // itemView, so the same fixed copy appears whatever item triggers the callback.
            View itemView = EmptyRetailerViewHolder.this.itemView;
            ((ImageView) itemView.findViewById(R.id.retailer_widget_empty_image)).setImageResource(R.drawable.alligator_connection_error);
            itemView = EmptyRetailerViewHolder.this.itemView;
            TextView title = (TextView) itemView.findViewById(R.id.voucher_empty_title);
            View contextView = EmptyRetailerViewHolder.this.itemView;
            title.setText(contextView.getContext().getString(R.string.retailer_error_connection_title));
            itemView = EmptyRetailerViewHolder.this.itemView;
            TextView description = (TextView) itemView.findViewById(R.id.voucher_empty_description);
            itemView = EmptyRetailerViewHolder.this.itemView;
            description.setText(itemView.getContext().getString(R.string.retailer_menu_error_connection_description));
            return Unit.INSTANCE;
        });
    }

    @Override
    public Bindable getBinder() {
        // The cast needs the presenter's runtime type to implement Bindable; otherwise it throws
        // ClassCastException when the binder is requested.
        return (Bindable) this.getPresenter();
    }

    public ErrorPresenter getPresenter() {
        return this.presenter;
    }
}

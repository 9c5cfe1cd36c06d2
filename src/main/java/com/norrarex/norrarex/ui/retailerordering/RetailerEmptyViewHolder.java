/*
 * Shows the empty-vouchers row. The binder it exposes is an EmptyPresenter that points back at
 * this holder. When that presenter receives showEmpty it calls refresh, which fills the
 * illustration, title and description from fixed resources.
 */
package com.norrarex.norrarex.ui.retailerordering;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.retailer2.ViewEventsSource;
import com.norrarex.norrarex.viewholder.Bindable;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

public final class RetailerEmptyViewHolder extends ListenerViewHolder implements Refreshable {
    @Override
    public Bindable getBinder() {
        return getPresenter();
    }

    /**
     * Builds a new EmptyPresenter on every call rather than keeping one, so each getBinder call
     * returns a distinct object tied to this holder.
     */
    public VoucherListView getPresenter() {
        return new EmptyPresenter(this);
    }

    @Override
    public void refresh() {
        // The content does not depend on the EmptyItem: every refresh writes the same drawable and
        // the same two strings.
        ImageView vouchersIllo = itemView.findViewById(R.id.retailer_widget_empty_image);
        vouchersIllo.setImageResource(R.drawable.alligator_voucher_empty);

        TextView title = itemView.findViewById(R.id.voucher_empty_title);
        title.setText(itemView.getContext().getString(R.string.retailer_voucher_empty_title));

        TextView description = itemView.findViewById(R.id.voucher_empty_description);
        description.setText(itemView.getContext().getString(R.string.retailer_voucher_empty_description));
    }

    public RetailerEmptyViewHolder(ViewGroup parent, ViewEventsSource eventsInterface) {
        super(R.layout.view_empty_alligator, parent, eventsInterface);
    }
}

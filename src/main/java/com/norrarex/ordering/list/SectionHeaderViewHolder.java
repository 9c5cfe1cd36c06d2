/*
 * Binds a section header row in the live orders list: it sets the header text from an
 * OrderCategoryItem and hides the spacer above the header when the row sits at position 0.
 */
package com.norrarex.ordering.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.ordering.R;
import com.norrarex.ordering.liveOrders.model.LiveOrderListItem;
import com.norrarex.ordering.liveOrders.model.OrderCategoryItem;
import com.norrarex.norrarex.components.ListSectionHeader;
import com.norrarex.norrarex.components.ListSpacer;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

public final class SectionHeaderViewHolder extends RecyclerView.ViewHolder implements LiveOrderItemBinder {

    public SectionHeaderViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The cast requires an OrderCategoryItem and throws ClassCastException for any other item, so
     * this holder must only receive rows reporting view type 1.
     */
    @Override
    public void bind(LiveOrderListItem item, int position) {
        View itemView = this.itemView;
        ((ListSectionHeader) itemView.findViewById(R.id.live_orders_recents_header)).setHeader(((OrderCategoryItem) item).getHeader());
        View rootView = this.itemView;
        ListSpacer spacer = (ListSpacer) rootView.findViewById(R.id.live_orders_recents_top_spacer);
        // The first header in the list has no spacer above it
        if (position == 0) {
            ViewExtensionsKt.goneView(spacer);
        } else {
            ViewExtensionsKt.showView(spacer);
        }
    }
}

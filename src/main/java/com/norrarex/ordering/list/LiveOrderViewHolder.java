/*
 * Row holder for a single live order. On each bind it fills the row's list item with the order's
 * header and body text. Taps on that item go to the click callback given at construction, which
 * receives the bound order.
 */
package com.norrarex.ordering.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.ordering.R;
import com.norrarex.ordering.liveOrders.model.LiveOrderItem;
import com.norrarex.ordering.liveOrders.model.LiveOrderListItem;
import com.norrarex.norrarex.components.ListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LiveOrderViewHolder extends RecyclerView.ViewHolder
  implements LiveOrderItemBinder {

  private final Function1<LiveOrderItem, Unit> onItemClick;

  public LiveOrderViewHolder(View itemView, Function1<? super LiveOrderItem, Unit> onItemClick) {
    super(itemView);
    this.onItemClick = (Function1<LiveOrderItem, Unit>) onItemClick;
  }

  @Override
  public void bind(LiveOrderListItem item, int position) {
    // Because of this cast, bind must only be called with LiveOrderItem entries; any other item
    // type throws ClassCastException.
    final LiveOrderItem liveOrderItem = (LiveOrderItem) item;
    View itemView = this.itemView;
    ListItem orderItem = itemView.findViewById(R.id.live_orders_order_item);

    orderItem.setHeaderText(liveOrderItem.getHeader());
    orderItem.setBodyText(liveOrderItem.getBody());
    // A new listener is set on every bind and replaces the previous one, so a recycled row always
    // reports the order it currently shows.
    orderItem.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        onItemClick.invoke(liveOrderItem);
      }
    });
  }
}

/*
 * RecyclerView adapter for the live orders list, which mixes order rows and section header rows in
 * one list. Each item's own view type picks the layout and holder, and binding is delegated to the
 * holder through LiveOrderItemBinder. Order taps flow from the click callback given here into each
 * LiveOrderViewHolder it creates. Until setItems is called the list is null and the adapter
 * reports no rows.
 */
package com.norrarex.ordering.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.ordering.R;
import com.norrarex.ordering.liveOrders.model.LiveOrderItem;
import com.norrarex.ordering.liveOrders.model.LiveOrderListItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OrderListAdapter extends
  RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private final Function1<LiveOrderItem, Unit> onItemClick;
  private List<? extends LiveOrderListItem> items;

  public OrderListAdapter(Function1<? super LiveOrderItem, Unit> onItemClick) {
    this.onItemClick = (Function1<LiveOrderItem, Unit>) onItemClick;
  }

  public final void setItems(List<? extends LiveOrderListItem> items) {
    this.items = items;
    // The whole list is redrawn on each change because no per-item diff is computed. The list is
    // kept by reference.
    notifyDataSetChanged();
  }

  @Override
  public int getItemViewType(int position) {
    List<? extends LiveOrderListItem> items = this.items;
    if (items != null) {
      LiveOrderListItem item = items.get(position);
      if (item != null) {
        return item.getViewType();
      }
    }
    // With no list or a null entry, the default type is used, which RecyclerView defines as 0, so
    // it maps to an order row.
    return super.getItemViewType(position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder viewHolder;
    // Type 0 is an order row and every other type gets a section header row, so type 0 must only
    // be reported for LiveOrderItem entries, which the order holder casts to.
    if (viewType == 0) {
      View v = LayoutInflater.from(parent.getContext()).inflate(
        R.layout.item_live_order, parent, false);
      Function1<LiveOrderItem, Unit> listener = this.onItemClick;
      viewHolder = new LiveOrderViewHolder(v, listener);
    } else {
      View view = LayoutInflater.from(parent.getContext()).inflate(
        R.layout.item_order_category_header, parent, false);
      viewHolder = new SectionHeaderViewHolder(view);
    }
    return viewHolder;
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty.
    return items != null ? items.size() : 0;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    List<? extends LiveOrderListItem> items = this.items;
    LiveOrderListItem item = items != null ? items.get(position) : null;
    // Null entries are skipped. Every holder created above must implement LiveOrderItemBinder, or
    // the cast below throws ClassCastException.
    if (item != null) {
      ((LiveOrderItemBinder) holder).bind(item, position);
    }
  }
}

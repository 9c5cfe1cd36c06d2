/*
 * Feeds a list of CardListItem into a RecyclerView. Each item's ItemType ordinal is its view type.
 * createHolder turns that ordinal back into an ItemType to choose a holder, and bindItem resets
 * the holder's binder and lets the item draw itself with first and last flags. setItems swaps the
 * whole list and redraws everything.
 */
package com.norrarex.norrarex.ui.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.norrarex.retailer2.ViewEventsSource;
import com.norrarex.norrarex.ui.retailerordering.RetailerEmptyViewHolder;
import com.norrarex.norrarex.ui.retailerordering.RetailerVoucherViewHolder;
import com.norrarex.norrarex.ui.retailerordering.VoucherListView;
import com.norrarex.norrarex.ui.retailerordering.VoucherViewHolder;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class CardListAdapter extends RecyclerView.Adapter {
    private final ViewEventsSource eventsInterface;
    private List<? extends CardListItem> items;
    /**
     * Chooses RetailerVoucherViewHolder over VoucherViewHolder for VOUCHER items.
     */
    private final boolean useCompactVoucher;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ListenerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (RecyclerView.ViewHolder) createHolder(parent, viewType);
    }

    public CardListAdapter(ViewEventsSource eventsInterface, boolean useCompactVoucher) {
        Intrinsics.checkParameterIsNotNull(eventsInterface, "eventsInterface");
        this.eventsInterface = eventsInterface;
        this.useCompactVoucher = useCompactVoucher;
        // Starts empty, so getItemCount is 0 until setItems is called.
        this.items = kotlin.collections.CollectionsKt.emptyList();
    }

    public final void setItems(List<? extends CardListItem> value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.items = value;
        // There is no diffing: every row is rebound after any change.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Must stay in step with ItemType.Companion.fromOrdinal in createHolder, which maps this
        // number back to a type.
        return this.items.get(position).getType().ordinal();
    }

    public void bindItem(ListenerViewHolder<? extends VoucherListView, ? extends ViewEventsSource> listenerViewHolder, int i) {
        Intrinsics.checkParameterIsNotNull(listenerViewHolder, "holder");
        // Holders are reused across positions, so the binder is reset before the new item binds.
        listenerViewHolder.getBinder().reset();
        // With three items, position 0 binds as first and position 2, the last index, binds as
        // last; a single item is both.
        this.items.get(i).bind(listenerViewHolder.getBinder(), i == 0, i == kotlin.collections.CollectionsKt.getLastIndex(this.items));
    }

    public ListenerViewHolder<VoucherListView, ViewEventsSource> createHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        switch (ItemType.Companion.fromOrdinal(i)) {
            case EMPTY:
                return (ListenerViewHolder) new RetailerEmptyViewHolder(viewGroup, this.eventsInterface);
            case VOUCHER:
                if (this.useCompactVoucher) {
                    return (ListenerViewHolder) new RetailerVoucherViewHolder(viewGroup, this.eventsInterface);
                }
                return (ListenerViewHolder) new VoucherViewHolder(viewGroup, this.eventsInterface);
            default:
                // Reached for an ItemType that has no branch here.
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}

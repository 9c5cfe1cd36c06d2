/*
 * Shows SwitcherItem rows in a RecyclerView. An item's SwitcherViewType code is its view type;
 * createItemViewHolder maps it back to a store or add-place holder, both given the
 * RetailerSpaceView, and bindItemViewHolder resets the holder's binder before the item binds
 * itself. As ItemRemovalListener for store holders, it rebuilds the list without the removed row
 * and notifies RecyclerView.
 */
package com.norrarex.norrarex.retailer2;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.norrarex.retailer.viewholders.RetailerAddPlaceViewHolder;
import com.norrarex.norrarex.retailer.viewholders.RetailerSwitcherStoreViewHolder;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RetailerSpaceAdapter extends RecyclerView.Adapter implements ItemRemovalListener {
    private final RetailerSpaceView parentView;
    /**
     * Starts empty and is only ever replaced whole, by setItems or removeItem; setItems does not
     * notify RecyclerView itself.
     */
    private List<? extends SwitcherItem> items;

    // Delegates to the typed bind method
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ListenerViewHolder) holder, position);
    }

    // Delegates to the typed create method
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (RecyclerView.ViewHolder) createItemViewHolder(parent, viewType);
    }

    public final void setItems(List<? extends SwitcherItem> items) {
        Intrinsics.checkParameterIsNotNull(items, "<set-?>");
        this.items = items;
    }

    public ListenerViewHolder<SwitcherBinder, RetailerSpaceView> createItemViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Finds the SwitcherViewType whose code equals viewType; an unknown code falls through to
        // NoSuchElementException, and a matched type without a case throws
        // NoWhenBranchMatchedException.
        for (SwitcherViewType type : SwitcherViewType.values()) {
            if (type.getCode() == viewType) {
                ListenerViewHolder viewHolder;
                switch (type) {
                    case STORE:
                        // Store rows also receive this adapter as their ItemRemovalListener.
                        viewHolder = new RetailerSwitcherStoreViewHolder(parent, this.parentView, this);
                        break;
                    case ADD_FAVOURITE_STORE:
                        viewHolder = new RetailerAddPlaceViewHolder(parent, this.parentView);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return viewHolder;
            }
        }
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }

    @Override
    public int getItemViewType(int position) {
        return this.items.get(position).getViewType().getCode();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void bindItemViewHolder(ListenerViewHolder<? extends SwitcherBinder, ? extends RetailerSpaceView> holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // Reset runs before the item binds, since RecyclerView reuses holders across positions.
        holder.getBinder().reset();
        this.items.get(position).bind(holder.getBinder());
    }

    // Rebuilds the list without the item at the given position
    @Override
    public void removeItem(int position) {
        // Three cases: position 0 keeps subList(1, size); position size-2 keeps the first size-2
        // items and appends the last; any other position joins the items before and after it. With
        // five items, removing 3 gives items 0, 1, 2, 4 and removing 1 gives 0, 2, 3, 4.
        List updatedList = position == 0 ? this.items.subList(1, this.items.size()) : (position == this.items.size() - 2 ? CollectionsKt.plus(this.items.subList(0, this.items.size() - 2), CollectionsKt.last(this.items)) : CollectionsKt.plus(this.items.subList(0, position), this.items.subList(position + 1, this.items.size())));
        this.items = updatedList;
        this.notifyItemRemoved(position);
        // Rows after the removed one shift down a place, so they are rebound; passing the new size
        // as the count covers all of them.
        this.notifyItemRangeChanged(position, this.getItemCount());
    }

    public RetailerSpaceAdapter(RetailerSpaceView parentView) {
        super();
        Intrinsics.checkParameterIsNotNull(parentView, "parentView");
        this.parentView = parentView;
        this.items = new ArrayList();
    }
}

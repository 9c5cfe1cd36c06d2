/*
 * RecyclerView adapter that shows PlacesItem rows. Each item's SpaceType code is its view type,
 * and createItemHolder maps that code back to a university, workplace or store holder built with
 * the shared SpacesCallback. Binding resets the holder's StoreView binder and lets the item push
 * its data into it. setItems replaces the whole list and redraws every row.
 */
package com.norrarex.norrarex.places;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.norrarex.places.view.PlacesStoreViewHolder;
import com.norrarex.norrarex.places.view.UniversityViewHolder;
import com.norrarex.norrarex.places.view.WorkplaceViewHolder;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import java.util.List;
import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;

public final class RetailerSpaceAdapter extends RecyclerView.Adapter {
    /**
     * Passed to every created holder as its listener.
     */
    private final SpacesCallback parentView;
    private List<? extends PlacesItem> items;

    public ListenerViewHolder<StoreView, SpacesCallback> createItemHolder(ViewGroup parent, int viewType) {
        // Linear search for the SpaceType whose code equals viewType. A code with no matching
        // SpaceType falls through to NoSuchElementException.
        for (SpaceType spaceType : SpaceType.values()) {
            if (spaceType.getCode() == viewType) {
                switch(spaceType) {
                    case UNIVERSITY:
                        return (ListenerViewHolder)new UniversityViewHolder(parent, this.parentView);
                    case WORKPLACE:
                        return (ListenerViewHolder)new WorkplaceViewHolder(parent, this.parentView);
                    case STORE:
                        return (ListenerViewHolder)new PlacesStoreViewHolder(parent, this.parentView);
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }
        }
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void bindItemHolder(ListenerViewHolder<? extends StoreView, ? extends SpacesCallback> holder, int position) {
        // Clearing the recycled holder's binder first stops data from its previous item from
        // showing through.
        holder.getBinder().reset();
        this.items.get(position).bind(holder.getBinder());
    }

    @Override
    public int getItemViewType(int position) {
        PlacesItem item = this.items.get(position);
        // Returns the SpaceType code, which onCreateViewHolder later maps back to a holder class.
        return item.getViewType().getCode();
    }

    public final void setItems(List<? extends PlacesItem> value) {
        this.items = value;
        // Notifies a full data change with no diffing, so every visible row is rebound.
        this.notifyDataSetChanged();
    }

    public RetailerSpaceAdapter(SpacesCallback parentView) {
        super();
        this.parentView = parentView;
        // Starts empty, so getItemCount is 0 before the first setItems.
        this.items = kotlin.collections.CollectionsKt.emptyList();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((ListenerViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (RecyclerView.ViewHolder) createItemHolder(parent, viewType);
    }
}

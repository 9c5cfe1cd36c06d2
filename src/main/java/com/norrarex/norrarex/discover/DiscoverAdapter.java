/*
 * Feeds discover items to a RecyclerView. updateItems builds a new list and replaces the held one
 * wholesale. Each item's ViewType code is used as the RecyclerView view type, and
 * createDiscoverViewHolder maps that code back to the matching holder. Binding resets the holder's
 * binder, then lets the item call its own bind method on that binder.
 */
package com.norrarex.norrarex.discover;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import org.jetbrains.annotations.NotNull;

import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public final class DiscoverAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty, so the count is zero until items are set. It is only ever replaced as a whole,
     * never edited in place.
     */
    private List<? extends DiscoverItem> items;
    private final DiscoverMvpView parentView;

    public DiscoverAdapter(@NotNull DiscoverMvpView parentView) {
        this.parentView = parentView;
        this.items = CollectionsKt.emptyList();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindDiscoverViewHolder((ListenerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDiscoverViewHolder(parent, viewType);
    }

    public final void updateItems(@NotNull List<? extends DiscoverItem> list, boolean shouldGroup, boolean useCurrentLocation) {
        List newItems;
        // Example: with three items the list becomes the current-location row, a header with
        // recent true, then the three items, so the header shows the recents title. With no items
        // it holds only the current-location row.
        if (useCurrentLocation) {
            HeaderDataHolder header;
            if (!list.isEmpty()) {
                header = new HeaderDataHolder(false, true);
            } else {
                header = null;
            }

            // The current location row always comes first; the header and the items follow only when there are items
            newItems = CollectionsKt.listOf(new CurrentLocationDataHolder());
            if (header != null) {
                newItems = CollectionsKt.plus(CollectionsKt.plus(newItems, header), list);
            }
        } else {
            // In this case shouldGroup goes through to OutletGrouper, and its result replaces the
            // input list.
            newItems = (List) (new OutletGrouper()).sortAndGroup(list, shouldGroup);
        }

        this.setItems(newItems);
        this.notifyDataSetChanged();
    }

    public final void setItems(@NotNull List<? extends DiscoverItem> value) {
        this.items = value;
        this.notifyDataSetChanged();
    }

    public void bindDiscoverViewHolder(@NotNull ListenerViewHolder<? extends DiscoverBinder, ? extends DiscoverMvpView> holder, int position) {
        // Reset runs first so a recycled holder drops state left from its last item, such as
        // running retailer animations, before the new item binds.
        holder.getBinder().reset();
        // The item chooses its bind method. If a holder's binder does not handle that item type,
        // the call reaches an empty default.
        this.items.get(position).bind(holder.getBinder());
    }

    @Override
    public int getItemViewType(int position) {
        return this.items.get(position).getViewType().getCode();
    }

    @NotNull
    public ListenerViewHolder<DiscoverBinder, DiscoverMvpView> createDiscoverViewHolder(@NotNull ViewGroup parent, int viewType) {
        // A viewType that matches no enum code finds no match in this loop and ends in
        // NoSuchElementException.
        for (ViewType type : ViewType.values()) {
            if (type.getCode() == viewType) {
                ListenerViewHolder holder;
                switch (type) {
                    case PLACES:
                        holder = new PlacesViewHolder(parent, this.parentView);
                        break;
                    case RETAILER:
                        holder = new DiscoverRetailerViewHolder(parent, this.parentView);
                        break;
                    case HEADER:
                        holder = new HeaderViewHolder(parent, this.parentView);
                        break;
                    case CURRENT_LOCATION:
                        holder = new CurrentLocationViewHolder(parent, this.parentView);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }

                return holder;
            }
        }

        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}

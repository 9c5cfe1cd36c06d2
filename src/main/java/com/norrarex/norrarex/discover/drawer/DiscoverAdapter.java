/*
 * Feeds outlets to a RecyclerView as rows of one kind. setOutlets wraps each OutletWithRetailer in
 * an OutletItem, and binding hands each item to the holder's presenter after a reset.
 */
package com.norrarex.norrarex.discover.drawer;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.norrarex.discover.nearby.OutletWithRetailer;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class DiscoverAdapter extends RecyclerView.Adapter<ListenerViewHolder<? extends DiscoverBinder, ? extends DiscoverListener>> {
    private final DiscoverListener parentView;
    /**
     * Holds the list given to setItems by reference, without copying it. It starts empty, so
     * getItemCount is zero before the first update.
     */
    private List<OutletItem> items;

    public DiscoverAdapter(@NotNull DiscoverListener parentView) {
        this.parentView = parentView;

        items = CollectionsKt.emptyList();
    }

    public final void setOutlets(@NotNull List<OutletWithRetailer> list) {
        List<OutletItem> outletItems = new ArrayList<>(list.size());
        for (OutletWithRetailer outlet : list) {
            outletItems.add(new OutletItem(outlet));
        }
        setItems(outletItems);
        notifyDataSetChanged();
    }

    public final void setItems(@NotNull List<OutletItem> value) {
        items = value;
        notifyDataSetChanged();
    }

    @NotNull
    @Override
    public ListenerViewHolder<DiscoverBinder, DiscoverListener> onCreateViewHolder(@NotNull ViewGroup parent, final int viewType) {
        // viewType is ignored because every row uses the same holder and presenter.
        return new DiscoverViewHolder(parent, parentView);
    }

    @Override
    public void onBindViewHolder(@NotNull ListenerViewHolder<? extends DiscoverBinder, ? extends DiscoverListener> holder, int position) {
        // Reset runs before bind so the binder can clear state left by the row this recycled
        // holder showed before.
        holder.getBinder().reset();

        items.get(position).bind(holder.getBinder());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

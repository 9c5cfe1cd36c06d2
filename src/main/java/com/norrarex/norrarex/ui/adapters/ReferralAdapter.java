/*
 * Adapter for a list of items that each report a state and bind themselves into a row. The ordinal
 * of an item's state is also its view type. createHolder maps that view type through ItemViewType
 * to a referral holder for MENU or an empty-retailer holder for ERROR. setItems replaces the whole
 * list and redraws every row.
 */
package com.norrarex.norrarex.ui.adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.norrarex.retailer2.MenuStateProvider;
import com.norrarex.norrarex.retailer2.ViewEventsSource;
import com.norrarex.norrarex.ui.retailerordering.EmptyRetailerViewHolder;
import com.norrarex.norrarex.ui.retailerordering.ErrorPresenter;
import com.norrarex.norrarex.ui.retailerordering.ReferralViewHolder;
import com.norrarex.norrarex.utils.CampaignRecyclerView;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public final class ReferralAdapter extends CampaignRecyclerView.SimpleAdapter {

    private List<? extends MenuStateProvider> items;
    private final ViewEventsSource eventsInterface;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ListenerViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return (RecyclerView.ViewHolder) createHolder(parent, viewType);
    }

    public ReferralAdapter(@NonNull ViewEventsSource eventsInterface) {
        super();

        this.eventsInterface = eventsInterface;
        this.items = CollectionsKt.emptyList();
    }

    public final void setItems(@NonNull List<? extends MenuStateProvider> value) {
        this.items = value;
        this.notifyDataSetChanged();
    }

    public void bindViewHolder(@NonNull ListenerViewHolder<? extends ErrorPresenter, ? extends ViewEventsSource> holder, int position) {
        // Each item binds itself into the holder's presenter with first and last flags. For three
        // items, only position 0 is first and only position 2 is last.
        this.items.get(position).bindTo(holder.getBinder(), position == 0, position == CollectionsKt.getLastIndex(this.items));
    }

    @NonNull
    public ListenerViewHolder<ErrorPresenter, ViewEventsSource> createHolder(@NonNull ViewGroup parent, int viewType) {
        // A state ordinal of 0 gives MENU and 1 gives ERROR, while an ordinal of 2 or more throws
        // ArrayIndexOutOfBoundsException. The order of the state constants must therefore line up
        // with ItemViewType.
        ItemViewType itemViewType = ItemViewType.Companion.fromOrdinal(viewType);
        ListenerViewHolder<ErrorPresenter, ViewEventsSource> viewHolder;

        switch (itemViewType) {
            case MENU:
                viewHolder = (ListenerViewHolder) (new ReferralViewHolder(parent, this.eventsInterface));
                break;
            case ERROR:
                viewHolder = (ListenerViewHolder) (new EmptyRetailerViewHolder(parent, this.eventsInterface));
                break;
            default:
                // Neither enum constant reaches this branch.
                throw new NoWhenBranchMatchedException();
        }

        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    // The view type is the ordinal of the item's state.
    @Override
    public int getItemViewType(int pos) {
        return this.items.get(pos).getState().ordinal();
    }
}

/*
 * Shows referral campaign items in a RecyclerView, with one kind of view holder for each item
 * type. setCampaigns replaces the list and redraws every row. getItemViewType reports each item's
 * ReferralKind ordinal, and createItemViewHolder turns that ordinal back into a referral holder or
 * an empty holder. bindViewHolder then gives the holder's presenter to the item, together with
 * whether the row is the first and the last. Every holder receives the events source passed to the
 * constructor.
 */
package com.norrarex.norrarex.ui.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.norrarex.retailer2.ViewEventsSource;
import com.norrarex.norrarex.ui.retailerordering.CampaignEmptyViewHolder;
import com.norrarex.norrarex.ui.retailerordering.ReferralPresenter;
import com.norrarex.norrarex.ui.retailerordering.ReferralRetailerViewHolder;
import com.norrarex.norrarex.utils.CampaignRecyclerView;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CampaignListAdapter extends CampaignRecyclerView.SimpleAdapter {
    /**
     * Starts as an empty list, so the adapter shows zero rows until setCampaigns is called.
     */
    private List<? extends StampCardReferralItem> campaigns;
    private final ViewEventsSource eventsInterface;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindViewHolder((ListenerViewHolder) holder, i);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return (RecyclerView.ViewHolder) createItemViewHolder(viewGroup, i);
    }

    public CampaignListAdapter(ViewEventsSource viewEventsSource) {
        Intrinsics.checkParameterIsNotNull(viewEventsSource, "eventsInterface");
        this.eventsInterface = viewEventsSource;
        this.campaigns = CollectionsKt.emptyList();
    }

    public final void setCampaigns(List<? extends StampCardReferralItem> list) {
        Intrinsics.checkParameterIsNotNull(list, "value");
        this.campaigns = list;
        // The whole list is rebound, because no per-item change is worked out.
        notifyDataSetChanged();
    }

    public void bindViewHolder(ListenerViewHolder<? extends ReferralPresenter, ? extends ViewEventsSource> listenerViewHolder, int i) {
        Intrinsics.checkParameterIsNotNull(listenerViewHolder, "holder");
        // A one-item list gets both flags true, since index 0 is also the last index 0. The item
        // decides how to draw itself through the presenter.
        this.campaigns.get(i).bind(listenerViewHolder.getBinder(), i == 0, i == CollectionsKt.getLastIndex(this.campaigns));
    }

    public ListenerViewHolder<ReferralPresenter, ViewEventsSource> createItemViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // The view type here is the ordinal from getItemViewType, so both methods rely on the same
        // ReferralKind order.
        switch (ReferralKind.Companion.fromOrdinal(i)) {
            case REFERRAL:
                return (ListenerViewHolder) new ReferralRetailerViewHolder(viewGroup, this.eventsInterface);
            case ERROR:
                return (ListenerViewHolder) new CampaignEmptyViewHolder(viewGroup, this.eventsInterface);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public int getItemCount() {
        return this.campaigns.size();
    }

    @Override
    public int getItemViewType(int i) {
        return this.campaigns.get(i).getType().ordinal();
    }
}

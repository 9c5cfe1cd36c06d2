/*
 * RecyclerView adapter that shows a list of banners, each through an item view holder whose
 * presenter draws one banner. The list starts empty and is replaced whole by setBanners, which
 * redraws every row. The showTitles flag chosen at construction picks one layout and holder type
 * for every row, and the hideFirst flag changes how the first row is flagged when bound.
 */
package com.norrarex.norrarex.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.BannerItem;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.retailer2.ViewEventsSource;
import com.norrarex.norrarex.ui.retailerordering.ItemViewHolder;
import com.norrarex.norrarex.ui.retailerordering.RetailerBannerNcaViewHolder;
import com.norrarex.norrarex.ui.retailerordering.RetailerBannerViewHolder;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BannerAdapter extends RecyclerView.Adapter {
    private List<? extends BannerItem> banners;
    private final ViewEventsSource eventsInterface;
    /**
     * When true, the banner at index 0 is bound with its first-position flag false.
     */
    private final boolean hideFirst;
    private final boolean showTitles;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ItemViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return (RecyclerView.ViewHolder) createHolder(parent, viewType);
    }

    public BannerAdapter(@NonNull ViewEventsSource eventsInterface, boolean showTitles, boolean hideFirst) {
        super();

        this.eventsInterface = eventsInterface;
        this.showTitles = showTitles;
        this.hideFirst = hideFirst;
        this.banners = CollectionsKt.emptyList();
    }

    /**
     * Swaps in the given list reference and notifies a full data change, so every row is rebound.
     */
    public final void setBanners(@NonNull List<? extends BannerItem> value) {
        this.banners = value;
        this.notifyDataSetChanged();
    }

    public void bindViewHolder(@NonNull ItemViewHolder holder, int i) {
        // Passes the banner with two flags. First is true only at index 0 and only when hideFirst
        // is off, and last is true at the last index. For three banners with hideFirst false,
        // index 0 gets (true, false), index 1 gets (false, false) and index 2 gets (false, true).
        holder.getPresenter().showBanner(this.banners.get(i), i == 0 && !this.hideFirst, i == CollectionsKt.getLastIndex(this.banners));
    }

    @NonNull
    public ItemViewHolder createHolder(@NonNull ViewGroup parent, int i) {
        ItemViewHolder viewHolder;

        // The viewType argument is ignored, so showTitles alone decides the layout and every row
        // uses the same holder class.
        if (this.showTitles) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_retailer_announcements_nca_v2, parent, false);

            ViewEventsSource eventsInterface = this.eventsInterface;

            viewHolder = new RetailerBannerNcaViewHolder(view, eventsInterface);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_banner_retailer_alligator, parent, false);
            ViewEventsSource eventsInterface = this.eventsInterface;
            viewHolder = new RetailerBannerViewHolder(view, eventsInterface);
        }

        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return this.banners.size();
    }
}

/*
 * Horizontal, snapping carousel adapter for in-app purchases. Each purchase is bound through an
 * offer view holder, and an analytics event is reported when an item becomes visible. setPurchases
 * replaces the whole list and redraws it. attachTo wires this adapter, a snap helper and a
 * horizontal linear layout into a CampaignRecyclerView. The one events source is handed to every
 * holder and also carries the visibility events.
 */
package com.norrarex.norrarex.ui.adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.norrarex.retailer2.RetailerScreenListener;
import com.norrarex.norrarex.retailer2.ViewEventsSource;
import com.norrarex.norrarex.actions.AnalyticsEvent;
import com.norrarex.norrarex.ticket.TicketFiltersKt;
import com.norrarex.norrarex.ui.retailerordering.OfferPresenter;
import com.norrarex.norrarex.ui.retailerordering.OfferViewHolder;
import com.norrarex.norrarex.utils.CampaignRecyclerView;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class PurchaseAdapter extends CampaignRecyclerView.SimpleAdapter {

    private final ViewEventsSource eventsInterface;
    private List<InAppPurchase> purchases;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ListenerViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return (RecyclerView.ViewHolder) createHolder(parent, viewType);
    }


    public PurchaseAdapter(@NonNull ViewEventsSource eventsInterface) {
        super();

        this.eventsInterface = eventsInterface;
        this.purchases = CollectionsKt.emptyList();
    }

    public final void setPurchases(@NonNull List<InAppPurchase> value) {
        this.purchases = value;
        this.notifyDataSetChanged();
    }


    public void bindViewHolder(@NonNull ListenerViewHolder<? extends OfferPresenter, ? extends ViewEventsSource> holder, int position) {
        // Passes the purchase with first and last flags. For two purchases, position 0 gets (true,
        // false) and position 1 gets (false, true), and a single purchase gets (true, true).
        holder.getBinder().bind(this.purchases.get(position), position == 0, position == CollectionsKt.getLastIndex(this.purchases));
    }


    @NonNull
    public ListenerViewHolder<OfferPresenter, ViewEventsSource> createHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType argument is ignored, so every row is an offer view holder.
        return (ListenerViewHolder) (new OfferViewHolder(parent, this.eventsInterface));
    }

    @Override
    public int getItemCount() {
        return this.purchases.size();
    }

    // Emits an analytics event for the purchase at this position.
    @Override
    public void onItemVisible(int position) {
        final InAppPurchase purchase = this.purchases.get(position);
        // The event carries a callback that is run against whichever RetailerScreenListener
        // receives it.
        this.eventsInterface.events().onNext(new AnalyticsEvent(new Function1<RetailerScreenListener, Unit>() {
            @Override
            public Unit invoke(RetailerScreenListener receiver) {
                // A purchase is labelled Tickets when TicketFiltersKt.isTicket accepts it and
                // Offers otherwise. The event also carries its id, name, display outlets and
                // retailer id.
                receiver.onPurchaseDetailed(purchase.getId(), TicketFiltersKt.isTicket(purchase) ? "Tickets" : "Offers", purchase.getName(), purchase.getDisplayOutlets(), purchase.getRetailerId());
                return Unit.INSTANCE;
            }
        }));
    }

    public final void attachTo(@NonNull CampaignRecyclerView retailer_offers_rv) {
        // Clears any fling listener first, because LinearSnapHelper.attachToRecyclerView throws
        // IllegalStateException when one is already set.
        retailer_offers_rv.setOnFlingListener((RecyclerView.OnFlingListener) null);
        retailer_offers_rv.setNestedScrollingEnabled(false);
        retailer_offers_rv.setAdapter((RecyclerView.Adapter) this);
        retailer_offers_rv.initCheckArray();
        (new LinearSnapHelper()).attachToRecyclerView((RecyclerView) retailer_offers_rv);
        // Orientation 0 is horizontal, and false keeps the layout in normal order.
        retailer_offers_rv.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager(retailer_offers_rv.getContext(), 0, false)));
    }

}

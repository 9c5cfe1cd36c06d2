/*
 * Shows stamp cards in a RecyclerView and sends analytics when a stamp card row becomes visible.
 * The adapter is itself a ViewEventsSource that forwards events() to the source passed in. It
 * hands itself to every view holder, so holder events and its own analytics events travel through
 * the same subject. setStampCards replaces the list and redraws it. View types are each item's
 * StampCardKind ordinal, which createItemViewHolder maps back to a stamp card holder or an empty
 * holder. Binding passes the holder's view to the item with first and last flags.
 */
package com.norrarex.norrarex.ui.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.norrarex.retailer2.RetailerScreenListener;
import com.norrarex.norrarex.retailer2.ViewEventsSource;
import com.norrarex.norrarex.actions.ShareVoucherEventBase;
import com.norrarex.norrarex.actions.AnalyticsEvent;
import com.norrarex.norrarex.ui.retailerordering.RetailerStampCardView;
import com.norrarex.norrarex.ui.retailerordering.RetailerStampCardViewHolder;
import com.norrarex.norrarex.ui.retailerordering.StampCardEmptyViewHolder;
import com.norrarex.norrarex.utils.CampaignRecyclerView;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StampCardAdapter extends CampaignRecyclerView.SimpleAdapter implements ViewEventsSource {
    private final ViewEventsSource eventsInterface;
    /**
     * Empty until setStampCards runs, which gives zero rows.
     */
    private List<? extends StampCardItem> stampCards;

    @Override
    public io.reactivex.subjects.PublishSubject<ShareVoucherEventBase> events() {
        return eventsInterface.events();
    }

    @Override // com.norrarex.norrarex.utils.CampaignRecyclerView.SimpleAdapter
    public void onItemVisible(int i) {
        // Only RetailerStampCardDataHolder items with a non-null stamp card are reported; any
        // other item becomes null here and nothing is sent.
        Object obj = this.stampCards.get(i);
        if (!(obj instanceof RetailerStampCardDataHolder)) {
            obj = null;
        }
        RetailerStampCardDataHolder dataHolder = (RetailerStampCardDataHolder) obj;
        if (dataHolder != null) {
            StampCard stampCard = dataHolder.getStampCard();
            if (stampCard != null) {
                // Reports the stamp card that came into view
                this.eventsInterface.events().onNext(new AnalyticsEvent(listener -> {
                    // The lambda runs only when a consumer of the event applies it to a listener,
                    // and it reads the captured stamp card at that time. It returns Unit to fit
                    // the Function1 signature.
                    listener.onPointsEarned(stampCard.getId(), stampCard.getName(), stampCard.getDisplayOutlets(), stampCard.getRetailerId());
                    return Unit.INSTANCE;
                }));
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindViewHolder((ListenerViewHolder) holder, i);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return (RecyclerView.ViewHolder) createItemViewHolder(viewGroup, i);
    }

    public StampCardAdapter(ViewEventsSource viewEventsSource) {
        Intrinsics.checkParameterIsNotNull(viewEventsSource, "eventsInterface");
        this.eventsInterface = viewEventsSource;
        this.stampCards = CollectionsKt.emptyList();
    }

    public final void setStampCards(List<? extends StampCardItem> list) {
        Intrinsics.checkParameterIsNotNull(list, "value");
        this.stampCards = list;
        notifyDataSetChanged();
    }

    public void bindViewHolder(ListenerViewHolder<? extends RetailerStampCardView, StampCardAdapter> listenerViewHolder, int i) {
        Intrinsics.checkParameterIsNotNull(listenerViewHolder, "holder");
        // A single stamp card gets both isFirst and isLast true, since index 0 is also the last
        // index.
        this.stampCards.get(i).bind(listenerViewHolder.getBinder(), i == 0, i == CollectionsKt.getLastIndex(this.stampCards));
    }

    public ListenerViewHolder<RetailerStampCardView, StampCardAdapter> createItemViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        StampCardKind viewType = StampCardKind.Companion.fromOrdinal(i);
        switch (viewType) {
            case STAMP_CARD:
                // The holder gets this adapter, not eventsInterface, as its events source; either
                // way, events() reaches the same subject.
                return (ListenerViewHolder) new RetailerStampCardViewHolder(viewGroup, this);
            case ERROR:
                return (ListenerViewHolder) new StampCardEmptyViewHolder(viewGroup, this);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public int getItemCount() {
        return this.stampCards.size();
    }

    @Override
    public int getItemViewType(int i) {
        return this.stampCards.get(i).getType().ordinal();
    }
}

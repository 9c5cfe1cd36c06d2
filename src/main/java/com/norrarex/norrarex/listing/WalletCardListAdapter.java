/*
 * Renders payment cards as a vertical list without nested scrolling, where each row is a
 * WalletCardViewHolder whose presenter draws the card. The selectable and highlightFavourite flags
 * are passed on every bind. setCards swaps the list and rebinds all rows. setupRecyclerView
 * attaches this adapter and a vertical LinearLayoutManager to a given RecyclerView.
 */
package com.norrarex.norrarex.listing;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import java.util.Collections;
import java.util.List;

public final class WalletCardListAdapter extends RecyclerView.Adapter<ListenerViewHolder<? extends WalletCardView, ?
        extends CardSelectListener>> {

    private final CardSelectListener cardListener;
    private final boolean highlightFavourite;
    private boolean selectable;

    private List<PaymentCard> cards;

    public WalletCardListAdapter(CardSelectListener cardListener, boolean highlightFavourite) {
        this.cardListener = cardListener;
        this.highlightFavourite = highlightFavourite;
        this.cards = Collections.emptyList();
    }

    /**
     * No notify is issued, so the new value only reaches rows bound afterwards; calling it before
     * setCards makes it apply to every row.
     */
    public final void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public final void setCards(List<PaymentCard> value) {
        this.cards = value;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ListenerViewHolder<? extends WalletCardView, ?
            extends CardSelectListener> holder,
                                 int position) {
        // Positions come from the current list, so getItemCount and this lookup stay in step only
        // while the list is swapped through setCards.
        holder.getBinder().showCard(this.cards.get(position), this.selectable, this.highlightFavourite);
    }

    @Override
    public ListenerViewHolder<WalletCardView, CardSelectListener> onCreateViewHolder(ViewGroup parent,
                                                                                     int viewType) {
        return new WalletCardViewHolder(parent, this.cardListener);
    }

    @Override
    public int getItemCount() {
        return this.cards.size();
    }

    public final void setupRecyclerView(RecyclerView recyclerView) {
        // Clearing the fling listener removes any snapping previously attached, leaving plain
        // scrolling.
        recyclerView.setOnFlingListener(null);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL,
                false));
    }
}

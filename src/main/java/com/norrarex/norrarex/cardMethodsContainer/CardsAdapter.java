/*
 * RecyclerView adapter listing payment cards. Each row gets a CardMethodViewHolder wired to the
 * shared listener. Binding passes the row's card, the adapter-wide selectedPosition and whether
 * the row is last. setCards swaps the list and redraws every row, while setSelectedPosition only
 * stores the value, so rows see it on their next bind.
 */
package com.norrarex.norrarex.cardMethodsContainer;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CardsAdapter
extends RecyclerView.Adapter {
    /**
     * Starts as an empty list so getItemCount is 0 before setCards. setCards keeps the list it
     * receives by reference.
     */
    private List<PaymentCard> cards;
    private final CardActionListener listener;
    private int selectedPosition;

    public CardsAdapter(CardActionListener cardActionListener) {
        Intrinsics.checkParameterIsNotNull(cardActionListener, "listener");
        this.listener = cardActionListener;
        this.cards = CollectionsKt.emptyList();
    }

    public void bindCard(ListenerViewHolder<? extends CardItemView, ? extends CardActionListener> listenerViewHolder, int position) {
        Intrinsics.checkParameterIsNotNull(listenerViewHolder, "holder");
        // Only the position equal to size - 1 is marked as last; for example, with 4 cards only
        // position 3 passes isLast = true.
        listenerViewHolder.getBinder().showCard(this.cards.get(position), this.selectedPosition, this.cards.size() - 1 == position);
    }

    public ListenerViewHolder<CardItemView, CardActionListener> createCardHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        return (ListenerViewHolder)new CardMethodViewHolder(viewGroup, this.listener);
    }

    @Override
    public int getItemCount() {
        return this.cards.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast relies on every holder having been made by createCardHolder.
        this.bindCard((ListenerViewHolder)viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return this.createCardHolder(viewGroup, viewType);
    }

    public final void setCards(List<PaymentCard> list) {
        Intrinsics.checkParameterIsNotNull(list, "value");
        this.cards = list;
        this.notifyDataSetChanged();
    }

    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}

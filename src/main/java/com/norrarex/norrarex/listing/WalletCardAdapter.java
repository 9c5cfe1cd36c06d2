/*
 * Lists payment cards followed by exactly one trailing row, so getItemCount is the card count plus
 * one. Positions below the card count use the card view type and are bound with their card. The
 * last position uses the add-card type and is built as AddCardViewHolder when compact, otherwise
 * as CardsBottomViewHolder. setCards swaps both the list and visibleCount, then rebinds all rows.
 */
package com.norrarex.norrarex.listing;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.norrarex.ui.fragments.PaymentCardView;
import com.norrarex.norrarex.viewholder.AddCardViewHolder;
import com.norrarex.norrarex.viewholder.CardsBottomViewHolder;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;
import com.norrarex.norrarex.viewholder.PaymentCardBinder;
import com.norrarex.norrarex.viewholder.PaymentCardViewHolder;

import java.util.Collections;
import java.util.List;

public final class WalletCardAdapter extends RecyclerView.Adapter<ListenerViewHolder<? extends PaymentCardBinder, ? extends PaymentCardView>> {

    public static final int VIEW_TYPE_CARD = 101;
    public static final int VIEW_TYPE_ADD_CARD = 102;

    private final PaymentCardView cardListener;
    private final boolean compact;

    /**
     * Starts at 4. It is handed to the bottom holder at creation and compared with the card count
     * when the trailing row is bound.
     */
    private int visibleCount;

    private List<PaymentCard> cards;

    public WalletCardAdapter(PaymentCardView cardListener, boolean compact) {
        this.cardListener = cardListener;
        this.compact = compact;
        this.visibleCount = 4;
        this.cards = Collections.emptyList();
    }

    @Override
    public void onBindViewHolder(ListenerViewHolder<? extends PaymentCardBinder, ? extends PaymentCardView> holder,
                                 int position) {
        if (position < this.cards.size()) {
            // Mask 2 leaves the last bind parameter at its default value.
            PaymentCardBinder.PaymentCardBinderDefaults
                    .bindWithDefaults$default(holder.getBinder(), this.cards.get(position), false, 2, null);
        }
        else {
            // The trailing row gets no card, plus a flag that is true only when visibleCount
            // equals the card count. For example, visibleCount 4 with 4 cards gives true, and with
            // 6 cards gives false.
            holder.getBinder()
                    .bind(null, this.visibleCount == this.cards.size());
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position < this.cards.size() ? VIEW_TYPE_CARD : VIEW_TYPE_ADD_CARD;
    }

    public final void setCards(int visibleCount, List<PaymentCard> newCards) {
        this.visibleCount = visibleCount;
        this.cards = newCards;
        notifyDataSetChanged();
    }

    @Override
    public ListenerViewHolder<PaymentCardBinder, PaymentCardView> onCreateViewHolder(ViewGroup parent,
                                                                                     int viewType) {
        // Any type other than the card type falls through to one of the trailing-row holders.
        if (viewType == VIEW_TYPE_CARD) {
            return new PaymentCardViewHolder(parent, this.cardListener);
        }
        if (this.compact) {
            return new AddCardViewHolder(parent, this.cardListener);
        }
        return new CardsBottomViewHolder(parent, this.cardListener, this.visibleCount);
    }

    @Override
    public int getItemCount() {
        return this.cards.size() + 1;
    }
}

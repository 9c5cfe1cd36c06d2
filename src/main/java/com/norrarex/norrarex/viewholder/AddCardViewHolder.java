/*
 * Shows one list row that either opens the add-card flow or the manage-cards screen, depending on
 * the flag passed to bind. The holder is its own payment-card binder, so getBinder and
 * asPaymentCardBinder return this instance and an adapter drives it through bind. Clicks go to the
 * PaymentCardListener passed at construction.
 */
package com.norrarex.norrarex.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.ui.fragments.PaymentCardListener;

public final class AddCardViewHolder extends ListenerViewHolder implements PaymentCardBinder {
    private final PaymentCardListener cardListener;

    @Override
    public void reset() {
        PaymentCardBinder.PaymentCardBinderDefaults.reset(this);
    }

    @Override
    public Bindable getBinder() {
        return asPaymentCardBinder();
    }

    public AddCardViewHolder(ViewGroup parent, PaymentCardListener cardListener) {
        super(R.layout.view_item_add_card, parent, cardListener);
        this.cardListener = cardListener;
    }

    public PaymentCardBinder asPaymentCardBinder() {
        return this;
    }

    /**
     * Both branches set the label and the click listener, so a recycled row switched from one mode
     * to the other never keeps the previous text or action; setOnClickListener replaces any
     * earlier listener.
     */
    @Override
    public void bind(PaymentCard card, boolean manage) {
        View itemView = this.itemView;
        if (manage) {
            TextView view_item_add_card_text = (TextView) itemView.findViewById(R.id.view_item_add_card_text);
            view_item_add_card_text.setText(itemView.getResources().getString(R.string.payment_manage_cards));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    cardListener.showManageCards();
                }
            });
        } else {
            TextView view_item_add_card_text = (TextView) itemView.findViewById(R.id.view_item_add_card_text);
            view_item_add_card_text.setText(itemView.getResources().getString(R.string.payment_add_card));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    cardListener.showAddCard();
                }
            });
        }
    }
}

/*
 * Shows a footer row whose text is built from the card limit given at construction. Like the
 * add-card row, the holder is its own PaymentCardBinder, and reset delegates to the shared default
 * in PaymentCardBinderDefaults.
 */
package com.norrarex.norrarex.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.ui.fragments.PaymentCardListener;

public final class CardsBottomViewHolder extends ListenerViewHolder implements PaymentCardBinder {
    private final PaymentCardListener cardListener;
    private final int cardLimit;

    @Override
    public void reset() {
        PaymentCardBinder.PaymentCardBinderDefaults.reset(this);
    }

    @Override
    public Bindable getBinder() {
        return asPaymentCardBinder();
    }

    public CardsBottomViewHolder(ViewGroup parent, PaymentCardListener cardListener, int cardLimit) {
        super(R.layout.view_item_cards_bottom, parent, cardListener);
        this.cardListener = cardListener;
        this.cardLimit = cardLimit;
    }

    public PaymentCardBinder asPaymentCardBinder() {
        return this;
    }

    /**
     * cardLimit is the format argument of payment_settings_card_limit, so with a limit of 5 the
     * resource is formatted with 5 on every bind.
     */
    @Override
    public void bind(PaymentCard card, boolean selected) {
        View itemView = this.itemView;
        TextView cards_bottom_text = (TextView)itemView.findViewById(R.id.cards_bottom_text);
        View itemView2 = this.itemView;
        cards_bottom_text.setText(itemView2.getResources().getString(R.string.payment_settings_card_limit, cardLimit));
    }
}

/*
 * Renders one saved payment card row and serves as the view for its own PaymentCardPresenter: the
 * constructor creates the presenter with this, getBinder returns it, and the adapter's bind call
 * on that presenter flows back into the setters here. Expiry text is coloured alligator_grey when
 * valid and red when expired, both through applyExpiry. Tapping the row sends the bound card to
 * the PaymentCardListener.
 */
package com.norrarex.norrarex.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.addcard.CardExpiry;
import com.norrarex.norrarex.ui.fragments.PaymentCardListener;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

import kotlin.text.StringsKt;

public final class PaymentCardViewHolder extends ListenerViewHolder implements PaymentCardContract.PaymentCardView {
    private final PaymentCardListener cardListener;
    private final PaymentCardBinder cardPresenter;

    public PaymentCardViewHolder(ViewGroup parent, PaymentCardListener cardListener) {
        super(R.layout.view_item_payment_card, parent, cardListener);
        this.cardListener = cardListener;
        // One presenter per holder, reused on every rebind; it holds only the view reference, so
        // all row state lives in the item view.
        this.cardPresenter = new PaymentCardPresenter(this);
    }

    public PaymentCardBinder getCardPresenter() {
        return this.cardPresenter;
    }

    @Override
    public Bindable getBinder() {
        return getCardPresenter();
    }

    @Override
    public void setCardIcon(int icon) {
        View itemView = this.itemView;
        ((ImageView) itemView.findViewById(R.id.payment_card_iv)).setImageResource(icon);
    }

    @Override
    public void setCardName(String title) {
        View itemView = this.itemView;
        TextView payment_card_name = (TextView) itemView.findViewById(R.id.payment_card_name);
        payment_card_name.setText(title);
    }

    @Override
    public void setCardDigits(String cardDigits) {
        View itemView = this.itemView;
        TextView payment_card_digits = (TextView) itemView.findViewById(R.id.payment_card_digits);
        View itemView2 = this.itemView;
        // The last four digits fill the card-number format string, so "4242" is inserted as its
        // argument.
        payment_card_digits.setText(itemView2.getResources().getString(R.string.obfuscated_card_number_text, cardDigits));
    }

    @Override
    public void setExpiryValid(String cardMonth, String cardYear) {
        View itemView = this.itemView;
        Context itemContext = itemView.getContext();
        applyExpiry(itemContext, cardMonth, cardYear, R.color.alligator_grey);
    }

    @Override
    public void setExpiryExpired(String cardMonth, String cardYear) {
        View itemView = this.itemView;
        Context itemContext = itemView.getContext();
        applyExpiry(itemContext, cardMonth, cardYear, R.color.red);
    }

    @Override
    public void setOnCardClick(PaymentCard card) {
        // Captures the card of this bind; setOnClickListener replaces the previous listener, so a
        // recycled row opens the card it now shows.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                cardListener.showPaymentCard(card);
            }
        };
        this.itemView.setOnClickListener(listener);
    }

    /**
     * Colour and text are set together on each bind, so a row recycled from an expired card loses
     * the red colour.
     */
    private final void applyExpiry(Context context, String cardMonth, String cardYear, int textColor) {
        View itemView = this.itemView;
        TextView expiryView = (TextView) itemView.findViewById(R.id.payment_card_expiry);
        expiryView.setTextColor(ContextExtensionsKt.getColorCompat(context, textColor));
        expiryView.setText(formatExpiry(context, cardMonth, cardYear));
    }

    // Month as formatted by CardExpiry, year shortened to its last two digits
    private final String formatExpiry(Context context, String expMonth, String expYear) {
        // For example, year "2027" becomes "27"; a year shorter than two characters is passed
        // whole.
        return context.getResources().getString(R.string.payment_settings_expiry,
                CardExpiry.appendCardMonth(expMonth), StringsKt.takeLast(expYear, 2));
    }
}

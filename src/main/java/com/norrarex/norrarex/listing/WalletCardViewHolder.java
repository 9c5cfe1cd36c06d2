/*
 * Wallet card row that is both the contract view and the owner of its presenter. The adapter binds
 * through getBinder, which returns the presenter, and the presenter calls back into the setters
 * here for the icon, name, masked digits, tick and expired state. Both tick methods install a
 * listener that reports the card id to the CardSelectListener. The presenter calls a tick method
 * before the expired method, so for an expired card the no-op listener set by showExpired is the
 * one left in place.
 */
package com.norrarex.norrarex.listing;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.services.SharedPreferenceService;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

public final class WalletCardViewHolder extends ListenerViewHolder<WalletCardView, CardSelectListener> implements
        WalletCardViewContract.WalletCardContractView {

    private final WalletCardView presenter;

    private final CardSelectListener cardListener;

    @Override
    public WalletCardView getBinder() {
        return getPresenter();
    }

    public WalletCardViewHolder(ViewGroup parent, CardSelectListener cardListener) {
        super(R.layout.view_item_wallet_card, parent, cardListener);
        this.cardListener = cardListener;
        WalletCardViewContract.WalletCardContractView view = this;
        View itemView = this.itemView;
        Context context = itemView.getContext();
        // Each holder creates its own SharedPreferenceService from the row's context and hands it
        // to the presenter as its key-value store.
        SharedPreferenceService sharedPreferences = new SharedPreferenceService(context);
        this.presenter = new WalletCardPresenter(view, sharedPreferences);
    }

    public WalletCardView getPresenter() {
        return this.presenter;
    }

    @Override
    public void setCardIcon(int iconRes) {
        ((ImageView) this.itemView.findViewById(R.id.wallet_card_iv)).setImageResource(iconRes);
    }

    @Override
    public void setCardName(String title) {
        TextView wallet_card_name = (TextView) this.itemView.findViewById(R.id.wallet_card_name);
        wallet_card_name.setText(title);
    }

    @Override
    public void setCardDigits(String digits) {
        TextView wallet_card_digits = (TextView) this.itemView.findViewById(R.id.wallet_card_digits);
        // The digits are inserted into a string resource, so the masked layout comes from
        // resources rather than code.
        wallet_card_digits.setText(this.itemView.getResources()
                .getString(R.string.obfuscated_card_number_text, digits));
    }

    @Override
    public void showExpired() {
        View cardView = this.itemView;
        ((TextView) cardView.findViewById(R.id.wallet_card_name))
                .setTextColor(ContextCompat.getColor(cardView.getContext(), R.color.alligator_grey));
        ((TextView) cardView.findViewById(R.id.wallet_card_digits))
                .setTextColor(ContextCompat.getColor(cardView.getContext(), R.color.alligator_grey));
        TextView wallet_card_expired = (TextView) cardView.findViewById(R.id.wallet_card_expired);
        ViewExtensionsKt.showView(wallet_card_expired);
        View itemView = this.itemView;
        // Setting a listener afterwards makes the view clickable again on Android, so it is the
        // no-op listener that keeps taps from doing anything.
        itemView.setClickable(false);
        this.itemView.setOnClickListener(NoOpClickListener.instance);
    }

    @Override
    public void hideExpired() {
        View cardView = this.itemView;
        ((TextView) cardView.findViewById(R.id.wallet_card_name))
                .setTextColor(ContextCompat.getColor(cardView.getContext(), R.color.alligator_grey_darkest));
        ((TextView) cardView.findViewById(R.id.wallet_card_digits))
                .setTextColor(ContextCompat.getColor(cardView.getContext(), R.color.alligator_grey_darkest));
        TextView wallet_card_expired = (TextView) cardView.findViewById(R.id.wallet_card_expired);
        // Only the colours and the label are restored here; clickability and the listener are
        // handled by the tick methods, which run earlier in the same bind.
        ViewExtensionsKt.goneView(wallet_card_expired);
    }

    @Override
    public void showTick(String id) {
        ImageView wallet_card_tick = (ImageView) this.itemView.findViewById(R.id.wallet_card_tick);
        ViewExtensionsKt.showView(wallet_card_tick);
        // Clickable is not set explicitly here; installing the listener is what makes the row
        // clickable.
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                // The captured id is the one passed for this bind, so a recycled row reports the
                // card it currently shows.
                WalletCardViewHolder.this.cardListener.onCardSelected(id);
            }
        });
    }

    @Override
    public void hideTick(String id) {
        ImageView wallet_card_tick = (ImageView) this.itemView.findViewById(R.id.wallet_card_tick);
        ViewExtensionsKt.goneView(wallet_card_tick);
        View itemView = this.itemView;
        // Restores the clickability that showExpired cleared if this row previously showed an
        // expired card.
        itemView.setClickable(true);
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                WalletCardViewHolder.this.cardListener.onCardSelected(id);
            }
        });
    }
}

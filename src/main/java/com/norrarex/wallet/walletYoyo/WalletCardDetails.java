/*
 * A ConstraintLayout that inflates view_wallet_card_details into itself and shows one card: its
 * masked number and a card-type icon, plus a tappable edit text. Public setters pass through to
 * private helpers that write to views found through findCachedView. findCachedView looks each id
 * up once and reuses the result. clearCardDetails resets the view to an empty number and the
 * UNKNOWN icon. The two setActionListener overloads take either a platform listener or a Kotlin
 * function, and attach the listener to the edit text.
 */
package com.norrarex.wallet.walletYoyo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrarex.lib.app.payment.CardType;
import com.norrarex.wallet.R;
import com.norrarex.norrarex.utils.CardDrawableMapper;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WalletCardDetails extends ConstraintLayout {
    /**
     * Created lazily on the first lookup. Maps boxed int view ids to the views found inside this
     * layout.
     */
    private HashMap viewCache;

    public WalletCardDetails(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        // Inflates with this layout as the parent and attaches the result, so the child views
        // exist before any setter runs.
        View.inflate(context, R.layout.view_wallet_card_details, this);
    }
    public WalletCardDetails(Context context, AttributeSet attrs){
        this(context,attrs,0);

    }
    public WalletCardDetails(Context context) {
        // A null AttributeSet and a defStyle of 0 give the default styling.
        this(context, (AttributeSet)null, 0);

    }



    public void setCardDetails(String cardLastFourDigits) {
        this.setCardDigits(cardLastFourDigits);
    }

    public void setCardType(CardType cardType) {
        this.setCardIcon(cardType);
    }

    public void clearCardDetails() {
        // An empty string is still put into the masked-number template, so only the template's
        // fixed text is left showing.
        this.setCardDigits("");
        this.setCardIcon(CardType.UNKNOWN);
    }

    private final void setCardIcon(CardType cardType) {
        int iconRes = this.getCardIconRes(cardType);
        ((ImageView) this.findCachedView(R.id.wallet_card_view)).setImageResource(iconRes);
    }

    private final void setCardDigits(String cardLastFourDigits) {
        TextView numberText = (TextView) this.findCachedView(R.id.wallet_card_number_text);
        numberText.setText(this.getContext().getString(R.string.obfuscated_card_number_text, new Object[]{cardLastFourDigits}));
    }

    private final int getCardIconRes(CardType iconDrawable) {
        // Maps the card type to a drawable resource id through CardDrawableMapper.
        return CardDrawableMapper.getCardDrawable(iconDrawable);
    }

    public void setActionListener(View.OnClickListener listener) {
        ((TextView) this.findCachedView(R.id.wallet_card_edit_text)).setOnClickListener(listener);
    }

    /**
     * The Kotlin function is wrapped in ClickListenerAdapter, so the clicked view is passed to it.
     */
    public void setActionListener(Function1<? super View, Unit> listener) {
        ((TextView) this.findCachedView(R.id.wallet_card_edit_text)).setOnClickListener(new ClickListenerAdapter(listener));
    }

    // Looks a view up by id once and keeps it for later calls
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        // findViewById may return null, and that null is stored. The next get then returns null
        // again, so an id that is absent is looked up on every call.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

}

/*
 * A compound pay button that inflates its own layout and switches between an add state and an open
 * state, each setting the detail text and the action icon. It starts in the add state after
 * inflation. setAddedToWallet picks the state and underlines the detail text. Child views are
 * looked up through findCachedView, which remembers each id's result.
 */
package com.norrarex.wallet.walletLoyalty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrarex.wallet.R;
import com.norrarex.norrarex.utils.TextViewKt;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WalletGooglePayDetails extends ConstraintLayout {
    public void setAddedToWallet(boolean addedToWallet) {
        TextView detailText = (TextView) (this.findCachedView(R.id.pay_detail_text));
        Intrinsics.checkExpressionValueIsNotNull(detailText, "pay_detail_text");
        TextViewKt.underlineFullText(detailText);
        // True shows the open state and false the add state; the underline is applied before the
        // text is replaced.
        if (addedToWallet) {
            this.showOpenButton();
        } else {
            this.showAddButton();
        }

    }

    private final void showAddButton() {
        TextView detailText = (TextView) (this.findCachedView(R.id.pay_detail_text));
        Intrinsics.checkExpressionValueIsNotNull(detailText, "pay_detail_text");
        detailText.setText(this.getContext().getString(R.string.wallet_loyalty_add_to_google_pay));
        ((ImageView) (this.findCachedView(R.id.pay_action_button))).setImageResource(R.drawable.wallet_loyalty_add_to_google_pay_24dp);
    }

    private final void showOpenButton() {
        TextView detailText = (TextView) (this.findCachedView(R.id.pay_detail_text));
        Intrinsics.checkExpressionValueIsNotNull(detailText, "pay_detail_text");
        detailText.setText(this.getContext().getString(R.string.wallet_loyalty_open_google_pay));
        ((ImageView) (this.findCachedView(R.id.pay_action_button))).setImageResource(R.drawable.wallet_loyalty_open_google_pay_24dp);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Defaults to the add state once the children exist.
        this.showAddButton();
    }

    public void setActionClickListener(Function1<? super View, Unit> func) {
        Intrinsics.checkParameterIsNotNull(func, "func");
        // Lets callers pass a Kotlin function instead of a View.OnClickListener; the wrapper turns
        // it into the click listener.
        this.setOnClickListener(new OnClickListenerWrapper(func));
    }

    public WalletGooglePayDetails(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Inflates the detail layout with this view as parent, so the ids used by the other
        // methods are found inside it.
        inflate(context, R.layout.view_wallet_google_pay_details, this);
    }

    public WalletGooglePayDetails(Context context) {
        // The shorter constructors forward with a null AttributeSet and default style 0.
        this(context, (AttributeSet) null, 0);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public WalletGooglePayDetails(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public View findCachedView(int viewId){
        // Same lazy id-to-view memo as the activity's: a null result is stored and looked up again
        // the next time.
        if (this.viewCache == null){
            this.viewCache =new HashMap();
        }
        View view =(View)this.viewCache.get(viewId);
        if (view == null){
            view =this.findViewById(viewId);
            this.viewCache.put(viewId,view);
        }
        return view;
    }

    private HashMap viewCache;
}

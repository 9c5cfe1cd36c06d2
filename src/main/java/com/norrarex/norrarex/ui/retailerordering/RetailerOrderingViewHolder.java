/*
 * Shows a shop-online row with an icon and a label, and turns a tap into two events on the
 * ViewEventsSource stream: an analytics event, then a navigation event carrying the URL. The
 * holder is its own RetailerOrderingView. It builds one RetailerOrderingPresenter2, backed by
 * AndroidOrderingResources, which calls the setters here when the row is bound.
 */
package com.norrarex.norrarex.ui.retailerordering;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.retailer2.RetailerScreenListener;
import com.norrarex.norrarex.retailer2.ViewEventsSource;
import com.norrarex.norrarex.actions.AnalyticsEvent;
import com.norrarex.norrarex.actions.NavigateToShopOnlineEvent;
import com.norrarex.norrarex.ui.retailerordering.RetailerOrderingContract.RetailerOrderingView;
import com.norrarex.norrarex.viewholder.Bindable;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RetailerOrderingViewHolder extends ListenerViewHolder implements RetailerOrderingView {
    private final RetailerOrderingDataBinder presenter;
    /**
     * Read by the click listener to emit events; the base holder gets the same source.
     */
    private final ViewEventsSource eventsInterface;

    @Override
    public Bindable getBinder() {
        return (Bindable) getPresenter();
    }

    public final ViewEventsSource getEventsInterface() {
        return eventsInterface;
    }

    /**
     * The layout and events source go to the base holder first; the events source is also kept
     * here for the click listener.
     */
    public RetailerOrderingViewHolder(ViewGroup viewGroup, ViewEventsSource viewEventsSource) {
        super(R.layout.view_item_ordering_retailer_alligator, viewGroup, viewEventsSource);
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        Intrinsics.checkParameterIsNotNull(viewEventsSource, "eventsInterface");
        this.eventsInterface = viewEventsSource;
        RetailerOrderingView retailerOrderingView = (RetailerOrderingView) this;
        Context context = viewGroup.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "parent.context");
        // Resources are built from the parent's context once at construction and kept for the
        // holder's life.
        this.presenter = (RetailerOrderingDataBinder) new RetailerOrderingPresenter2(retailerOrderingView, (OrderingResourceProvider) new AndroidOrderingResources(context));
    }

    public RetailerOrderingDataBinder getPresenter() {
        return this.presenter;
    }

    @Override
    public void setLabel(String str) {
        View view = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        TextView textView = (TextView) view.findViewById(R.id.view_item_ordering_label);
        Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.view_item_ordering_label");
        // setText shows null as empty text.
        textView.setText(str);
    }

    @Override
    public void setIcon(int i) {
        View view = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        ((ImageView) view.findViewById(R.id.view_item_ordering_icon)).setImageResource(i);
    }

    @Override
    public void openRetailer(String str, String str2, String str3, long j) {
        // All three strings must be non-null; RetailerOrderingPresenter2 substitutes "" for a
        // missing retailer name before calling.
        Intrinsics.checkParameterIsNotNull(str, "shopOnlineUrl");
        Intrinsics.checkParameterIsNotNull(str2, "actionBarName");
        Intrinsics.checkParameterIsNotNull(str3, "retailerName");
        // Each call replaces the previous listener, and the listener captures the values from this
        // call's arguments.
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                // Passes the tapped retailer to the screen listener before navigating
                final class ShopOnlineTapped extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object listener) {
                        invoke((RetailerScreenListener) listener);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(RetailerScreenListener $receiver) {
                        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                        // The listener receives the action bar text, retailer name and id, but not
                        // the URL.
                        $receiver.onRedeem(str2, str3, j);
                    }

                    ShopOnlineTapped() {
                        // Declares an arity of one for the Lambda base.
                        super(1);
                    }
                }
                // The analytics event goes out before the navigation event, and both pass through
                // the same events() stream.
                RetailerOrderingViewHolder.this.getEventsInterface().events().onNext(new AnalyticsEvent(new ShopOnlineTapped()));
                RetailerOrderingViewHolder.this.getEventsInterface().events().onNext(new NavigateToShopOnlineEvent(str));
            }
        });
    }
}

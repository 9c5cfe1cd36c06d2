/*
 * Shows one ordering entry as a row inflated from view_item_ordering_retailer_alligator. The
 * constructor builds a RetailerMenuBinder with this holder as its view and an Android-backed
 * resource provider, and getBinder exposes that binder to callers. The binder receives this holder
 * as its view, so setTitle, setIcon, setHeader, showMenu and showUnknownMenu are how it updates
 * the row. Once setHeader has run, tapping the row publishes two analytics events and then one
 * navigation event on the stream from eventsInterface.
 */
package com.norrarex.norrarex.ui.retailerordering;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.retailer2.RetailerScreenListener;
import com.norrarex.norrarex.retailer2.ViewEventsSource;
import com.norrarex.norrarex.actions.AnalyticsEvent;
import com.norrarex.norrarex.actions.NavigateToOrderingEvent;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RetailerOrderingAlligatorViewHolder extends ListenerViewHolder implements RetailerMenuContract.View {
    /**
     * Built once in the constructor with this holder as its view, so binder and row have the same
     * lifetime.
     */
    private final RetailerOrderingDataBinder presenter;
    private final ViewEventsSource eventsInterface;

    public final ViewEventsSource getEventsInterface() {
        return this.eventsInterface;
    }

    /**
     * eventsInterface goes to the superclass and is also stored here, because the click listener
     * set in setHeader reads the stream through getEventsInterface; the Intrinsics checks throw
     * right away on a null parent or eventsInterface.
     */
    public RetailerOrderingAlligatorViewHolder(ViewGroup parent, ViewEventsSource eventsInterface) {
        super(R.layout.view_item_ordering_retailer_alligator, parent, eventsInterface);
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(eventsInterface, "eventsInterface");
        this.eventsInterface = eventsInterface;
        RetailerMenuContract.View menuView = this; OrderingResourceProvider resourceProvider;
        // The resource provider wraps the parent's Context, so it resolves against the screen that
        // hosts the list.
        Context context = parent.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "parent.context");
        resourceProvider = (OrderingResourceProvider)(new AndroidOrderingResources(context));
        RetailerMenuBinder binder = new RetailerMenuBinder(menuView, resourceProvider);
        this.presenter = (RetailerOrderingDataBinder)binder;
    }

    @Override
    public RetailerOrderingDataBinder getBinder() {
        return this.presenter;
    }

    @Override
    public void setTitle(String label) {
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        // The label is looked up on every call; the expression check throws if the layout has no
        // view_item_ordering_label view.
        TextView labelView = (TextView)itemView.findViewById(R.id.view_item_ordering_label);
        Intrinsics.checkExpressionValueIsNotNull(labelView, "itemView.view_item_ordering_label");
        labelView.setText(label);
    }

    @Override
    public void setIcon(int iconDrawable) {
        View itemView = this.itemView;
        // There is no zero check here: iconDrawable goes straight to setImageResource, and the
        // icon view's visibility is left as it was.
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        ((ImageView)itemView.findViewById(R.id.view_item_ordering_icon)).setImageResource(iconDrawable);
    }

    @Override
    public void setHeader(final MenuType menuType, final String actionBarName, final String retailerName, final long retailerId) {
        // The parameters are final because the anonymous listener and its two action classes
        // capture them and use them at tap time, not at bind time.
        Intrinsics.checkParameterIsNotNull(menuType, "menuType");
        Intrinsics.checkParameterIsNotNull(actionBarName, "actionBarName");
        Intrinsics.checkParameterIsNotNull(retailerName, "retailerName");
        // Each call replaces the row's click listener, so only the arguments from the most recent
        // setHeader are used.
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Events leave in a fixed order on one stream: points-update analytics first, then
                // redeem analytics, then NavigateToOrderingEvent with the captured menuType and
                // retailerId.
                RetailerOrderingAlligatorViewHolder.this.getEventsInterface().events().onNext(new AnalyticsEvent(new PointsUpdateAction()));
                RetailerOrderingAlligatorViewHolder.this.getEventsInterface().events().onNext(new AnalyticsEvent(new RedeemAction()));
                RetailerOrderingAlligatorViewHolder.this.getEventsInterface().events().onNext(new NavigateToOrderingEvent(menuType, retailerId));
            }

            // A one-argument function object; it does nothing until something invokes it with a
            // RetailerScreenListener, and then it calls onPointsUpdated with the captured
            // retailerId and retailerName.
            final class PointsUpdateAction extends Lambda implements Function1 {
                @Override
                public Object invoke(Object listener) {
                    this.invoke((RetailerScreenListener)listener);
                    return Unit.INSTANCE;
                }

                public final void invoke(RetailerScreenListener $receiver) {
                    Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                    $receiver.onPointsUpdated(retailerId, retailerName);
                }

                PointsUpdateAction() {
                    // The argument 1 passed to Lambda declares an arity of one parameter.
                    super(1);
                }
            }

            // Built the same way as PointsUpdateAction, but it passes actionBarName, retailerName
            // and retailerId on to onRedeem.
            final class RedeemAction extends Lambda implements Function1 {
                @Override
                public Object invoke(Object listener) {
                    this.invoke((RetailerScreenListener)listener);
                    return Unit.INSTANCE;
                }

                public final void invoke(RetailerScreenListener $receiver) {
                    Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                    $receiver.onRedeem(actionBarName, retailerName, retailerId);
                }

                RedeemAction() {
                    super(1);
                }
            }
        });
    }

    @Override
    public void showMenu() {
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        // Makes the whole row visible again, undoing an earlier showUnknownMenu on this holder.
        ViewExtensionsKt.showView(itemView);
    }

    @Override
    public void showUnknownMenu() {
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        // Hides the entire row through goneView, not just its contents.
        ViewExtensionsKt.goneView(itemView);
    }
}

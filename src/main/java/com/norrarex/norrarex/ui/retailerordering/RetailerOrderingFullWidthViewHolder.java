/*
 * A full-width ordering row that builds a RetailerOrderingPresenter with itself as the
 * RetailerOrderingView and an Android resource provider, and exposes that presenter through
 * getBinder. Each click-binding method installs a new listener on the whole row and replaces the
 * previous one. The last bind call before a tap therefore decides whether the tap emits a menu,
 * shop-online, partner, PreODay or QikServe navigation event on the eventsInterface stream. The
 * two funding variants first check the funding and phone flags; if either is missing, they show an
 * AlertDialog whose OK button emits a follow-up event instead. setLabel and setIcon hide their
 * views when there is nothing to show.
 */
package com.norrarex.norrarex.ui.retailerordering;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.OrderingPartner;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.retailer2.RetailerScreenListener;
import com.norrarex.norrarex.retailer2.ViewEventsSource;
import com.norrarex.norrarex.actions.AnalyticsEvent;
import com.norrarex.norrarex.actions.DismissEvent;
import com.norrarex.norrarex.actions.NavigateToLinkCardEvent;
import com.norrarex.norrarex.actions.NavigateToOrderingEvent;
import com.norrarex.norrarex.actions.NavigateToOrderingPartnerEvent;
import com.norrarex.norrarex.actions.NavigateToPreODayEvent;
import com.norrarex.norrarex.actions.NavigateToQikServeEvent;
import com.norrarex.norrarex.actions.NavigateToShopOnlineEvent;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RetailerOrderingFullWidthViewHolder extends ListenerViewHolder implements RetailerOrderingViews.RetailerOrderingView {
    /**
     * Created in the constructor with this holder as its view; getBinder hands it to callers so
     * they can pass data holders in.
     */
    private final RetailerOrderingDataBinder presenter;
    private final ViewEventsSource eventsInterface;

    public final ViewEventsSource getEventsInterface() {
        return this.eventsInterface;
    }

    public RetailerOrderingFullWidthViewHolder(ViewGroup parent, ViewEventsSource eventsInterface) {
        // eventsInterface is passed up and also kept here, because every click listener and both
        // dialog callbacks publish to its stream.
        super(R.layout.view_item_ordering_full_width, parent, eventsInterface);
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(eventsInterface, "eventsInterface");
        this.eventsInterface = eventsInterface;
        // This cast always succeeds, since this class implements RetailerOrderingView.
        RetailerOrderingViews.RetailerOrderingView orderingView = (RetailerOrderingViews.RetailerOrderingView)this; OrderingResourceProvider resourceProvider;
        Context context = parent.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "parent.context");
        resourceProvider = (OrderingResourceProvider)(new AndroidOrderingResources(context));
        RetailerOrderingPresenter orderingPresenter = new RetailerOrderingPresenter(orderingView, resourceProvider);
        this.presenter = (RetailerOrderingDataBinder)orderingPresenter;
    }

    @Override
    public RetailerOrderingDataBinder getBinder() {
        return this.presenter;
    }

    @Override
    public void setLabel(String label) {
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        TextView titleView = (TextView)itemView.findViewById(R.id.view_item_ordering_full_title);
        CharSequence text = label;
        boolean isEmpty;
        // A null or zero-length label counts as empty and hides the title through goneView; a
        // label such as "Order ahead" shows the title and sets the text.
        if(text != null && text.length() != 0) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }

        // The title is shown explicitly before its text is set, so a title hidden by an earlier
        // empty label on this holder appears again.
        if(!isEmpty) {
            ViewExtensionsKt.showView(titleView);
            titleView.setText(text);
        } else {
            ViewExtensionsKt.goneView(titleView);
        }

    }

    @Override
    public void setIcon(int iconDrawable) {
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        ImageView iconView = (ImageView)itemView.findViewById(R.id.view_item_ordering_full_iv);
        // Zero means no icon, so the image view is hidden instead of being given resource 0; any
        // other value makes it visible and loads that resource.
        if(iconDrawable != 0) {
            ViewExtensionsKt.showView(iconView);
            iconView.setImageResource(iconDrawable);
        } else {
            ViewExtensionsKt.goneView(iconView);
        }

    }

    @Override
    public void bindClick(final MenuType menuType, final String actionBarName, final String retailerName, final long retailerId) {
        Intrinsics.checkParameterIsNotNull(menuType, "menuType");
        Intrinsics.checkParameterIsNotNull(actionBarName, "actionBarName");
        Intrinsics.checkParameterIsNotNull(retailerName, "retailerName");
        // All the click-binding methods target the same itemView, so this replaces whatever
        // listener an earlier bind call installed.
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Order on the stream: points-update analytics, then redeem analytics, then
                // NavigateToOrderingEvent with the captured menuType and retailerId.
                RetailerOrderingFullWidthViewHolder.this.getEventsInterface().events().onNext(new AnalyticsEvent(new PointsUpdateAction()));
                RetailerOrderingFullWidthViewHolder.this.getEventsInterface().events().onNext(new AnalyticsEvent(new RedeemAction()));
                RetailerOrderingFullWidthViewHolder.this.getEventsInterface().events().onNext(new NavigateToOrderingEvent(menuType, retailerId));
            }

            // When invoked with a RetailerScreenListener, it calls onPointsUpdated with the
            // retailerId and retailerName captured from bindClick.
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
                    super(1);
                }
            }

            // When invoked with a RetailerScreenListener, it calls onRedeem with the captured
            // actionBarName, retailerName and retailerId.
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
    public void show() {
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        // Makes the whole row visible; hide below reverses this with goneView.
        ViewExtensionsKt.showView(itemView);
    }

    @Override
    public void hide() {
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        ViewExtensionsKt.goneView(itemView);
    }

    @Override
    public void bindUrlClick(final String shopOnlineUrl, final String actionBarName, final String retailerName, final long retailerId) {
        Intrinsics.checkParameterIsNotNull(shopOnlineUrl, "shopOnlineUrl");
        Intrinsics.checkParameterIsNotNull(actionBarName, "actionBarName");
        Intrinsics.checkParameterIsNotNull(retailerName, "retailerName");
        // A shop-online tap sends only the redeem analytics event, with no points update, and then
        // a NavigateToShopOnlineEvent carrying the URL.
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                RetailerOrderingFullWidthViewHolder.this.getEventsInterface().events().onNext(new AnalyticsEvent(new ShopOnlineRedeemAction()));
                RetailerOrderingFullWidthViewHolder.this.getEventsInterface().events().onNext(new NavigateToShopOnlineEvent(shopOnlineUrl));
            }

            // The same as the redeem action in bindClick, but its captured values come from
            // bindUrlClick.
            final class ShopOnlineRedeemAction extends Lambda implements Function1 {
                @Override
                public Object invoke(Object listener) {
                    this.invoke((RetailerScreenListener)listener);
                    return Unit.INSTANCE;
                }

                public final void invoke(RetailerScreenListener $receiver) {
                    Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                    $receiver.onRedeem(actionBarName, retailerName, retailerId);
                }

                ShopOnlineRedeemAction() {
                    super(1);
                }
            }
        });
    }

    /**
     * Builds and shows a new dialog from the row's own Context on each call. OK dismisses it and
     * emits NavigateToLinkCardEvent with cardName; the not-now button only dismisses, through the
     * shared CardNotLinkedDismissListener.
     */
    private final void showCardNotLinkedDialog(final String cardName) {
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        Context context = itemView.getContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.dialog_card_not_linked_title);
        builder.setMessage(R.string.dialog_card_not_linked_text);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                // The dialog is closed before the link-card event is pushed to subscribers.
                dialog.dismiss();
                RetailerOrderingFullWidthViewHolder.this.emitSelectedCard(cardName);
            }
        });
        builder.setNegativeButton(R.string.dialog_not_now_text, CardNotLinkedDismissListener.INSTANCE);
        builder.create().show();
    }

    /**
     * Built like the card dialog, but OK emits DismissEvent through emitOpenAction instead of a
     * link-card event, and the not-now button uses PhoneNotVerifiedDismissListener.
     */
    private final void showPhoneNotVerifiedDialog() {
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        Context context = itemView.getContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.dialog_phone_not_verified_title);
        builder.setMessage(R.string.dialog_phone_not_verified_text);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                RetailerOrderingFullWidthViewHolder.this.emitOpenAction();
            }
        });
        builder.setNegativeButton(R.string.dialog_not_now_text, PhoneNotVerifiedDismissListener.INSTANCE);
        builder.create().show();
    }

    /**
     * Both emitters write to the eventsInterface field directly; it is the same stream that
     * getEventsInterface returns.
     */
    private final void emitSelectedCard(String cardName) {
        eventsInterface.events().onNext(new NavigateToLinkCardEvent(cardName));
    }

    private final void emitOpenAction() {
        eventsInterface.events().onNext(DismissEvent.INSTANCE);
    }

    // Ordering opens only with a linked card and a verified phone; otherwise the missing step is prompted.
    @Override
    public void bindFundingClick(final boolean hasFunding, final boolean isPhoneVerified, final OrderingResourceProvider resourceProvider, final int retailerId) {
        Intrinsics.checkParameterIsNotNull(resourceProvider, "resourceProvider");
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Decision order: with both flags true, the tap opens PreODay for retailerId. With
                // no funding, the card dialog appears even if the phone is also unverified; for
                // example, false and false gives the card dialog. With funding but no verified
                // phone, the phone dialog appears, and the last check is true whenever it is
                // reached.
                if(hasFunding && isPhoneVerified) {
                    RetailerOrderingFullWidthViewHolder.this.getEventsInterface().events().onNext(new NavigateToPreODayEvent(retailerId));
                } else if(!hasFunding) {
                    // The card name is read from resourceProvider when the row is tapped, not when
                    // the listener is bound.
                    RetailerOrderingFullWidthViewHolder.this.showCardNotLinkedDialog(resourceProvider.getOrderAheadActionBarText());
                } else if(!isPhoneVerified) {
                    RetailerOrderingFullWidthViewHolder.this.showPhoneNotVerifiedDialog();
                }

            }
        });
    }

    @Override
    public void bindPartnerClick(final OrderingPartner orderingPartner, final RetailerSpace retailer) {
        Intrinsics.checkParameterIsNotNull(orderingPartner, "orderingPartner");
        Intrinsics.checkParameterIsNotNull(retailer, "retailer");
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The retailer's id and name are read when the row is tapped and sent with the
                // partner in one NavigateToOrderingPartnerEvent.
                RetailerOrderingFullWidthViewHolder.this.getEventsInterface().events().onNext(new NavigateToOrderingPartnerEvent(orderingPartner, retailer.getRetailerId(), retailer.getName()));
            }
        });
    }

    @Override
    public void bindAltFundingClick(final boolean hasFunding, final boolean isPhoneVerified, final OrderingResourceProvider resourceProvider, final int retailerId) {
        Intrinsics.checkParameterIsNotNull(resourceProvider, "resourceProvider");
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Same decision order as bindFundingClick, but with both flags true it emits
                // NavigateToQikServeEvent; the card dialog still receives
                // getOrderAheadActionBarText().
                if(hasFunding && isPhoneVerified) {
                    RetailerOrderingFullWidthViewHolder.this.getEventsInterface().events().onNext(new NavigateToQikServeEvent(retailerId));
                } else if(!hasFunding) {
                    RetailerOrderingFullWidthViewHolder.this.showCardNotLinkedDialog(resourceProvider.getOrderAheadActionBarText());
                } else if(!isPhoneVerified) {
                    RetailerOrderingFullWidthViewHolder.this.showPhoneNotVerifiedDialog();
                }

            }
        });
    }
}

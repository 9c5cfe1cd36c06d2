/*
 * Renders an in-app purchase offer as a list row and serves as its own OfferView. The constructor
 * builds an OfferPresenterImpl around this holder, and getBinder returns that same presenter,
 * which calls back into the methods below. Each of those methods looks up a child view by id under
 * itemView and sets text, visibility, an image, margins or a click listener. Tapping the row
 * pushes a NavigateToOfferEvent carrying the bound offer into the events source passed to the
 * constructor.
 */
package com.norrarex.norrarex.ui.retailerordering;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.retailer2.ViewEventsSource;
import com.norrarex.norrarex.actions.NavigateToOfferEvent;
import com.norrarex.norrarex.utils.CurrencyFormatter;
import com.norrarex.norrarex.utils.ImageUtils;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;
import com.norrarex.norrarex.viewholder.Bindable;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class OfferViewHolder extends ListenerViewHolder implements OfferContract.OfferView {
    /**
     * Held so the click listener set in showOffer can reach the events stream; it is also passed
     * to the superclass.
     */
    private final ViewEventsSource eventsInterface;

    private final OfferPresenter presenter;

    @Override
    public Bindable getBinder() {
        return (Bindable) this.getPresenter();
    }


    public final ViewEventsSource getEventsInterface() {
        return this.eventsInterface;
    }

    public OfferViewHolder(ViewGroup parent, ViewEventsSource eventsInterface) {
        super(R.layout.view_item_offer_alligator, parent, eventsInterface);
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(eventsInterface, "eventsInterface");
        this.eventsInterface = eventsInterface;
        // The presenter keeps this holder as its view for as long as the holder exists.
        this.presenter = (OfferPresenter) (new OfferPresenterImpl((OfferContract.OfferView) this));
    }

    public OfferPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void showLabel() {
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        LinearLayout label = (LinearLayout) itemView.findViewById(R.id.view_item_pbba_label);
        Intrinsics.checkExpressionValueIsNotNull(label, "itemView.view_item_pbba_label");
        ViewExtensionsKt.goneView(label);
    }

    @Override
    public void hideLabel() {
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        LinearLayout label = (LinearLayout) itemView.findViewById(R.id.view_item_pbba_label);
        Intrinsics.checkExpressionValueIsNotNull(label, "itemView.view_item_pbba_label");
        ViewExtensionsKt.showView(label);
    }

    @Override
    public void resize() {
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        Context context = itemView.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "itemView.context");
        // When no cell width is available the layout width is left as it is; otherwise the row
        // takes the returned cell width.
        Integer screenWidth = ContextExtensionsKt.getRetailerSpaceCellWidth(context);
        if (screenWidth != null) {
            int finalizedWidth = screenWidth.intValue();
            View itemView1 = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView1, "itemView");
            // Changes the existing layout params object in place, without calling setLayoutParams.
            itemView1.getLayoutParams().width = finalizedWidth;
        }
    }

    @Override
    public void setImage(String imageUrl) {
        // A null URL skips loading, so the ImageView keeps whatever it showed before.
        if (imageUrl != null) {
            View itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            ImageView imageView = (ImageView) itemView.findViewById(R.id.view_item_offer_iv);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "itemView.view_item_offer_iv");
            ImageUtils.loadSecondaryAssetUrl(imageView, imageUrl, null, R.dimen.offers_image_vertical_alligator, false, true);
        }

    }

    @Override
    public void setTitle(String title) {
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        TextView titleView = (TextView) itemView.findViewById(R.id.view_item_offer_title);
        Intrinsics.checkExpressionValueIsNotNull(titleView, "itemView.view_item_offer_title");
        // A null title passed to setText clears the text.
        titleView.setText(title);
    }

    @Override
    public void setPriceSummary(Double originalPrice, double finalPrice, int pointsToEarn, String currencyCode) {
        String summary = "";
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        TextView earn = (TextView) itemView.findViewById(R.id.view_item_offer_earn);
        Intrinsics.checkExpressionValueIsNotNull(earn, "itemView.view_item_offer_earn");
        // Three cases build the text. An original price with points gives the saving, then
        // offers_add, then the earned points; an original price alone gives only the saving;
        // points alone give only the earned points. Example: an original price of 10.0, a final
        // price of 7.5 and 50 points give the saving string for 2.5 in currencyCode, then
        // offers_add, then the earn string with "50".
        if (originalPrice != null && pointsToEarn > 0) {
            String differenceAndPoints = this.itemView.getResources().getString(R.string.offers_saving_you, CurrencyFormatter.formatCurrency$default(currencyCode, originalPrice - finalPrice, (java.util.Locale) null, false, 12, (Object) null));
            String addPointsToDifferenceAndPoints = differenceAndPoints + this.itemView.getResources().getString(R.string.offers_add);
            addPointsToDifferenceAndPoints = addPointsToDifferenceAndPoints + this.itemView.getResources().getString(R.string.offers_you_earn, String.valueOf(pointsToEarn));
            summary = addPointsToDifferenceAndPoints;
        } else if (originalPrice != null && pointsToEarn <= 0) {
            String differenceAndPoints = this.itemView.getResources().getString(R.string.offers_saving_you, CurrencyFormatter.formatCurrency$default(currencyCode, originalPrice - finalPrice, (java.util.Locale) null, false, 12, (Object) null));
            summary = differenceAndPoints;
        } else if (originalPrice == null && pointsToEarn > 0) {
            String differenceAndPoints = this.itemView.getResources().getString(R.string.offers_you_earn, String.valueOf(pointsToEarn));
            summary = differenceAndPoints;
        }

        earn.setText(summary);
    }

    @Override
    public void showOffer(final InAppPurchase inAppPurchase) {
        Intrinsics.checkParameterIsNotNull(inAppPurchase, "inAppPurchase");
        // setOnClickListener replaces any earlier listener, so a row that has been bound again
        // only navigates to the latest offer.
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                OfferViewHolder.this.getEventsInterface().events().onNext(new NavigateToOfferEvent(inAppPurchase));
            }
        });
    }

    @Override
    public void applyTopSpacing() {
        View itemView = this.itemView;
        LinearLayout root = (LinearLayout) itemView.findViewById(R.id.view_item_offer_root);
        Intrinsics.checkExpressionValueIsNotNull(root, "view_item_offer_root");
        // Only the first margin argument gets a value, the medium space dimension in pixels; the
        // others are passed as null.
        ViewExtensionsKt.setMargins$default(root, Integer.valueOf(itemView.getResources().getDimensionPixelSize(R.dimen.space_medium)), (Integer) null, (Integer) null, (Integer) null, 14, (Object) null);
    }

    @Override
    public void applyBottomSpacing() {
        View itemView = this.itemView;
        LinearLayout root = (LinearLayout) itemView.findViewById(R.id.view_item_offer_root);
        Intrinsics.checkExpressionValueIsNotNull(root, "view_item_offer_root");
        // Only the third margin argument gets the medium space; the first, second and fourth are
        // null.
        ViewExtensionsKt.setMargins$default(root, (Integer) null, (Integer) null, Integer.valueOf(itemView.getResources().getDimensionPixelSize(R.dimen.space_medium)), (Integer) null, 11, (Object) null);
    }
}

/*
 * Renders a referral tile as a list row and implements ReferralView itself. The constructor wraps
 * this holder in a MenuPresenter2 stored as an ErrorPresenter, and getBinder returns that
 * presenter. The view methods look up child views by id to set text, switch between a background
 * image and a highlight icon, adjust the margins of the root's children, or set a click listener.
 * That listener pushes a NavigateToMenuEvent for the given menu into the events source.
 * setBackgroundImage falls back to showHighlight when the URL is null or empty, so the two methods
 * flip the same visibility toggles.
 */
package com.norrarex.norrarex.ui.retailerordering;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrarex.lib.io.model.yoyo.Menu;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.retailer2.ViewEventsSource;
import com.norrarex.norrarex.actions.NavigateToMenuEvent;
import com.norrarex.norrarex.presenters.MenuPresenter2;
import com.norrarex.norrarex.utils.ImageUtils;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.ViewGroupExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;
import com.norrarex.norrarex.viewholder.Bindable;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class ReferralViewHolder extends ListenerViewHolder implements ReferralContract.ReferralView {
    /**
     * Kept for the click listener in showMenu and also passed to the superclass.
     */
    private final ViewEventsSource eventsInterface;

    private final ErrorPresenter presenter;

    @Override
    public Bindable getBinder() {
        return (Bindable) this.getPresenter();
    }


    public final ViewEventsSource getEventsInterface() {
        return this.eventsInterface;
    }

    public ReferralViewHolder(ViewGroup parent, ViewEventsSource eventsInterface) {
        super(R.layout.view_item_referral_retailer_alligator, parent, eventsInterface);
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(eventsInterface, "eventsInterface");
        this.eventsInterface = eventsInterface;
        // The presenter is created once per holder, with this holder as its view.
        this.presenter = (ErrorPresenter) (new MenuPresenter2((ReferralContract.ReferralView) this));
    }

    public ErrorPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void resize() {
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        Context context = itemView.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "itemView.context");
        // A null cell width leaves the layout width unchanged; any other value replaces the width
        // on the existing layout params.
        Integer screenWidth = ContextExtensionsKt.getRetailerSpaceCellWidth(context);
        if (screenWidth != null) {
            int finalizedWidth = screenWidth.intValue();
            View itemView1 = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView1, "itemView");
            itemView1.getLayoutParams().width = finalizedWidth;
        }
    }

    @Override
    public void setTitle(String title) {
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        TextView titleView = (TextView) itemView.findViewById(R.id.view_item_referral_title);
        Intrinsics.checkExpressionValueIsNotNull(titleView, "itemView.view_item_referral_title");
        // Title and subtitle are written as given; passing null to setText clears the field.
        titleView.setText(title);
    }

    @Override
    public void setSubtitle(String subtitle) {
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        TextView subtitleView = (TextView) itemView.findViewById(R.id.view_item_referral_subtitle);
        Intrinsics.checkExpressionValueIsNotNull(subtitleView, "itemView.view_item_referral_subtitle");
        subtitleView.setText(subtitle);
    }

    @Override
    public void setBackgroundImage(String backgroundImageUrl) {
        // Starts in image mode: the background is shown, the icon image is gone and the layout
        // background is cleared. showHighlight reverses all three when the URL turns out to be
        // empty.
        View itemView = this.itemView;
        View background = itemView.findViewById(R.id.view_item_referral_background);
        Intrinsics.checkExpressionValueIsNotNull(background, "view_item_referral_background");
        ViewExtensionsKt.showView(background);
        View image = itemView.findViewById(R.id.view_item_referral_image);
        Intrinsics.checkExpressionValueIsNotNull(image, "view_item_referral_image");
        ViewExtensionsKt.goneView(image);
        ConstraintLayout layout = (ConstraintLayout) itemView.findViewById(R.id.view_item_referral_layout);
        Intrinsics.checkExpressionValueIsNotNull(layout, "view_item_referral_layout");
        layout.setBackground((Drawable) null);
        // The tinted foreground overlay is applied only on API levels above M, that is 24 and up;
        // lower levels show the background image without it.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            ImageView backgroundView = (ImageView) itemView.findViewById(R.id.view_item_referral_background);
            Intrinsics.checkExpressionValueIsNotNull(backgroundView, "view_item_referral_background");
            Context context = itemView.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            // The foreground comes from a colour resource and is drawn over the background image.
            backgroundView.setForeground(ContextExtensionsKt.getDrawableCompat2(context, R.color.alligator_primary_80));
        }

        // Examples: null or "" switches to the highlight state, and any other string is loaded
        // into the background view with no placeholder drawable.
        boolean isUrlEmpty = backgroundImageUrl == null || backgroundImageUrl.length() == 0;
        if (isUrlEmpty) {
            this.showHighlight();
        } else {
            View backgroundView = itemView.findViewById(R.id.view_item_referral_background);
            Intrinsics.checkExpressionValueIsNotNull(backgroundView, "view_item_referral_background");
            // The view found again here is the same view_item_referral_background, cast to
            // ImageView for loading.
            ImageUtils.loadImageWithPlaceholder((ImageView) backgroundView, backgroundImageUrl, (Drawable) null);
        }
    }

    @Override
    public void showMenu(final Menu menu) {
        Intrinsics.checkParameterIsNotNull(menu, "menu");
        // setOnClickListener replaces any earlier listener, so taps always navigate to the most
        // recently shown menu.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ReferralViewHolder.this.getEventsInterface().events().onNext(new NavigateToMenuEvent(menu));
            }
        });
    }

    @Override
    public void showHighlight() {
        View itemView = this.itemView;
        ConstraintLayout layout = (ConstraintLayout) itemView.findViewById(R.id.view_item_referral_layout);
        Intrinsics.checkExpressionValueIsNotNull(layout, "view_item_referral_layout");
        Context context = itemView.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        // The layout is painted with the primary colour, and the menu icon is set before the icon
        // view is made visible.
        layout.setBackground(ContextExtensionsKt.getDrawableCompat2(context, R.color.alligator_primary));
        ((ImageView) itemView.findViewById(R.id.view_item_referral_image)).setImageResource(R.drawable.ic_menu_view_holder);
        View image = itemView.findViewById(R.id.view_item_referral_image);
        Intrinsics.checkExpressionValueIsNotNull(image, "view_item_referral_image");
        ViewExtensionsKt.showView(image);
        View background = itemView.findViewById(R.id.view_item_referral_background);
        Intrinsics.checkExpressionValueIsNotNull(background, "view_item_referral_background");
        // Hides the background view that setBackgroundImage may have shown.
        ViewExtensionsKt.goneView(background);
    }

    @Override
    public void applyNanoSpacing() {
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        FrameLayout root = (FrameLayout) itemView.findViewById(R.id.view_item_referral_root);
        Resources resources = root.getResources();

        // Each child of the root gets the nano space in pixels as its first margin argument, with
        // the rest null; the children's margins change, not the root's.
        for (View child : ViewGroupExtensionsKt.getAllChildren(root)) {
            ViewExtensionsKt.setMargins$default(child, Integer.valueOf(resources.getDimensionPixelSize(R.dimen.space_nano)), (Integer) null, (Integer) null, (Integer) null, 14, (Object) null);
        }
    }

    @Override
    public void applyMediumSpacing() {
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        FrameLayout root = (FrameLayout) itemView.findViewById(R.id.view_item_referral_root);
        Resources resources = root.getResources();

        // Same loop as applyNanoSpacing, but each child gets the medium space as its third margin
        // argument.
        for (View child : ViewGroupExtensionsKt.getAllChildren(root)) {
            ViewExtensionsKt.setMargins$default(child, (Integer) null, (Integer) null, Integer.valueOf(resources.getDimensionPixelSize(R.dimen.space_medium)), (Integer) null, 11, (Object) null);
        }
    }
}

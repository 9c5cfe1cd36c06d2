/*
 * Lays out one referral campaign in a list row. It sizes the row to the retailer-space cell width
 * and fills the title, subtitle, background and margins from calls the presenter makes. Taps are
 * pushed as NavigateToReferralCampaign events onto the ViewEventsSource stream passed to the
 * constructor. The two background modes each toggle both ImageViews and the layout's background,
 * so whichever mode runs last fully sets the row's look.
 */
package com.norrarex.norrarex.ui.retailerordering;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrarex.lib.io.model.yoyo.ReferredCampaign;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.retailer2.ViewEventsSource;
import com.norrarex.norrarex.actions.NavigateToReferralCampaign;
import com.norrarex.norrarex.utils.ImageUtils;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.ViewGroupExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;
import com.norrarex.norrarex.viewholder.Bindable;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Row for a referral campaign. The holder is its own CampaignView, and the presenter it creates
 * calls back into the setters below.
 */
public final class ReferralRetailerViewHolder extends ListenerViewHolder implements ReferralContract.CampaignView {
    private final ReferralPresenter presenter;
    /**
     * Kept so the click listener set in bindCampaign can emit events; the same source is also
     * handed to the base holder.
     */
    private final ViewEventsSource eventsInterface;

    @Override
    public Bindable getBinder() {
        return (Bindable) getPresenter();
    }

    public final ViewEventsSource getEventsInterface() {
        return eventsInterface;
    }

    public ReferralRetailerViewHolder(ViewGroup parent, ViewEventsSource eventsInterface) {
        // The base holder receives the layout and the events source, and every view lookup below
        // searches its itemView.
        super(R.layout.view_item_referral_retailer_alligator, parent, eventsInterface);
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(eventsInterface, "eventsInterface");
        this.eventsInterface = eventsInterface;
        // One presenter per holder, bound to this view; getBinder hands the same instance to the
        // list.
        this.presenter = (ReferralPresenter) new ReferralPresenterImpl((ReferralContract.CampaignView) this);
    }

    public ReferralPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void bindItemWidth() {
        View view = this.itemView;
        Context context = view.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        // When the context yields no cell width, the row keeps whatever width its layout params
        // already had.
        Integer retailerSpaceCellWidth = ContextExtensionsKt.getRetailerSpaceCellWidth(context);
        if (retailerSpaceCellWidth != null) {
            int intValue = retailerSpaceCellWidth.intValue();
            ViewGroup.LayoutParams layoutParams = this.itemView.getLayoutParams();
            // Writes into the existing layout params object rather than assigning new params.
            layoutParams.width = intValue;
        }
    }

    @Override
    public void setTitle(String str) {
        View view = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        // A null title is passed straight to setText, which shows null as empty text, so a
        // campaign without a title leaves the field blank.
        TextView textView = (TextView) view.findViewById(R.id.view_item_referral_title);
        Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.view_item_referral_title");
        textView.setText(str);
    }

    @Override
    public void setSubtitle(String str) {
        View view = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        // Uses the same lookup and set as setTitle, against the subtitle TextView.
        TextView textView = (TextView) view.findViewById(R.id.view_item_referral_subtitle);
        Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.view_item_referral_subtitle");
        textView.setText(str);
    }

    @Override
    public void setBackgroundImage(String str) {
        View view = this.itemView;
        ImageView imageView = (ImageView) view.findViewById(R.id.view_item_referral_background);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "view_item_referral_background");
        // Image mode shows the full-size background image, hides the foreground image and clears
        // the layout's solid background, reversing showDefaultBackground.
        ViewExtensionsKt.showView(imageView);
        ImageView imageView2 = (ImageView) view.findViewById(R.id.view_item_referral_image);
        Intrinsics.checkExpressionValueIsNotNull(imageView2, "view_item_referral_image");
        ViewExtensionsKt.goneView(imageView2);
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.view_item_referral_layout);
        Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "view_item_referral_layout");
        // Cleared here because showDefaultBackground puts a colour drawable on this same layout.
        constraintLayout.setBackground(null);
        // With a null URL the background view is still shown, but no image load starts.
        if (str != null) {
            ImageView imageView3 = (ImageView) view.findViewById(R.id.view_item_referral_background);
            Intrinsics.checkExpressionValueIsNotNull(imageView3, "view_item_referral_background");
            ImageUtils.loadImageWithPlaceholder(imageView3, str, null);
        }
    }

    @Override
    public void bindCampaign(ReferredCampaign referredCampaign) {
        Intrinsics.checkParameterIsNotNull(referredCampaign, "referralCampaign");
        // setOnClickListener replaces any earlier listener, so a tap always sends the most
        // recently bound campaign.
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                // The captured campaign is wrapped in a NavigateToReferralCampaign and emitted
                // through events().onNext; navigation happens wherever that stream is observed.
                ReferralRetailerViewHolder.this.getEventsInterface().events().onNext(new NavigateToReferralCampaign(referredCampaign));
            }
        });
    }

    @Override
    public void showDefaultBackground() {
        View view = this.itemView;
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.view_item_referral_layout);
        Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "view_item_referral_layout");
        Context context = view.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        // Default mode gives the layout the primary colour as its background drawable, shows the
        // foreground image and hides the background image.
        constraintLayout.setBackground(ContextExtensionsKt.getDrawableCompat2(context, R.color.alligator_primary));
        ImageView imageView = (ImageView) view.findViewById(R.id.view_item_referral_image);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "view_item_referral_image");
        ViewExtensionsKt.showView(imageView);
        ImageView imageView2 = (ImageView) view.findViewById(R.id.view_item_referral_background);
        Intrinsics.checkExpressionValueIsNotNull(imageView2, "view_item_referral_background");
        ViewExtensionsKt.goneView(imageView2);
    }

    @Override
    public void applyNanoSpacing() {
        View view = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.view_item_referral_root);
        // Each child returned by getAllChildren gets the nano dimension as its first margin
        // argument, with the other three arguments left null.
        for (View child : ViewGroupExtensionsKt.getAllChildren(frameLayout)) {
            ViewExtensionsKt.setMargins$default(child, Integer.valueOf(frameLayout.getResources().getDimensionPixelSize(R.dimen.space_nano)), null, null, null, 14, null);
        }
    }

    @Override
    public void applyMediumSpacing() {
        View view = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.view_item_referral_root);
        // Walks the children the same way as applyNanoSpacing, but puts the medium dimension in
        // the third margin argument and leaves the rest null.
        for (View child : ViewGroupExtensionsKt.getAllChildren(frameLayout)) {
            ViewExtensionsKt.setMargins$default(child, null, null, Integer.valueOf(frameLayout.getResources().getDimensionPixelSize(R.dimen.space_medium)), null, 11, null);
        }
    }
}

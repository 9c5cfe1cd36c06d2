/*
 * Renders one stamp card row in the retailer layout and carries out the view calls made by
 * RetailerStampCardPresenter. The holder creates its own presenter and returns it as its binder,
 * so bound data reaches the presenter, which calls back into the methods here. Each method looks
 * up its views by id on every call. Title and image visibility are toggled with the showView and
 * goneView helpers, so their state depends on which calls the presenter made last on this holder.
 */
package com.norrarex.norrarex.ui.retailerordering;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.retailer2.ViewEventsSource;
import com.norrarex.norrarex.ui.views.stampCard.StampCardAdapter;
import com.norrarex.norrarex.ui.views.stampCard.StampCardView;
import com.norrarex.norrarex.utils.ImageUtils;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.ViewGroupExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;
import com.norrarex.norrarex.viewholder.Bindable;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

public final class RetailerStampCardViewHolder extends ListenerViewHolder implements StampCardContract.View {
    private final RetailerStampCardView presenter;

    @Override
    public Bindable getBinder() {
        return getPresenter();
    }

    public RetailerStampCardView getPresenter() {
        return presenter;
    }

    public RetailerStampCardViewHolder(ViewGroup parent, ViewEventsSource mvpView) {
        super(R.layout.view_item_stampcard_retailer_alligator, parent, mvpView);
        // Each holder gets its own AppConfigService, which the presenter keeps for the
        // placeholder-background check on every bind.
        this.presenter = new RetailerStampCardPresenter(this, new AppConfigService());
    }

    @Override
    public void setFullWidth() {
        Context context = itemView.getContext();
        // When the helper returns null the width from the inflated layout is left unchanged;
        // otherwise the existing layout params get the returned pixel width in place.
        Integer retailerSpaceCellWidth = ContextExtensionsKt.getRetailerSpaceCellWidth(context);
        if (retailerSpaceCellWidth != null) {
            itemView.getLayoutParams().width = retailerSpaceCellWidth.intValue();
        }
    }

    @Override
    public void setTitle(String title) {
        // The title is made visible before its text is set, because an earlier hideTitle call on
        // this holder may have hidden it.
        TextView retailer_stamp_card_title = itemView.findViewById(R.id.retailer_stamp_card_title);
        ViewExtensionsKt.showView(retailer_stamp_card_title);
        retailer_stamp_card_title.setText(title);
    }

    @Override
    public void hideTitle() {
        TextView retailer_stamp_card_title = itemView.findViewById(R.id.retailer_stamp_card_title);
        ViewExtensionsKt.goneView(retailer_stamp_card_title);
    }

    @Override
    public void showStampCard(StampCard stampCardItem) {
        View itemView = this.itemView;
        StampCardView stampCardView = itemView.findViewById(R.id.retailer_stampcard_card);
        Context context = itemView.getContext();
        // A new StampCardAdapter is built from this card and the item context on every call,
        // replacing any adapter attached before.
        stampCardView.setAdapter(new StampCardAdapter(stampCardItem, context));
    }

    @Override
    public void showBackgroundColor(int color) {
        RelativeLayout stampBackground = itemView.findViewById(R.id.stampBackground);
        // The argument is a colour resource id resolved through the item view. The stamp image is
        // hidden so the background colour is not covered.
        stampBackground.setBackgroundColor(ViewExtensionsKt.getColor(itemView, color));
        ImageView retailer_stampcard_image = itemView.findViewById(R.id.retailer_stampcard_image);
        ViewExtensionsKt.goneView(retailer_stampcard_image);
    }

    @Override
    public void loadBackgroundImage(String backgroundImage) {
        ImageView retailer_stampcard_image = itemView.findViewById(R.id.retailer_stampcard_image);
        // If the placeholder drawable cannot be resolved, a NullPointerException is thrown before
        // any image load starts.
        Drawable placeHolderDrawable = AppCompatResources.getDrawable(itemView.getContext(), R.drawable.img_placeholder);
        if (placeHolderDrawable == null) {
            throw new NullPointerException();
        }
        ImageUtils.loadImageWithPlaceholder(retailer_stampcard_image, backgroundImage, placeHolderDrawable);
        // The image view is shown after the load starts, undoing a hide left by an earlier
        // showBackgroundColor call.
        retailer_stampcard_image = itemView.findViewById(R.id.retailer_stampcard_image);
        ViewExtensionsKt.showView(retailer_stampcard_image);
    }

    @Override
    public void showPlaceholderBackground() {

        ImageView stampImage = itemView.findViewById(R.id.retailer_stampcard_image);
        // Uses a bundled drawable rather than a remote image and makes the image visible; the
        // stampBackground colour is not changed here.
        stampImage.setImageResource(R.drawable.background_loyalty_yoyogo);
        ViewExtensionsKt.showView(stampImage);
    }

    @Override
    public void bindClickListener(StampCard stampCardItem) {
        // The listener carries this StampCard so a tap opens its detail screen; binding again
        // replaces the earlier listener.
        CardView card = itemView.findViewById(R.id.retailer_stampcard_view);
        card.setOnClickListener(new StampCardClickListener(stampCardItem));
    }

    @Override
    public void applyNanoSpacing() {
        ConstraintLayout constraintLayout = itemView.findViewById(R.id.retailer_stamp_card_root);
        // Every direct child returned by getAllChildren gets the nano size in the first margin
        // argument, with null passed for the other three. The pixel size is read again for each
        // child.
        for (View view : ViewGroupExtensionsKt.getAllChildren(constraintLayout)) {
            ViewExtensionsKt.setMargins(view, Integer.valueOf(constraintLayout.getResources().getDimensionPixelSize(R.dimen.space_nano)), null, null, null);
        }

    }

    @Override
    public void applyMediumSpacing() {
        ConstraintLayout constraintLayout = itemView.findViewById(R.id.retailer_stamp_card_root);
        for (View view : ViewGroupExtensionsKt.getAllChildren(constraintLayout)) {
            // Works like applyNanoSpacing but with the medium dimension. Neither method restores
            // margins, so a child keeps the last spacing applied until the other method runs.
            ViewExtensionsKt.setMargins(view, Integer.valueOf(constraintLayout.getResources().getDimensionPixelSize(R.dimen.space_medium)), null, null, null);
        }
    }
}

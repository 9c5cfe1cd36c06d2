/*
 * Binds one banner item into the standard banner row as the view half of an AnnouncementPresenter
 * it creates for itself, exposed through the BannerPresenter2 type. The presenter fills the title,
 * subtitle, image or icon, the days-and-times label and the sponsored text, and switches card
 * margins for the selected and highlighted states. Selection analytics go to the events source
 * wrapped in a lambda, and a tap on the layout opens the banner detail activity with the retailer
 * and banner item ids.
 */
package com.norrarex.norrarex.ui.retailerordering;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.norrarex.lib.io.model.yoyo.Discount;
import com.norrarex.lib.io.model.yoyo.response.Rule;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.actions.AnalyticsEvent;
import com.norrarex.norrarex.retailer2.ViewEventsSource;
import com.norrarex.norrarex.ui.activities.DetailBannerScreenAlligatorActivity;
import com.norrarex.norrarex.ui.views.DaysAndTimesTextViewAlligator;
import com.norrarex.norrarex.utils.ImageUtils;

import org.jetbrains.annotations.NotNull;

import java.util.Date;

import static com.norrarex.norrarex.utils.ViewExtensionsKt.goneView;
import static com.norrarex.norrarex.utils.ViewExtensionsKt.setMargins$default;
import static com.norrarex.norrarex.utils.ViewExtensionsKt.showView;

public final class RetailerBannerViewHolder extends ItemViewHolder implements AnnouncementContract.AnnouncementView {
    private final BannerPresenter2 presenter;
    private final ViewEventsSource eventsInterface;

    public RetailerBannerViewHolder(View itemView, ViewEventsSource eventsInterface) {
        super(itemView);

        this.eventsInterface = eventsInterface;
        // eventsInterface is set before the presenter is built, so it is available if the
        // presenter calls back during construction.
        presenter = new AnnouncementPresenter(this);
    }

    @Override
    public BannerPresenter2 getPresenter() {
        return presenter;
    }

    @Override
    public void showAnnouncementDetails(final int id, @NotNull final String name, final int position) {
        eventsInterface.events().onNext(new AnalyticsEvent(new RetailerBannerEventLambda(id, name, position)));
    }

    @Override
    public void showRetailerAnnouncement(int retailerId, long bannerItemId) {
        // Each call replaces the previous click listener, so a tap uses the ids from the latest
        // call.
        itemView.findViewById(R.id.retailer_banner_layout).setOnClickListener(view -> dispatchClick(view, retailerId, bannerItemId));
    }

    @Override
    public void showBrandBadge() {
        goneView(itemView.findViewById(R.id.retailer_banner_item_sponsored_text));
    }

    @Override
    public void hideBrandBadge() {
        showView(itemView.findViewById(R.id.retailer_banner_item_sponsored_text));
    }

    /**
     * There is no ongoing fallback here: every discount, with or without weekdays or daily times,
     * goes to setTextDiscounts.
     */
    @Override
    public void showDiscount(@NotNull Discount bannerItem) {
        ((DaysAndTimesTextViewAlligator) itemView.findViewById(R.id.retailer_banner_item_days_time)).setTextDiscounts(bannerItem);
    }

    /**
     * The label is handed to bindRuleDates in every case, including when isOnline is false.
     */
    @Override
    public void showVisibility(Rule rule, Date visibleTo, boolean isOnline) {
        ((DaysAndTimesTextViewAlligator) itemView.findViewById(R.id.retailer_banner_item_days_time)).bindRuleDates(rule, visibleTo, isOnline);
    }

    @Override
    public void setSubtitle(@NotNull String subtitle) {
        TextView subtitleText = itemView.findViewById(R.id.retailer_banner_item_subtitle_text);

        // A non-empty subtitle shows the view again first, since an earlier call or
        // showDiscountTag may have hidden it; an empty one hides it.
        if (subtitle.length() > 0) {
            showView(subtitleText);
            subtitleText.setText(subtitle);
        } else {
            goneView(subtitleText);
        }
    }

    @Override
    public void showDiscountTag() {
        goneView(itemView.findViewById(R.id.retailer_banner_item_subtitle_text));
    }

    @Override
    public void setTitle(@NotNull String title) {
        TextView view = itemView.findViewById(R.id.retailer_banner_item_title_text);
        showView(view);
        view.setText(title);
    }

    @Override
    public void showUntitled() {
        goneView(itemView.findViewById(R.id.retailer_banner_item_title_text));
    }

    @Override
    public void setIconResource(int resId) {
        ImageView view = itemView.findViewById(R.id.retailer_banner_item_image);
        view.setImageResource(resId);
        // The 24 is raw pixels, not dp, because setPadding takes pixels; setImage does not change
        // this padding.
        view.setPadding(24, 24, 24, 24);
    }

    @Override
    public void setImage(String url) {
        ImageView view = itemView.findViewById(R.id.retailer_banner_item_image);
        ImageUtils.loadBrandAssetUrl(view, url, R.dimen.announcement_image_width_80dp, R.dimen.announcement_image_height_106dp);
    }

    @Override
    public void showSelected() {
        Resources res = itemView.getResources();
        // Mask 14 is binary 1110, so only the first margin argument is applied to the card, as
        // whole pixels from getDimensionPixelSize.
        CardView view = itemView.findViewById(R.id.retailer_banner_view_item_cv);
        // the mask marks the margins that keep their default values
        setMargins$default(view, res.getDimensionPixelSize(R.dimen.space_medium),
                null,null,null, 14, null);
    }

    @Override
    public void showHighlighted() {
        Resources res = itemView.getResources();
        // Mask 11 is binary 1011, leaving only the third margin argument, space_medium, set on the
        // card.
        CardView view = itemView.findViewById(R.id.retailer_banner_view_item_cv);
        // the mask marks the margins that keep their default values
        setMargins$default(view, null, null,res.getDimensionPixelSize(R.dimen.space_medium),null, 11, null);
    }

    private void dispatchClick(View view, int retailerId, long bannerItemId) {
        Context context = view.getContext();
        // retailerId goes in as an int extra and bannerItemId as a long extra; the detail screen
        // has to read them with matching types.
        Intent intent = new Intent(view.getContext(), DetailBannerScreenAlligatorActivity.class);
        intent.putExtra("extra_retailer_id", retailerId);
        intent.putExtra("banner_items_extra", bannerItemId);
        context.startActivity(intent);
    }
}

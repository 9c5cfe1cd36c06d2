/*
 * Binds one banner item into the NCA banner row by acting as the view half of a BannerPresenter
 * the holder creates for itself. The presenter drives the setters: title and subtitle are shown or
 * hidden, the days-and-times label shows either a generic ongoing string or discount or rule
 * dates, child margins change between enabled and disabled states, and the image loads from a URL.
 * Selecting an announcement posts an analytics event to the shared events source, and tapping the
 * layout opens the banner detail activity with the retailer and banner item ids.
 */
package com.norrarex.norrarex.ui.retailerordering;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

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

import static com.norrarex.norrarex.utils.ViewGroupExtensionsKt.getAllChildren;
import static com.norrarex.norrarex.utils.ViewExtensionsKt.goneView;
import static com.norrarex.norrarex.utils.ViewExtensionsKt.setMargins$default;
import static com.norrarex.norrarex.utils.ViewExtensionsKt.showView;

public final class RetailerBannerNcaViewHolder extends ItemViewHolder implements BannerContract.BannerView {
    private final BannerPresenter2 presenter;
    private final ViewEventsSource eventsInterface;


    public RetailerBannerNcaViewHolder(View itemView, ViewEventsSource eventsInterface) {
        super(itemView);

        this.eventsInterface = eventsInterface;
        // eventsInterface is assigned first, so it is already set if the presenter calls back into
        // this holder while it is being constructed.
        presenter = new BannerPresenter(this);
    }

    @Override
    public BannerPresenter2 getPresenter() {
        return presenter;
    }

    @Override
    public void showAnnouncementDetails(final int id, @NotNull final String name, final int position) {
        // The event carries a lambda rather than making a direct call; the id, name and position
        // reach a listener only when a consumer applies the lambda to a RetailerScreenListener.
        eventsInterface.events().onNext(new AnalyticsEvent(new RetailerBannerNcaEventLambda(id, name, position)));
    }

    @Override
    public void showRetailerAnnouncement(int retailerId, long bannerItemId) {
        // Calling this again replaces the earlier click listener, so a tap always uses the
        // retailer and banner item ids from the most recent call.
        itemView.findViewById(R.id.retailer_banner_nca_layout).setOnClickListener(view -> dispatchClick(view, retailerId, bannerItemId));
    }

    @Override
    public void showDiscount(@NotNull Discount bannerItem) {
        showView(itemView.findViewById(R.id.retailer_banner_nca_days_time));
        ((DaysAndTimesTextViewAlligator) itemView.findViewById(R.id.retailer_banner_nca_days_time)).clearIcon();
        // without weekdays or without any daily time the announcement is shown as ongoing
        if(bannerItem.getValidWeekdays().length() == 0 ||
                (bannerItem.getDailyStartTime() == null || bannerItem.getDailyStartTime().length() == 0) &&
                (bannerItem.getDailyEndTime() == null || bannerItem.getDailyEndTime().length() == 0)){
            // Because && binds tighter than ||, weekdays "MON" with start "08:00" and an empty end
            // still take the else branch; only empty weekdays, or both times null or empty, reach
            // this line.
            TextView daysTimes = itemView.findViewById(R.id.retailer_banner_nca_days_time);
            daysTimes.setText(itemView.getContext().getString(R.string.announcement_ongoing));
        } else {
            ((DaysAndTimesTextViewAlligator) itemView.findViewById(R.id.retailer_banner_nca_days_time)).setTextDiscounts(bannerItem);
        }
    }

    @Override
    public void showVisibility(Rule rule, Date visibleTo, boolean isOnline) {
        // Unlike showDiscount, the branch here depends only on isOnline, so rule and visibleTo are
        // not used while offline.
        showView(itemView.findViewById(R.id.retailer_banner_nca_days_time));
        ((DaysAndTimesTextViewAlligator) itemView.findViewById(R.id.retailer_banner_nca_days_time)).clearIcon();
        if(!isOnline) {
            TextView daysTimes = itemView.findViewById(R.id.retailer_banner_nca_days_time);
            daysTimes.setText(itemView.getContext().getString(R.string.announcement_ongoing));
        } else {
            ((DaysAndTimesTextViewAlligator) itemView.findViewById(R.id.retailer_banner_nca_days_time)).bindRuleDates(rule, visibleTo, isOnline);
        }
    }

    @Override
    public void setSubtitle(@NotNull String subtitle) {
        if(subtitle.length() == 0){
            TextView subtitleText = itemView.findViewById(R.id.retailer_banner_nca_subtitle_text);
            goneView(subtitleText);
        } else {
            showView(itemView.findViewById(R.id.retailer_banner_nca_subtitle_text));
            TextView subtitleText = itemView.findViewById(R.id.retailer_banner_nca_subtitle_text);
            subtitleText.setText(subtitle);
        }
    }

    @Override
    public void showDiscountTag() {
        // This only hides the subtitle and sets no text, so a later setSubtitle with a non-empty
        // value is needed to show it again.
        TextView subtitleText = itemView.findViewById(R.id.retailer_banner_nca_subtitle_text);
        goneView(subtitleText);
    }

    @Override
    public void setTitle(@NotNull String title) {
        // showView runs every time because showPlaceholderTitle may have hidden this same view
        // earlier.
        showView(itemView.findViewById(R.id.retailer_banner_nca_title_text));
        TextView titleText = itemView.findViewById(R.id.retailer_banner_nca_title_text);
        titleText.setText(title);
    }

    @Override
    public void showPlaceholderTitle() {
        TextView titleText = itemView.findViewById(R.id.retailer_banner_nca_title_text);
        goneView(titleText);
    }

    @Override
    public void showEnabledState() {
        ConstraintLayout bannerLayout = itemView.findViewById(R.id.retailer_banner_nca_layout);
        // findViewById checks the view itself first, so searching bannerLayout for its own id
        // returns bannerLayout, and the loop walks its children.
        ConstraintLayout bannerBgLayout = bannerLayout.findViewById(R.id.retailer_banner_nca_layout);
        // Mask 14 is binary 1110, so only the first margin argument, the space_nano offset, is
        // applied to each child.
        for(View view : getAllChildren(bannerBgLayout)){
            // the mask marks the margins that keep their default values
            setMargins$default(view, bannerLayout.getResources().getDimensionPixelOffset(R.dimen.space_nano),
                    null,null,null, 14, null);
        }
    }

    @Override
    public void showDisabledState() {
        ConstraintLayout bannerLayout = itemView.findViewById(R.id.retailer_banner_nca_layout);
        // Mask 11 is binary 1011, so only the third margin argument, the space_medium offset, is
        // passed for each child.
        for(View view : getAllChildren(bannerLayout)){
            // the mask marks the margins that keep their default values
            setMargins$default(view, null,
                    null, bannerLayout.getResources().getDimensionPixelOffset(R.dimen.space_medium),null, 11, null);
        }
    }

    @Override
    public void setImage(String url) {
        ImageView view = itemView.findViewById(R.id.retailer_banner_nca_image);
        ImageUtils.loadBrandAssetUrl(view, url, R.dimen.announcement_image_width_254dp, R.dimen.announcement_image_height_144dp);
    }

    private void dispatchClick(View view, int retailerId, long bannerItemId) {
        Context context = view.getContext();
        // retailerId travels as an int extra and bannerItemId as a long extra, so the detail
        // screen must read them with matching types or it gets its default value.
        Intent intent = new Intent(view.getContext(), DetailBannerScreenAlligatorActivity.class);
        intent.putExtra("extra_retailer_id", retailerId);
        intent.putExtra("banner_items_extra", bannerItemId);
        context.startActivity(intent);
    }
}

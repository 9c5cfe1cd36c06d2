/*
 * Binds a feed row that summarises a retailer's loyalty balance. The constructor builds a
 * RetailerLoyaltyStatsPresenter with this holder as its RetailerLoyaltyStatsView, and getBinder
 * exposes that presenter to the list. showRetailerName and showStats fill the title and subtitle,
 * and showContent sets the click handler. The parent ViewGroup is kept only as the source of
 * Resources for strings and plurals. A tap asks the ActivityItemListener to apply
 * LoyaltyTransferredAction.INSTANCE as a filter.
 */
package com.norrarex.activityfeed.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrarex.activityfeed.R;
import com.norrarex.activityfeed.presenter.RetailerLoyaltyStatsPresenter;
import com.norrarex.activityfeed.presenter.RetailerLoyaltyStatsView;
import com.norrarex.activityfeed.view.FeedItemPresenter;
import com.norrarex.activityfeed.model.ActivityItemListener;
import com.norrarex.norrarex.app.AppConfig;
import com.norrarex.norrarex.viewholder.Bindable;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import kotlin.jvm.functions.Function1;

public final class RetailerLoyaltyViewHolder extends ListenerViewHolder implements RetailerLoyaltyStatsView {
    private final ViewGroup parent;
    private final FeedItemPresenter presenter;

    public FeedItemPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public Bindable getBinder() {
        return (Bindable)getPresenter();
    }

    public RetailerLoyaltyViewHolder(ViewGroup parent, ActivityItemListener listener) {
        super(R.layout.view_item_activity_retailer_loyalty, parent, listener);
        // Stored so showRetailerName and showStats can look up strings and plurals.
        this.parent = parent;
        this.presenter = new RetailerLoyaltyStatsPresenter(this);
    }

    @Override
    public void showRetailerName(String retailerName) {
        // When isRba is on, a fixed title replaces the retailer name, whatever name is
        // passed.
        if(AppConfig.Companion.getInstance().isRba()) {
            TextView textView = (TextView)this.itemView.findViewById(R.id.activity_retailer_loyalty_title);
            textView.setText(this.parent.getResources().getString(R.string.view_item_loyalty_title_rba_text));
        } else {
            TextView textView = (TextView)this.itemView.findViewById(R.id.activity_retailer_loyalty_title);
            textView.setText(retailerName);
        }

    }

    @Override
    public void showStats(Integer points, Integer vouchers, Integer stamps) {
        // Builds the summary text from the non-zero combination of points, vouchers and stamps
        String subtitle;
        // Seven branches cover each mix where at least one count is positive and the rest are
        // zero. Anything else falls to an empty string, including all zeros or a negative count.
        // For example, points -1 with vouchers 0 and stamps 0 fails every test. points is unboxed
        // in every test, and vouchers and stamps are unboxed without checks in later tests, so
        // callers pass non-null values. Points 5, vouchers 0 and stamps 0 take this first branch
        // and give the points_detail_value_text plural for 5.
        if(points.intValue() > 0 && vouchers != null && vouchers.intValue() == 0 && stamps != null && stamps.intValue() == 0) {
            // The count picks the plural form for the current locale and is also passed as text
            // for the format argument.
            subtitle = this.parent.getResources().getQuantityString(R.plurals.points_detail_value_text, points.intValue(), String.valueOf(points.intValue()));
        } else if(points.intValue() > 0 && vouchers.intValue() > 0 && stamps != null && stamps.intValue() == 0) {
            // Each two-item branch joins an "and" plural for the first item to the next item's
            // plural with a single space.
            subtitle = this.parent.getResources().getQuantityString(R.plurals.points_and_detail_value_text, points.intValue(), String.valueOf(points.intValue())) + " " + this.parent.getResources().getQuantityString(R.plurals.vouchers_detail_value_text, vouchers.intValue(), String.valueOf(vouchers.intValue()));
        } else if(points.intValue() == 0 && vouchers.intValue() > 0 && stamps != null && stamps.intValue() == 0) {
            subtitle = this.parent.getResources().getQuantityString(R.plurals.vouchers_detail_value_text, vouchers.intValue(), String.valueOf(vouchers.intValue()));
        } else if(points.intValue() == 0 && vouchers.intValue() > 0 && stamps.intValue() > 0) {
            subtitle = this.parent.getResources().getQuantityString(R.plurals.vouchers_and_detail_value_text, vouchers.intValue(), String.valueOf(vouchers.intValue())) + " " + this.parent.getResources().getQuantityString(R.plurals.stamps_detail_value_text, stamps.intValue(), String.valueOf(stamps.intValue()));
        } else if(points.intValue() == 0 && vouchers != null && vouchers.intValue() == 0 && stamps.intValue() > 0) {
            subtitle = this.parent.getResources().getQuantityString(R.plurals.stamps_detail_value_text, stamps.intValue(), String.valueOf(stamps.intValue()));
        } else if(points.intValue() > 0 && vouchers != null && vouchers.intValue() == 0 && stamps.intValue() > 0) {
            subtitle = this.parent.getResources().getQuantityString(R.plurals.points_and_detail_value_text, points.intValue(), String.valueOf(points.intValue())) + " " + this.parent.getResources().getQuantityString(R.plurals.stamps_detail_value_text, stamps.intValue(), String.valueOf(stamps.intValue()));
        } else if(points.intValue() > 0 && vouchers.intValue() > 0 && stamps.intValue() > 0) {
            // With all three positive, points uses its plain plural, then " , ", then the vouchers
            // "and" plural and the stamps plural.
            subtitle = this.parent.getResources().getQuantityString(R.plurals.points_detail_value_text, points.intValue(), String.valueOf(points.intValue())) + " , " + this.parent.getResources().getQuantityString(R.plurals.vouchers_and_detail_value_text, vouchers.intValue(), String.valueOf(vouchers.intValue())) + " " + this.parent.getResources().getQuantityString(R.plurals.stamps_detail_value_text, stamps.intValue(), String.valueOf(stamps.intValue()));
        } else {
            subtitle = "";
        }

        String format = this.parent.getResources().getString(R.string.view_item_loyalty_subtitle_text);
        // The chosen summary, possibly empty, is substituted into view_item_loyalty_subtitle_text.
        String subtitleText = String.format(format, subtitle);
        TextView textView = (TextView)this.itemView.findViewById(R.id.activity_retailer_loyalty_subtitle);
        textView.setText(subtitleText);
    }

    @Override
    public void showContent() {
        ConstraintLayout parent = (ConstraintLayout)this.itemView.findViewById(R.id.activity_retailer_loyalty_background);
        // The listener sits on the background layout rather than on itemView. Each tap casts
        // getListener to ActivityItemListener and passes it the shared LoyaltyTransferredAction
        // instance.
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ((ActivityItemListener)RetailerLoyaltyViewHolder.this.getListener()).applyFilter(LoyaltyTransferredAction.INSTANCE);
            }
        });
    }
}

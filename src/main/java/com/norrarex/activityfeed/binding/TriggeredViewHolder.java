/*
 * Binds a feed row for a voucher that was either shared or received. The constructor hands this
 * holder and the ActivityItemListener to a SharedVoucherPresenter, and getBinder exposes that
 * presenter to the list. The public setters fill the title, subtitle, tinted background and image,
 * and bindVoucherClickListener wires the tap. A tap on a received voucher reports an analytics
 * event and forwards the voucher id to the listener, while a shared voucher is only reported.
 */
package com.norrarex.activityfeed.binding;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrarex.activityfeed.R;
import com.norrarex.activityfeed.presenter.SharedVoucherPresenter;
import com.norrarex.activityfeed.view.FeedItemPresenter;
import com.norrarex.activityfeed.model.ActivityItemListener;
import com.norrarex.lib.io.model.yoyo.SharedVoucherPayload;
import com.norrarex.norrarex.utils.MixpanelUtils;
import com.norrarex.norrarex.utils.TextViewKt;
import com.norrarex.norrarex.utils.context.ViewTintUtils;
import com.norrarex.norrarex.viewholder.Bindable;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import kotlin.text.StringsKt;

public final class TriggeredViewHolder extends ListenerViewHolder {
    private final ActivityItemListener activityListener;
    private final FeedItemPresenter presenter;

    @Override
    public Bindable getBinder() {
        return (Bindable)getPresenter();
    }

    public FeedItemPresenter getPresenter() {
        return this.presenter;
    }

    public TriggeredViewHolder(ViewGroup parent, ActivityItemListener listener) {
        super(R.layout.view_item_activity_triggered, parent, listener);
        // Assigned before the presenter is built, so the presenter receives the listener rather
        // than null.
        this.activityListener = listener;
        this.presenter = new SharedVoucherPresenter(this, this.activityListener);
    }

    public void setTitleOrDefault(String title, boolean hasVoucher) {
        CharSequence charSequence;
        TextView textView = (TextView)this.itemView.findViewById(R.id.activity_triggered_title);
        CharSequence charSequence1 = title;
        // A null or blank title becomes shared_voucher_received when hasVoucher is true and
        // shared_voucher_sent otherwise; whitespace-only text counts as blank. A non-blank title
        // is shown unchanged.
        if((charSequence1 == null || StringsKt.isBlank(charSequence1)) && hasVoucher) {
            View view = this.itemView;
            charSequence = view.getContext().getString(R.string.shared_voucher_received);
        } else {
            if(charSequence1 == null || StringsKt.isBlank(charSequence1)) {
                View view = this.itemView;
                charSequence = view.getContext().getString(R.string.shared_voucher_sent);
            } else {
                charSequence = charSequence1;
            }
        }
        textView.setText(charSequence);
    }

    public void setSubtitle(int subtitleRes, Integer count) {
        // Without a count, the subtitle is plain text from subtitleRes. With one,
        // setColouredSubstringRes highlights the count in alligator_accent_2.
        if(count == null) {
            TextView textView = (TextView)this.itemView.findViewById(R.id.activity_triggered_subtitle);
            View view = this.itemView;
            Resources resources = view.getResources();
            textView.setText(resources.getString(subtitleRes));
        } else {
            TextView textView = (TextView)this.itemView.findViewById(R.id.activity_triggered_subtitle);
            TextViewKt.setColouredSubstringRes(textView, subtitleRes, count.intValue(), R.color.alligator_accent_2);
        }
    }

    public void setBackgroundColor(int color) {
        ConstraintLayout parent = (ConstraintLayout)this.itemView.findViewById(R.id.activity_triggered_background);
        // The color value is passed with alligator_accent_2_lite to setTintedBackground to tint
        // the background layout.
        ViewTintUtils.setTintedBackground(parent, color, R.color.alligator_accent_2_lite);
    }

    public void setImage(int image) {
        ImageView imageView = (ImageView)this.itemView.findViewById(R.id.activity_triggered_image);
        imageView.setImageResource(image);
    }

    public void bindVoucherClickListener(final Boolean received, final SharedVoucherPayload sharedVoucherPayload) {
        // A null received installs no listener, so whatever listener itemView already had stays in
        // place.
        if(received != null) {
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Both branches log with the payload's retailer id and name. Only the received
                    // branch also selects a position, and only when voucherId is present, by
                    // passing the id to onPositionSelected.
                    if(received.booleanValue()) {
                        MixpanelUtils.events.trackActivityEvent("Voucher Received", sharedVoucherPayload.getRetailerId(), sharedVoucherPayload.getRetailerName(), null);
                        Integer voucherId = sharedVoucherPayload.getVoucherId();
                        if(voucherId != null) {
                            int id = voucherId.intValue();
                            ((ActivityItemListener)TriggeredViewHolder.this.getListener()).onPositionSelected(id);
                        }
                    } else {
                        MixpanelUtils.events.trackActivityEvent("Voucher Shared", sharedVoucherPayload.getRetailerId(), sharedVoucherPayload.getRetailerName(), null);
                    }

                }
            });
        }

    }
}

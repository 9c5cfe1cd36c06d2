/*
 * Fills a triggered feed row from a TriggeredItemPresenter that holds this holder as its
 * TriggeredView. getBinder hands the same presenter out as the Bindable through which rows are
 * bound. The setters write the title and message into their text views, a vector image into the
 * icon view and a tint onto the background layout. showTriggered installs a click listener for the
 * current payload.
 */
package com.norrarex.activityfeed.binding;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrarex.activityfeed.R;
import com.norrarex.activityfeed.presenter.TriggeredItemPresenter;
import com.norrarex.activityfeed.view.FeedItemPresenter;
import com.norrarex.activityfeed.view.TriggeredView;
import com.norrarex.activityfeed.model.ActivityItemListener;
import com.norrarex.lib.io.model.yoyo.TriggeredPayload;
import com.norrarex.norrarex.utils.ImageUtils;
import com.norrarex.norrarex.utils.context.ViewTintUtils;
import com.norrarex.norrarex.viewholder.Bindable;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import kotlin.text.StringsKt;

/**
 * Unlike the transaction row, these setters never change visibility. Views keep whatever
 * visibility they already have.
 */
public final class TriggeredActivityViewHolder extends ListenerViewHolder<Bindable, ActivityItemListener> implements TriggeredView {
    /**
     * One presenter per holder, kept for every rebind of a recycled row. Field initialisers run
     * after the super constructor returns, so the presenter is handed a holder whose base part is
     * already built.
     */
    private final FeedItemPresenter presenter = new TriggeredItemPresenter(this);

    @Override
    public Bindable getBinder() {
        // The cast needs the presenter to implement Bindable as well as FeedItemPresenter, or
        // binding throws ClassCastException.
        return (Bindable) getPresenter();
    }

    public TriggeredActivityViewHolder(ViewGroup parent, ActivityItemListener listener) {
        super(R.layout.view_item_activity_triggered, parent, listener);
    }

    public FeedItemPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setTitle(String title) {
        TextView tvTitle = itemView.findViewById(R.id.activity_triggered_title);
        // A null, empty or whitespace-only title falls back to the default title string.
        tvTitle.setText(title == null || StringsKt.isBlank(title) ? itemView.getContext().getString(R.string.activityfeed_default_title) : title);
    }

    @Override
    public void setMessage(String subtitle) {
        TextView tvSubtitle = itemView.findViewById(R.id.activity_triggered_subtitle);
        // Unlike setTitle, there is no fallback, so null or empty text is shown as given.
        tvSubtitle.setText(subtitle);
    }

    @Override
    public void setIconRes(int iconRes) {
        ImageView ivIcon = itemView.findViewById(R.id.activity_triggered_image);
        // iconRes is a drawable resource id, set on the image view as a vector drawable.
        ImageUtils.setVectorDrawable(ivIcon, iconRes);
    }

    @Override
    public void showTriggered(TriggeredPayload triggeredPayload) {
        // Replaces any earlier listener, so a recycled row logs against the payload it was last
        // bound to.
        itemView.setOnClickListener(new TriggeredClickListener(triggeredPayload));
    }

    @Override
    public void setBackgroundRes(int backgroundRes) {
        ConstraintLayout clBackground = itemView.findViewById(R.id.activity_triggered_background);
        // backgroundRes tints the background layout, and the same accent colour is passed as the
        // third argument, as the referral row does.
        ViewTintUtils.setTintedBackground(clBackground, backgroundRes, R.color.alligator_accent_2_lite);
    }

}

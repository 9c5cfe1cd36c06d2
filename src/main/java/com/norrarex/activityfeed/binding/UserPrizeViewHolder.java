/*
 * Shows an earned-prize row from view_item_activity_userprize and implements PrizeView for a
 * PrizePresenter built in the constructor with this holder. The PrizeView setters fill the title
 * (with a fallback string), the subtitle, a vector icon and a tinted background. showPrize and
 * showPrizeDetail each install a click handler that records an activity event with the event
 * title, retailer id, retailer name and prize name. Only showPrizeDetail also asks the listener to
 * open the earned prize.
 */
package com.norrarex.activityfeed.binding;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrarex.activityfeed.R;
import com.norrarex.activityfeed.view.FeedItemPresenter;
import com.norrarex.activityfeed.view.PrizeView;
import com.norrarex.activityfeed.presenter.PrizePresenter;
import com.norrarex.activityfeed.model.ActivityItemListener;
import com.norrarex.lib.io.model.yoyo.EarnedPrizePayload;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;
import com.norrarex.norrarex.utils.ImageUtils;
import com.norrarex.norrarex.utils.MixpanelUtils;
import com.norrarex.norrarex.utils.context.ViewTintUtils;

import kotlin.text.StringsKt;

public final class UserPrizeViewHolder
    extends ListenerViewHolder<FeedItemPresenter, ActivityItemListener>
    implements PrizeView {
  /**
   * Kept as its own field because the click lambda in showPrizeDetail calls showEarnedPrize on it.
   */
  private final ActivityItemListener listener2;
  private final FeedItemPresenter binder;

  public UserPrizeViewHolder(ViewGroup parent, ActivityItemListener listener) {
    super(R.layout.view_item_activity_userprize, parent, listener);
    listener2 = listener;
    binder = new PrizePresenter(this);
  }

  @Override
  public FeedItemPresenter getBinder() {
    return binder;
  }

  @Override
  public void setTitle(String title) {
    TextView view = (TextView) itemView.findViewById(R.id.activity_userprize_title);
    // Held as CharSequence so the same variable can take the resource string. A title of null or
    // only whitespace such as "   " shows the default title instead.
    CharSequence preTitle = title;
    // Falls back to the default title when none is given.
    if (preTitle == null || StringsKt.isBlank(preTitle)) {
      preTitle = itemView.getContext().getString(R.string.activityfeed_default_title);
    }
    view.setText(preTitle);
  }

  @Override
  public void setSubtitle(String subtitle) {
    TextView view = (TextView) itemView.findViewById(R.id.activity_userprize_subtitle);
    view.setText(subtitle);
  }

  @Override
  public void setIconRes(int iconRes) {
    ImageView view = (ImageView) itemView.findViewById(R.id.activity_userprize_icon);
    ImageUtils.setVectorDrawable(view, iconRes);
  }

  @Override
  public void setSubtitleRes(int subtitleRes) {
    ConstraintLayout layout =
        (ConstraintLayout) itemView.findViewById(R.id.activity_userprize_background);
    // This setter does not touch the subtitle text; it tints the background layout using the given
    // resource and the lite accent colour.
    ViewTintUtils.setTintedBackground(layout, subtitleRes, R.color.alligator_accent_2_lite);
  }

  @Override
  public void showPrize(EarnedPrizePayload earnedPrizePayload, String eventTitle) {
    // Setting a listener replaces any earlier one on the row, so whichever of showPrize or
    // showPrizeDetail ran last decides what a click does on a recycled row.
    itemView.setOnClickListener(
        v ->
            MixpanelUtils.events.trackActivityEvent(
                eventTitle,
                earnedPrizePayload.getRetailerId(),
                earnedPrizePayload.getRetailerName(),
                earnedPrizePayload.getPrizeName()));
  }

  @Override
  public void showPrizeDetail(EarnedPrizePayload earnedPrizePayload, String eventTitle) {
    itemView.setOnClickListener(
        v -> {
          MixpanelUtils.events.trackActivityEvent(
              eventTitle,
              earnedPrizePayload.getRetailerId(),
              earnedPrizePayload.getRetailerName(),
              earnedPrizePayload.getPrizeName());
          // Runs after tracking, so the event is recorded even if opening the prize throws.
          listener2.showEarnedPrize(earnedPrizePayload);
        });
  }
}

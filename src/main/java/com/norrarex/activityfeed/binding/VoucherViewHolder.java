/*
 * Renders voucher, in-app-purchase and points rows from view_item_activity_voucher, implementing
 * VoucherView for an InAppPurchasePresenter built with this holder. Several setters share one
 * view, so the last call wins. setTitle, setIconRes and setSubtitleRes all write into
 * activity_voucher_title. setAmounts, setTitleWithCount, setSubtitle and setStatusRes all write
 * into activity_voucher_subtitle, colouring one part with the accent colour. setBadgeRes sets the
 * image, setFooterRes tints the background, and showVoucher installs the click handler.
 */
package com.norrarex.activityfeed.binding;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrarex.activityfeed.R;
import com.norrarex.activityfeed.view.FeedItemPresenter;
import com.norrarex.activityfeed.view.VoucherView;
import com.norrarex.activityfeed.presenter.InAppPurchasePresenter;
import com.norrarex.activityfeed.model.ActivityItemListener;
import com.norrarex.lib.io.model.yoyo.EarnedVoucherPayload;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;
import com.norrarex.norrarex.utils.CurrencyFormatter;
import com.norrarex.norrarex.utils.ImageUtils;
import com.norrarex.norrarex.utils.MixpanelUtils;
import com.norrarex.norrarex.utils.TextViewKt;
import com.norrarex.norrarex.utils.context.ViewTintUtils;

import kotlin.text.StringsKt;

public final class VoucherViewHolder
    extends ListenerViewHolder<FeedItemPresenter, ActivityItemListener>
    implements VoucherView {
  private final FeedItemPresenter binder = new InAppPurchasePresenter(this);

  public VoucherViewHolder(ViewGroup parent, ActivityItemListener listener) {
    super(R.layout.view_item_activity_voucher, parent, listener);
  }

  @Override
  public FeedItemPresenter getBinder() {
    return binder;
  }

  @Override
  public void setTitle(String title) {
    TextView view = (TextView) itemView.findViewById(R.id.activity_voucher_title);
    CharSequence preTitle = title;
    // Falls back to the default title when none is given.
    if (preTitle == null || StringsKt.isBlank(preTitle)) {
      preTitle = itemView.getContext().getString(R.string.activityfeed_default_title);
    }
    view.setText(preTitle);
  }

  /**
   * Resolves the string resource and writes it into the title view, replacing any text set by
   * setTitle.
   */
  @Override
  public void setIconRes(int titleRes) {
    TextView view = (TextView) itemView.findViewById(R.id.activity_voucher_title);
    view.setText(itemView.getContext().getString(titleRes));
  }

  @Override
  public void setAmounts(int total, int amount) {
    TextView view = (TextView) itemView.findViewById(R.id.activity_voucher_subtitle);
    // Passes both ints and the accent colour id to TextViewKt.setColouredSubstringRes, which fills
    // the subtitle.
    TextViewKt.setColouredSubstringRes(view, total, amount, R.color.alligator_accent_2);
  }

  @Override
  public void setTitleWithCount(String currency, int totalUnits) {
    // totalUnits is widened to double and formatted for the currency. The same formatted string is
    // then used as the substring to colour, so it must be exactly the text inserted into
    // earned_iap_offer for the highlight to match.
    String formattedLocal =
        CurrencyFormatter.formatCurrencyMinorUnits$default(currency, Double.valueOf((double) totalUnits), null, false, 12, null);
    String earnedIapOfferText =
        itemView.getResources().getString(R.string.earned_iap_offer, formattedLocal);
    TextView view = (TextView) itemView.findViewById(R.id.activity_voucher_subtitle);
    TextViewKt.setColouredSubstring$default(
        view, earnedIapOfferText, formattedLocal, R.color.alligator_accent_2, false, 8, null);
  }

  @Override
  public void setSubtitle(String voucherName) {
    // The voucher name is inserted into the earned_stamppcard_voucher template, and the raw name
    // is then passed as the part of the full string to colour.
    String fullVoucherName =
        itemView.getResources().getString(R.string.earned_stamppcard_voucher, voucherName);
    TextView view = (TextView) itemView.findViewById(R.id.activity_voucher_subtitle);
    TextViewKt.setColouredSubstring$default(
        view, fullVoucherName, voucherName, R.color.alligator_accent_2, false, 8, null);
  }

  @Override
  public void setSubtitleRes(int titleRes) {
    TextView view = (TextView) itemView.findViewById(R.id.activity_voucher_title);
    view.setText(itemView.getContext().getString(titleRes));
  }

  @Override
  public void setBadgeRes(int imageRes) {
    ImageView view = (ImageView) itemView.findViewById(R.id.activity_voucher_image);
    ImageUtils.setVectorDrawable(view, imageRes);
  }

  @Override
  public void setStatusRes(int points) {
    // points both picks the plural form and is the inserted value; in English, for example, 1
    // selects the singular form showing "1" and 5 the plural form showing "5".
    String quantityString =
        itemView
            .getResources()
            .getQuantityString(R.plurals.points_detail_value_text, points, String.valueOf(points));
    String earnedViewholderPurchasedPointsRewardText =
        itemView.getContext().getString(R.string.earned_viewholder_purchased_points_reward_text);
    // Joined with one space, and only quantityString is coloured, so the reward label stays in the
    // normal colour.
    String spannableText = earnedViewholderPurchasedPointsRewardText + " " + quantityString;
    TextView view = (TextView) itemView.findViewById(R.id.activity_voucher_subtitle);
    TextViewKt.setColouredSubstring$default(
        view, spannableText, quantityString, R.color.alligator_accent_2, false, 8, null);
  }

  @Override
  public void showVoucher(EarnedVoucherPayload earnedVoucherPayload) {
    itemView.setOnClickListener(
        v -> {
          MixpanelUtils.events.trackActivityEvent(
              "Voucher Earned",
              earnedVoucherPayload.getRetailerId(),
              earnedVoucherPayload.getRetailerName());
          // A null voucher id skips the selection callback, but the event has already been
          // recorded because tracking runs first.
          Integer voucherId = earnedVoucherPayload.getVoucherId();
          if (voucherId != null) {
            // onPositionSelected receives the voucher id's int value.
            getListener().onPositionSelected(voucherId.intValue());
          }
        });
  }

  @Override
  public void setFooterRes(int backgroundRes) {
    ConstraintLayout layout =
        (ConstraintLayout) itemView.findViewById(R.id.activity_voucher_background);
    ViewTintUtils.setTintedBackground(layout, backgroundRes, R.color.alligator_accent_2_lite);
  }
}

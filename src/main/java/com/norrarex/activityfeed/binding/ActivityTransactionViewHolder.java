/*
 * Fills one activity-feed row for a transaction. The TransactionItemPresenter created here is
 * given this holder as its TransactionView and pushes values back through the setters below; each
 * setter writes one view and makes it visible. hideDetails sets every detail view to gone, so
 * setters must run after it or their views would be hidden again. The chip, amount and click
 * handler are each shared by several setters, so the last call wins. Purchase and reversal items
 * get a click handler that logs an analytics event, then hands the payload to the
 * ActivityItemListener.
 */
package com.norrarex.activityfeed.binding;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.norrarex.activityfeed.R;
import com.norrarex.activityfeed.presenter.TransactionItemPresenter;
import com.norrarex.activityfeed.view.FeedItemPresenter;
import com.norrarex.activityfeed.view.TransactionView;
import com.norrarex.activityfeed.model.ActivityItemListener;
import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.lib.io.model.yoyo.PurchasedPayload;
import com.norrarex.lib.io.model.yoyo.ReversedPayload;
import com.norrarex.norrarex.utils.CurrencyFormatter;
import com.norrarex.norrarex.utils.ImageUtils;
import com.norrarex.norrarex.utils.MixpanelUtils;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.ViewGroupExtensionsKt;
import com.norrarex.norrarex.viewholder.Bindable;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ActivityTransactionViewHolder extends ListenerViewHolder<Bindable, ActivityItemListener> implements TransactionView {
    /**
     * Built with this holder, so the presenter talks back through the TransactionView methods
     * below; there is one presenter per holder, kept for the holder's whole life.
     */
    private final FeedItemPresenter presenter = new TransactionItemPresenter(this);

    @Override
    public Bindable getBinder() {
        // The cast requires the presenter to also implement Bindable; if it did not, this would
        // throw ClassCastException.
        return (Bindable) getPresenter();
    }

    public ActivityTransactionViewHolder(ViewGroup parent, ActivityItemListener listener) {
        super(R.layout.view_item_activity_transaction, parent, listener);
    }

    public FeedItemPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setIconRes(int iconRes) {
        ImageView ivTransactionIcon = itemView.findViewById(R.id.iv_transaction);
        ImageUtils.setVectorDrawable(ivTransactionIcon, iconRes);
        // The icon may have been set to gone by hideDetails, so it is shown again here whenever an
        // icon is bound.
        ViewExtensionsKt.showView(ivTransactionIcon);
    }

    @Override
    public void setRetailerName(String title) {
        TextView tvTitle = itemView.findViewById(R.id.tv_transaction_title);
        tvTitle.setText(title);
        ViewExtensionsKt.showView(tvTitle);
    }

    @Override
    public void setOutletName(String subtitle) {
        TextView tvSubtitle = itemView.findViewById(R.id.tv_transaction_subtitle);
        tvSubtitle.setText(subtitle);
        ViewExtensionsKt.showView(tvSubtitle);
    }

    @Override
    public void setAmount(String currency, double amount) {
        TextView tvAmount = itemView.findViewById(R.id.tv_transaction_price);
        // This differs from setReversedAmount only in the fourth argument, false here and true
        // there; both write tv_transaction_price, so whichever runs last sets the text.
        tvAmount.setText(CurrencyFormatter.formatCurrencyMinorUnits$default(currency, amount, null, false, 4, null));
        ViewExtensionsKt.showView(tvAmount);
    }

    @Override
    public void setReversedAmount(String currency, double amount) {
        TextView tvAmount = itemView.findViewById(R.id.tv_transaction_price);
        tvAmount.setText(CurrencyFormatter.formatCurrencyMinorUnits$default(currency, amount, null, true, 4, null));
        ViewExtensionsKt.showView(tvAmount);
    }

    @Override
    public void setPointsRes(int points) {
        // points is used twice: once to pick the plural form and once, as a string, as the format
        // argument.
        String pointsValue = itemView.getResources().getQuantityString(R.plurals.points_detail_value_text, points, String.valueOf(points));
        final SpannableStringBuilder sb = new SpannableStringBuilder("+ " + pointsValue + " ");

        // The bold span starts at index 2 to skip the "+ " prefix and ends before the trailing
        // space; for an 8-character pointsValue it covers indices 2 to 10.
        sb.setSpan(new StyleSpan(Typeface.BOLD), 2, 2 + pointsValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView tvPoints = itemView.findViewById(R.id.tv_transaction_points);
        tvPoints.setText(sb);
        ViewExtensionsKt.showView(tvPoints);
    }

    @Override
    public void setStampCount(int stampCount) {
        TextView tvStamps = itemView.findViewById(R.id.tv_transaction_stamps);
        tvStamps.setText(itemView.getResources().getQuantityString(R.plurals.detailed_transaction_stamps_text, stampCount, String.valueOf(stampCount)));
        ViewExtensionsKt.showView(tvStamps);
    }

    @Override
    public void clearVouchers() {
        // The same chip view is also used by showOfferPurchased and showTicketPurchased, so the
        // last of these calls decides the label, background and icon.
        TextView tvTransactionChip = itemView.findViewById(R.id.activity_transaction_chip);
        tvTransactionChip.setText(itemView.getContext().getString(R.string.transaction_voucher_used));
        tvTransactionChip.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.bg_rounded_transaction_voucher));
        Drawable redeemIcon = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_activityfeed_voucherusedlabel);
        ((TextView) itemView.findViewById(R.id.activity_transaction_chip)).setCompoundDrawablesWithIntrinsicBounds(redeemIcon, null, null, null);
        ViewExtensionsKt.showView(itemView.findViewById(R.id.activity_transaction_chip));
    }

    @Override
    public void setPurchaseType(Activity.InAppPurchaseType inAppPurchaseType) {
        // Only the five listed types change the chip; any other value leaves it as it was, and a
        // null type throws NullPointerException at the switch.
        switch (inAppPurchaseType) {
            case BULK_BUY:
            case SINGLE_PURCHASE:
            case FREEBIE:
                showOfferPurchased();
                break;
            case TICKET:
            case SEASON_TICKET:
                showTicketPurchased();
                break;
        }
    }

    private void showOfferPurchased() {
        TextView tvTransactionChip = itemView.findViewById(R.id.activity_transaction_chip);
        tvTransactionChip.setText(itemView.getContext().getString(R.string.transaction_offer_purchased));
        tvTransactionChip.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.bg_rounded_transaction_offer));
        Drawable redeemIcon = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_activityfeed_offerpurchasedlabel);
        ((TextView) itemView.findViewById(R.id.activity_transaction_chip)).setCompoundDrawablesWithIntrinsicBounds(redeemIcon, null, null, null);
        ViewExtensionsKt.showView(itemView.findViewById(R.id.activity_transaction_chip));
    }

    private void showTicketPurchased() {
        TextView tvTransactionChip = itemView.findViewById(R.id.activity_transaction_chip);
        tvTransactionChip.setText(itemView.getContext().getString(R.string.transaction_ticket_purchased));
        tvTransactionChip.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.bg_rounded_transaction_ticket));
        Drawable redeemIcon = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_activityfeed_ticketpurchasedlabel);
        ((TextView) itemView.findViewById(R.id.activity_transaction_chip)).setCompoundDrawablesWithIntrinsicBounds(redeemIcon, null, null, null);
        ViewExtensionsKt.showView(itemView.findViewById(R.id.activity_transaction_chip));
    }

    @Override
    public void setStatusRes(int statusRes) {
        TextView tvStatus = itemView.findViewById(R.id.tv_transaction_reversed);
        tvStatus.setText(itemView.getContext().getString(statusRes));
        ViewExtensionsKt.showView(tvStatus);
    }

    @Override
    public void hideDetails() {
        // Each direct child of cl_transactions is collected; a child that is a ViewGroup is
        // replaced by the children getAllChildren returns for it, so the group itself stays
        // visible while its contents are hidden.
        ConstraintLayout clTransactions = itemView.findViewById(R.id.cl_transactions);
        List<View> allViews = new ArrayList<>();
        for (View view : ViewGroupExtensionsKt.getAllChildren(clTransactions)) {
            allViews.addAll(view instanceof ViewGroup ? ViewGroupExtensionsKt.getAllChildren((ViewGroup) view) : Collections.singletonList(view));
        }
        for (View view : allViews) {
            ViewExtensionsKt.goneView(view);
        }
    }

    @Override
    public void showPurchase(PurchasedPayload purchasedPayload) {
        // setOnClickListener replaces any earlier handler, so a row that gets showPurchase and
        // then showReversal responds only to the reversal.
        itemView.setOnClickListener(v -> {
            // The event is tracked before the listener is called, so it is logged even if the
            // listener throws.
            MixpanelUtils.events.trackActivityEvent("Transaction", purchasedPayload.getRetailerId(), purchasedPayload.getRetailerName(), null);
            getListener().showPurchase(purchasedPayload);
        });
    }

    @Override
    public void showReversal(ReversedPayload reversedPayload) {
        itemView.setOnClickListener(v -> {
            MixpanelUtils.events.trackActivityEvent("Reversed", reversedPayload.getRetailerId(), reversedPayload.getRetailerName(), null);
            getListener().showReversal(reversedPayload);
        });
    }
}

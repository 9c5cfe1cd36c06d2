/*
 * A recycler row that implements the voucher row view and owns a VoucherPresenter, which it
 * exposes as its binder. Each view method looks up the same ListItem and writes the logo, lead
 * text, body text or second body line. The highlight flag on that second line separates the
 * no-expiry and date states (highlighted) from the countdown and expired states (not highlighted).
 * Clicks and an ended countdown go back to the VouchersView listener.
 */
package com.norrarex.wallet.loyaltyvoucher;

import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.wallet.R;
import com.norrarex.norrarex.components.ListItem;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.utils.context.DateUtilsKt;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import java.util.Date;

public final class VoucherViewHolder extends ListenerViewHolder<VoucherSelectionListener, VouchersView> implements VoucherItemContract.VoucherItemView {
    private final VouchersView listener;
    private final VoucherSelectionListener presenter;

    @Override public VoucherSelectionListener getBinder() {
        return getPresenter();
    }

    public VoucherViewHolder(ViewGroup parent, VouchersView vouchersView) {
        super(R.layout.view_item_loyalty_voucher, parent, vouchersView);
        listener = vouchersView;
        // The presenter is created once per holder, so its countdown timer field is reused when
        // the row is rebound.
        presenter = new VoucherPresenter(this, new AppConfigService());
    }

    public VoucherSelectionListener getPresenter() {
        return presenter;
    }

    /**
     * Both sizes use the same dimension, so the logo area is square; the background is whatever
     * colour the presenter parsed.
     */
    @Override public void setLogoWithColor(String logo, Integer backgroundColor, String retailerName) {
        ((ListItem) itemView.findViewById(R.id.view_item_loyalty_voucher)).setRetailerLogo(logo,
                retailerName,
                backgroundColor,
                com.norrarex.norrarex.R.dimen.shop_image_size_alligator,
                com.norrarex.norrarex.R.dimen.shop_image_size_alligator);
    }

    /**
     * Same as setLogoWithColor but with a fixed white background; the presenter uses this when
     * expiry dates are shown.
     */
    @Override public void setLogo(String logo, String retailerName) {
        ((ListItem) itemView.findViewById(R.id.view_item_loyalty_voucher)).setRetailerLogo(logo,
                retailerName,
                Integer.valueOf(ContextCompat.getColor(itemView.getContext(), R.color.white)),
                com.norrarex.norrarex.R.dimen.shop_image_size_alligator,
                com.norrarex.norrarex.R.dimen.shop_image_size_alligator);
    }

    @Override public void setBodyText2(String text) {
        ((ListItem) itemView.findViewById(R.id.view_item_loyalty_voucher)).setBodyText(text);
    }

    @Override public void setLeadText2(String text) {
        ((ListItem) itemView.findViewById(R.id.view_item_loyalty_voucher)).setLeadText(text);
    }

    @Override public void setVoucher(final Voucher voucher) {
        // Replaces the row's click listener on each call, so a click reports the voucher passed in
        // the latest bind.
        itemView.setOnClickListener(v->listener.onVoucherClicked(voucher));
    }

    @Override public void showNoExpiry() {
        ((ListItem) itemView.findViewById(R.id.view_item_loyalty_voucher)).setBodyTwoText(itemView.getContext()
                .getString(com.norrarex.norrarex.R.string.retailer_voucher_no_expiry_text));
        // A voucher without expiry is still valid, so the row does not keep an expired colour.
        ((ListItem) itemView.findViewById(R.id.view_item_loyalty_voucher)).setBodyTwoHighlighted(true, R.color.alligator_grey_dark);
    }

    @Override public void showExpiryDate(Date expiresAt) {
        ListItem voucherView = itemView.findViewById(R.id.view_item_loyalty_voucher);
        // The date is formatted in short form and inserted into the full expiry string.
        voucherView.setBodyTwoText(voucherView.getContext()
                .getString(R.string.retailer_voucher_expiry_full,
                        DateUtilsKt.toShortPrettyDateString(expiresAt)));
        voucherView.setBodyTwoHighlighted(true, R.color.alligator_grey_dark);
    }

    @Override public void setExpired(boolean expiredAndRedeemable) {
        ListItem voucherView = itemView.findViewById(R.id.view_item_loyalty_voucher);
        voucherView.setBodyTwoText(voucherView.getContext().getString(R.string.detailed_voucher_expired));
        voucherView.setBodyTwoHighlighted(false, R.color.alligator_grey_dark);
        // Only a countdown that ends while the row is shown passes true. The presenter passes
        // false for a timer already over at bind, so that case shows the text without calling
        // onRetry.
        if (expiredAndRedeemable) {
            listener.onRetry();
        }
    }

    @Override public void showTimeRemaining(String convertMillisToDateString) {
        ListItem voucherView = itemView.findViewById(R.id.view_item_loyalty_voucher);
        voucherView.setBodyTwoText(voucherView.getContext()
                .getString(R.string.detailed_voucher_time_text, convertMillisToDateString));
        voucherView.setBodyTwoHighlighted(false, R.color.alligator_grey_dark);
    }
}

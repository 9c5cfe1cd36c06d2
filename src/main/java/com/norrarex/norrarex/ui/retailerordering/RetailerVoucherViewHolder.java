/*
 * Renders one voucher card row and carries out the VoucherCardContract calls for the
 * VoucherDetailPresenter it creates and exposes as its binder. The ItemCard footer shows one of
 * four states: no expiry, an expiry date, expired, or a time text. Each state sets both the footer
 * text and a colour flag. The ViewEventsSource is kept both for the superclass and for posting an
 * update event when a voucher is shown as expired.
 */
package com.norrarex.norrarex.ui.retailerordering;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.components.ItemCard;
import com.norrarex.norrarex.retailer2.ViewEventsSource;
import com.norrarex.norrarex.actions.VouchersUpdateEvent;
import com.norrarex.norrarex.ui.activities.DetailedVoucherAlligatorActivity;
import com.norrarex.norrarex.utils.context.DateUtilsKt;
import com.norrarex.norrarex.viewholder.Bindable;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import java.util.Date;

public final class RetailerVoucherViewHolder extends ListenerViewHolder implements VoucherCardContract.View {
    private final VoucherListView presenter;
    private final ViewEventsSource eventsInterface;

    @Override
    public Bindable getBinder() {
        return getPresenter();
    }

    public RetailerVoucherViewHolder(ViewGroup parent, ViewEventsSource eventsInterface) {
        super(R.layout.view_item_vouchers_loyalty_alligator, parent, eventsInterface);
        this.eventsInterface = eventsInterface;
        // The presenter gets this holder and the same events source, so its calls come back into
        // the methods below.
        this.presenter = new VoucherDetailPresenter(this, eventsInterface);
    }

    public VoucherListView getPresenter() {
        return presenter;
    }

    @Override
    public void setTitle(String str) {
        ((ItemCard) itemView.findViewById(R.id.view_item_vouchers_card_item)).setTitle(str);
    }

    @Override
    public void bindVoucher(Voucher voucher, ViewEventsSource voucherListener, boolean voucherBlock) {
        // A tap anywhere on the row opens DetailedVoucherAlligatorActivity. The voucher and the
        // voucherBlock flag are passed as extras under the keys retailer_voucher and
        // voucher_block.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Context context = itemView.getContext();
                itemView.getContext().startActivity(new Intent(context, DetailedVoucherAlligatorActivity.class)
                        .putExtra("retailer_voucher", voucher)
                        .putExtra("voucher_block", voucherBlock));
            }
        });
    }

    @Override
    public void showNoExpiry() {
        // A voucher without expiry is still valid, so the footer uses the valid colour.
        ItemCard voucherItemCard = itemView.findViewById(R.id.view_item_vouchers_card_item);
        String expiryDateText = voucherItemCard.getContext().getString(R.string.retailer_voucher_no_expiry_text);
        voucherItemCard.setFooterText(expiryDateText);
        voucherItemCard.setFooterTextColor(true);
    }

    @Override
    public void showExpiry(Date expiresAt) {
        ItemCard voucherItemCard = itemView.findViewById(R.id.view_item_vouchers_card_item);
        // The date is formatted with toShortPrettyDateString and inserted into the expiry format
        // string. The footer uses the same true colour flag as the no-expiry case.
        String expiryDateText = voucherItemCard.getContext().getString(R.string.retailer_voucher_expiry_text, new Object[]{DateUtilsKt.toShortPrettyDateString(expiresAt)});
        voucherItemCard.setFooterText(expiryDateText);
        voucherItemCard.setFooterTextColor(true);
    }

    @Override
    public void showExpired(boolean shouldNotify, int retailerId) {
        ItemCard voucherItemCard = itemView.findViewById(R.id.view_item_vouchers_card_item);
        String requiredVoucher = voucherItemCard.getContext().getString(R.string.detailed_voucher_expired);
        voucherItemCard.setFooterText(requiredVoucher);
        voucherItemCard.setFooterTextColor(false);
        // A VouchersUpdateEvent for retailerId is posted on the events stream only when
        // shouldNotify is true. With the flag false, only the footer text and colour change.
        if (shouldNotify) {
            eventsInterface.events().onNext(new VouchersUpdateEvent(retailerId));
        }
    }

    @Override
    public void showTimeText(String convertMillisToDateString) {
        ItemCard voucherItemCard = itemView.findViewById(R.id.view_item_vouchers_card_item);
        // The preformatted time string fills the time-text template. The footer uses the false
        // colour flag, the same one the expired state uses.
        String requiredVoucher = voucherItemCard.getContext().getString(R.string.detailed_voucher_time_text, convertMillisToDateString);
        voucherItemCard.setFooterText(requiredVoucher);
        voucherItemCard.setFooterTextColor(false);
    }
}

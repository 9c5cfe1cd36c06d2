/*
 * Declares the voucher card operations a presenter calls: a title, the tap binding, and four
 * footer states. In RetailerVoucherViewHolder, each footer state overwrites the footer text and
 * colour set by the previous one.
 */
package com.norrarex.norrarex.ui.retailerordering;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.retailer2.ViewEventsSource;

import java.util.Date;

public interface VoucherCardContract {
    public interface View {
        void setTitle(String title);

        void bindVoucher(Voucher voucher, ViewEventsSource voucherListener, boolean voucherBlock);

        void showExpiry(Date expiresAt);

        void showTimeText(String convertMillisToDateString);

        void showExpired(boolean shouldNotify, int retailerId);

        void showNoExpiry();
    }
}

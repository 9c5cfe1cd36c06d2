/*
 * Lists the calls a voucher list row accepts from its presenter: a logo with or without a
 * background colour, two text lines, the voucher used as click target, and the expiry line shown
 * as none, a date, a countdown or expired.
 */
package com.norrarex.wallet.loyaltyvoucher;

import com.norrarex.lib.io.model.yoyo.Voucher;

import java.util.Date;

public interface VoucherItemContract {

    interface VoucherItemView {

        void setLogoWithColor(String logo, Integer backgroundColor, String retailerName);

        void setLogo(String logo, String retailerName);

        void setBodyText2(String text);

        void setLeadText2(String text);

        void setVoucher(Voucher voucherId);

        void showNoExpiry();

        void showExpiryDate(Date expiryDate);

        void setExpired(boolean expiredAndRedeemable);

        void showTimeRemaining(String convertDuration);
    }
}

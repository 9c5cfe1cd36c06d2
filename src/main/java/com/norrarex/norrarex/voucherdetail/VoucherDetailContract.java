/*
 * Declares the voucher detail screen contract. The presenter receives a voucher. The view exposes
 * calls that render the logo, names, optional fixed amount, description and terms. Redemption has
 * two modes: a barcode built from an OtpConfig, or a countdown timer with remaining and expired
 * states.
 */
package com.norrarex.norrarex.voucherdetail;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.MvpPresenter;
import com.norrarex.norrarex.utils.totp.OtpConfig;

public interface VoucherDetailContract
{
    interface VoucherDetailPresenter extends MvpPresenter<VoucherDetailView>
    {
        void setVoucher(Voucher voucher);
    }

    interface VoucherDetailView extends Lifecycle
    {
        void showLogo(String image, String title);

        void showLogoWithColor(String image, String backgroundColor, String title);

        void showRetailerName(String text);

        void showVoucherName(String text);

        void showFixedAmount(double amount, String currencyCode);

        void showDescription();

        void showTerms();

        void showBarcode(OtpConfig otpConfig);

        void showTimerContent();

        void showBarcodeContent();

        /**
         * The presenter passes duration as an mm:ss string and date as the formatted expiry time.
         */
        void showTimerRemaining(String duration, String date);

        void showQrMode();

        void showTimerMode();

        void showTimerExpired(String date);
    }
}

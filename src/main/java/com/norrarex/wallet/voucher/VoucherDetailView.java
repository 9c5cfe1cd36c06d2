/*
 * View contract for the voucher detail screen. The presenter calls the show and hide methods to
 * fill each part of the screen. The view also serves as the Lifecycle, ErrorView and LoadingView
 * that the presenter's streams use.
 */
package com.norrarex.wallet.voucher;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.utils.totp.OtpConfig;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public interface VoucherDetailView extends Lifecycle, ErrorView, LoadingView {

    void showVoucherName(String name);

    void showUserName(String name);

    void showExpiry(Date date);

    void hideExpiry();

    void showRedemptionsLeft(int redemptionsLeft);

    void hideRedemptionsLeft();

    void showBarcode(OtpConfig otpConfig);

    void clearVoucherDetails();

    void showVoucherBarcode(Voucher voucher, String barcodeText);

    void showSecondaryLogo(String secondaryLogoImage);

    void showSecondaryAsset(String secondaryAssetUrl);

    void showPrimaryColor(String redeemButtonColor);

    final class VoucherDetailViewErrors {
        /**
         * Static helper that takes the view as an explicit $this argument, null-checks the error
         * and forwards both to ErrorView's default handling.
         */
        public static void handleError(VoucherDetailView $this, Throwable error) {
            Intrinsics.checkParameterIsNotNull(error, "error");
            ErrorView.ErrorDefaults.handleError($this, error);
        }
    }

}

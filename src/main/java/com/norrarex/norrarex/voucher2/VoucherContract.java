/*
 * Defines the voucher screen's view and presenter interfaces. The view also serves as a
 * VoucherActionListener and offers calls for details, dates, status, code, barcode, progress,
 * retry, and redeemed, expired or active states. The presenter loads by id, displays, refreshes
 * and sets up the UI. A static helper supplies false defaults for two initializeUI arguments.
 */
package com.norrarex.norrarex.voucher2;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.mvp.ConnectivityView;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.MvpPresenter;
import com.norrarex.norrarex.retailer2.VoucherActionListener;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public interface VoucherContract {
  interface VoucherView extends Lifecycle, ErrorView, ConnectivityView, LoadingView, VoucherActionListener {
    void hideVoucherDetails();

    void showRedemptionInfo(String title, String content, String expiryDate);

    void showVoucher(Voucher voucher);

    void showDateRange(Date startDate, Date endDate);

    void showDate(Date endDate);

    void showDetailTriple(String title, String info1, String info2);

    void showDetailPair(String title, String info);

    void showVoucherImage(Voucher voucher);

    void showVoucherTitle(Voucher voucher);

    void showVoucherTerms(Voucher voucher);

    void showVoucherBarcode(Voucher voucher);

    void showStatus(String title);

    void showCode(String code);

    void showError(String message);

    void showImage(String imageUrl);

    /**
     * Takes the animation flag along with the total and used counts.
     */
    void showProgress(boolean shouldAnimate, int total, int used);

    void hideRedeemButton();

    void showBarcode();

    void hideBarcode();

    void showCountdown();

    void showRetry();

    void showEmptyState();

    void showRedeemed();

    void hideRetry();

    void showExpired();

    void showActive();

    void hideRetailerLogo();

    final class VoucherViewErrors {

      public static void handleError(VoucherView view, Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "error");
        ErrorView.ErrorDefaults.handleError(view, throwable);
      }

    }

  }

  interface VoucherPresenter extends MvpPresenter<VoucherView> {
    void initialize();

    void loadVoucher(long voucherId);

    void displayVoucher(Voucher voucher);

    /**
     * validMerchant and shouldAnimate can default to false through
     * VoucherPresenterDefaults.initializeUI.
     */
    void initializeUI(Voucher voucher, boolean validMerchant, boolean shouldAnimate);

    void refresh();

    final class VoucherPresenterDefaults {

      // Bits 2 and 4 of the mask mark arguments left at their default of false.
      public static void initializeUI(VoucherPresenter presenter, Voucher voucher, boolean validMerchant, boolean shouldAnimate, int mask, Object handler) {
        // A non-null handler marks an unsupported super call and throws
        // UnsupportedOperationException before any argument is touched.
        if (handler != null) {
          throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: initializeUI");
        }

        // Example: mask 6 resets both flags to false; mask 2 resets only validMerchant, so a
        // passed shouldAnimate of true survives; mask 0 keeps both as passed.
        if ((mask & 2) != 0) {
          validMerchant = false;
        }

        if ((mask & 4) != 0) {
          shouldAnimate = false;
        }

        // The resolved flags go to the presenter's own initializeUI.
        presenter.initializeUI(voucher, validMerchant, shouldAnimate);
      }

    }

  }

}

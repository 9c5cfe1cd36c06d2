/*
 * View contract for a retailer space screen that combines lifecycle, loading and error display
 * with showing the space and a payment card, managing activity, settings and wallet badges, and
 * connectivity messages.
 */
package com.norrarex.norrarex.ui.activities;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;

public interface RetailerSpaceView extends Lifecycle, LoadingView, ErrorView {
  void clearActivityBadge();

  void showRetailerSpace(RetailerSpace retailerSpace);

  void setActivityBadge(int count);

  void hideNoConnectionMessage();

  void setSettingsBadge();

  void showPaymentCard(PaymentCard paymentCard);

  void setWalletBadge(int count, int launcherCount);

  void clearSettingsBadge();

  void showNoConnectionMessage(String message);

  void clearWalletBadge(int launcherCount);

  void showOffline();

  void onRetry();

  void onClose();

  final class ViewErrorHandler {
    /**
     * The cast to ErrorView always succeeds because RetailerSpaceView extends it; the handling
     * itself is left to ErrorView.ErrorDefaults.
     */
    public static void handleError(RetailerSpaceView view, Throwable throwable) {
      ErrorView.ErrorDefaults.handleError((ErrorView) view, throwable);
    }
  }
}

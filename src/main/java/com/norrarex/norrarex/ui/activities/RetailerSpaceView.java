package com.norrarex.norrarex.ui.activities;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;

public interface RetailerSpaceView extends Lifecycle, LoadingView, ErrorView {
  void showEmpty();

  void showRetailerSpace(RetailerSpace retailerSpace);

  void setTabIndex(int currentTabIndex);

  void hideNoConnectionMessage();

  void hideLoadingIndicator();

  void showPaymentCard(PaymentCard paymentCard);

  void showRange(int position, int itemCount);

  void showContent();

  void showNoConnectionMessage(String message);

  void showPoints(int points);

  void showOffline();

  void onRetry();

  void onClose();

  /**
   * Java-side entry to ErrorView's Kotlin default handleError. Java implementers reach that
   * default through DefaultImpls rather than as an inherited method.
   */
  final class ViewErrorHandler {
    public static void handleError(RetailerSpaceView view, Throwable throwable) {
      ErrorView.ErrorDefaults.handleError((ErrorView) view, throwable);
    }
  }
}

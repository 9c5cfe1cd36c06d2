package com.norrarex.norrarex.ui.activities;

import com.norrarex.lib.io.model.yoyo.body.BodyGooglePay;
import com.norrarex.norrarex.mvp.MvpPresenter;

import java.util.Date;

/**
 * Extends MvpPresenter parameterized with RetailerSpaceView, so implementers take on both the
 * presenter contract and these callbacks.
 */
public interface PaymentDetailsView extends MvpPresenter<RetailerSpaceView> {
  void setLoading(boolean loading);

  void showProgress();

  void hideLoading();

  void showEmpty();

  void loadRetailerSpaces();

  void showRetry();

  void setStartDate(Date date);

  void setEndDate(Date date);

  void showSuccess();

  void setExpiryDate(Date date);

  void hideKeyboard();

  void setSaveEnabled(boolean enabled);

  void clearFields();

  void submitGooglePay(BodyGooglePay bodyGooglePay);

  void showEmptyState();

  void trackTabSelected(String message);
}

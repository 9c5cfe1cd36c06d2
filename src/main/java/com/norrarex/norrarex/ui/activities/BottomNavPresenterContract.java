/*
 * Lists the calls that the bottom navigation screen makes on its presenter, in addition to the
 * MvpPresenter contract it inherits for RetailerSpaceView. Every method returns void.
 */
package com.norrarex.norrarex.ui.activities;

import com.norrarex.lib.io.model.yoyo.body.BodyGooglePay;
import com.norrarex.norrarex.mvp.MvpPresenter;

import java.util.Date;

/**
 * Extends MvpPresenter parameterized with RetailerSpaceView, so implementers take on both the
 * presenter contract and these callbacks.
 */
public interface BottomNavPresenterContract extends MvpPresenter<RetailerSpaceView> {
  void openCardLinkFlow(boolean isNativeCardLinkEnabled);

  void refreshSupportSetup();

  void loadActivityBadge();

  void syncAppData();

  void loadRetailerSpaces();

  void checkVoucherRedemptionPrompt();

  /**
   * The three expired-card checks all take the same appOpenedDate argument.
   */
  void checkExpiredCardsInNewUpdateFlow(Date appOpenedDate);

  void checkExpiredCardsInOldUpdateFlow(Date appOpenedDate);

  void observeConnectivity();

  void checkExpiredCards(Date appOpenedDate);

  void checkSupportTicketUpdates();

  void updateCardLinkBanner(boolean isOpenApp);

  void loadWalletBadge();

  void submitGooglePay(BodyGooglePay bodyGooglePay);

  void trackPaymentAppsInstalled();

  void trackTabSelected(String buttonName);
}

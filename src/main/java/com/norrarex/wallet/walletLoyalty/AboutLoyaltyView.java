package com.norrarex.wallet.walletLoyalty;

import com.norrarex.norrarex.mvp.MvpPresenter;

/**
 * Save and start/stop hooks for the about-loyalty screen.
 */
public interface AboutLoyaltyView extends MvpPresenter<AboutLoyaltyPresenter> {
   void onSaveClicked();

   void start();

   void stop();
}

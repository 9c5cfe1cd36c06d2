package com.norrarex.wallet.walletLoyalty;

import com.norrarex.norrarex.mvp.Lifecycle;

/**
 * Lifecycle-aware view that saves a loyalty code to the wallet.
 */
public interface AboutLoyaltyView extends Lifecycle {
   void onSaveClicked();

   void saveToWallet(String code);

   void start();

   void stop();
}

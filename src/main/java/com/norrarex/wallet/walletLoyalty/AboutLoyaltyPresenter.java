package com.norrarex.wallet.walletLoyalty;

import com.norrarex.norrarex.mvp.MvpPresenter;

/**
 * Presenter of the about-loyalty screen: save and start/stop hooks.
 */
public interface AboutLoyaltyPresenter extends MvpPresenter<AboutLoyaltyView> {
    void onSaveClicked();

    void start();

    void stop();
}

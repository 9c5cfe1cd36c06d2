/*
 * Presenter for the wallet container view; bindEvents starts the view-event subscription.
 */
package com.norrarex.wallet.container;

import com.norrarex.norrarex.mvp.MvpPresenter;

public interface WalletContainerPresenter extends MvpPresenter<WalletContainerView> {
    void bindEvents();
}

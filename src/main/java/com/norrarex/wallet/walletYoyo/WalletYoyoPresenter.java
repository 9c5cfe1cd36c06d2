/*
 * Contract the yoyo fragment uses to drive its presenter at view creation and after the activity
 * is created.
 */
package com.norrarex.wallet.walletYoyo;

import com.norrarex.norrarex.mvp.MvpPresenter;

public interface WalletYoyoPresenter extends MvpPresenter<WalletYoyoView> {
    void onViewCreated();

    void loadPaymentCards();

    void loadCardDetails();

    void showBottomSheetIfNeeded();
}

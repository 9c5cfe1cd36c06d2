/*
 * Pairs the loyalty view, which displays a code together with its saved flag, with the presenter
 * that loads that code.
 */
package com.norrarex.wallet.walletLoyalty;

import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.MvpPresenter;

public interface WalletLoyaltyContract {

    interface LoyaltyView extends Lifecycle {
        void showCode(boolean saved, String code);
    }

    interface LoyaltyPresenter extends MvpPresenter<LoyaltyView> {
        void loadLoyaltyCode();
    }
}

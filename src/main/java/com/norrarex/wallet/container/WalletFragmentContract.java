/*
 * Presenter and view contract for the payment-card screen: the presenter loads or refreshes cards,
 * and the view toggles loading and shows a list of PaymentCard.
 */
package com.norrarex.wallet.container;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.MvpPresenter;

import java.util.List;

public interface WalletFragmentContract {

    public interface WalletFragmentPresenter extends MvpPresenter<WalletFragmentView> {
        void loadCards();

        void refreshCards();
    }

    public interface WalletFragmentView extends Lifecycle {
        void hideLoading();

        void showLoading();

        void showPaymentCards(List<PaymentCard> list);
    }
}

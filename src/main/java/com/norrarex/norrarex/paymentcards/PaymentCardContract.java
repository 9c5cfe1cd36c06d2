/*
 * Defines the payment card screen's contract: the view toggles between a card list and an empty
 * state, and the presenter loads cards and navigates onward.
 */
package com.norrarex.norrarex.paymentcards;

import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.MvpPresenter;

public interface PaymentCardContract {

    interface PaymentCardView extends Lifecycle {

        void showPaymentCards();

        void showEmptyState();

    }

    interface PaymentCardPresenterContract extends MvpPresenter<PaymentCardView> {

        void loadPaymentCards();

        void navigateToNextScreen(boolean hideBottomNav);

    }

}

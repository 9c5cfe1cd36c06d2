/*
 * Defines the card selection screen: the presenter loads or unlinks a card, and the view shows one
 * card or a no-card state, with loading and error behaviour from its parents.
 */
package com.norrarex.norrarex.cardselection;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.MvpPresenter;

public interface CardSelectionContract {

    interface View2 extends Lifecycle, ErrorView, LoadingView {

        public final class ErrorDelegate {
            public static void handleError(CardSelectionContract.View2 thiz, Throwable error) {
                ErrorView.ErrorDefaults.handleError(thiz, error);
            }
        }

        /**
         * Receives a single card, not a list.
         */
        void showCard(PaymentCard card);

        void showNoCard();
    }

    interface Presenter extends MvpPresenter<CardSelectionContract.View2> {

        void loadPaymentCard();

        void unlinkCard(PaymentCard card);
    }

}

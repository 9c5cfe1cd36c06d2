/*
 * Defines the card list screen's contract: a view that gets either the filtered cards with a card
 * limit or an empty state, and a presenter that loads them.
 */
package com.norrarex.norrarex.cardmanagement;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.MvpPresenter;

import java.util.List;

public interface CardListContract {

    interface View2 extends Lifecycle, ErrorView, LoadingView {

        /**
         * Static bridge that lets callers route a throwable for this view through
         * ErrorView.ErrorDefaults.handleError.
         */
        public final class ErrorDelegate {
            public static void handleError(CardListContract.View2 thiz, Throwable error) {
                ErrorView.ErrorDefaults.handleError(thiz, error);
            }
        }

        void showCards(int maxCards, List<PaymentCard> cards);

        void showEmptyCards();
    }

    interface Presenter extends MvpPresenter<CardListContract.View2> {

        void loadCards();

    }

}

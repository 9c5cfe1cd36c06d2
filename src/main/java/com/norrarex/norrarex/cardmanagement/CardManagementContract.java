/*
 * Defines the card management screen: the presenter selects a card or renames it, and the view
 * shows the chosen card's payment provider or the new nickname, with error, connectivity and
 * loading behaviour from its parent interfaces.
 */
package com.norrarex.norrarex.cardmanagement;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.PaymentProvider;
import com.norrarex.norrarex.mvp.ConnectivityView;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.MvpPresenter;

public interface CardManagementContract {

    interface View2 extends Lifecycle, ErrorView, ConnectivityView, LoadingView {

        public final class ErrorDelegate {
            public static void handleError(CardManagementContract.View2 thiz, Throwable error) {
                ErrorView.ErrorDefaults.handleError(thiz, error);
            }
        }

        void showPaymentProvider(PaymentProvider provider);

        void showNickname(String prettyName);
    }

    interface Presenter extends MvpPresenter<CardManagementContract.View2> {

        void selectCard(PaymentCard card);

        /**
         * id identifies the card whose nickname becomes nickName.
         */
        void updateNickname(String id, String nickName);
    }

}

/*
 * MVP contract between the cards presenter and its view. The presenter loads and links cards,
 * including linking through a Google Pay request body. The view also takes lifecycle, error and
 * loading callbacks, and it renders the list, empty states, messages and navigation.
 */
package com.norrarex.norrarex.cardMethodsContainer;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.body.BodyGooglePay;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.MvpPresenter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public interface CardsMvpContract {
    public static interface CardsContractPresenter
    extends MvpPresenter<CardsContractView> {
        public void linkCard(PaymentCard card);

        public void linkGooglePay(BodyGooglePay body);

        public void loadCards();

        public void setGooglePayAvailable(boolean available);
    }

    public static interface CardsContractView
    extends Lifecycle,
    ErrorView,
    LoadingView {
        public void hideEmptyState();

        public void hideLoading9();

        public void navigateBack();

        public void showCardDetails(PaymentCard card);

        public void showCards(List<PaymentCard> cards);

        public void showContent();

        public void showEmptyState();

        public void showError(String message);

        public void showIcon(int iconRes);

        public void showLinkCardFlow();

        public void showLinkIcon(int iconRes);

        public void showLinkMessage(String message);

        public void showLoading11();

        public void showNoCards();

        public void showToast(String message);

        public void showVerifyPhone();

        public static final class CardsViewDefaults {
            /**
             * Routes an error to ErrorView's default handling. The Kotlin check throws if the
             * throwable is null, while the view is passed on unchecked.
             */
            public static void handleErrorDefault(CardsContractView cardsContractView, Throwable throwable) {
                Intrinsics.checkParameterIsNotNull(throwable, "error");
                ErrorView.ErrorDefaults.handleError((ErrorView)cardsContractView, throwable);
            }
        }

    }

}

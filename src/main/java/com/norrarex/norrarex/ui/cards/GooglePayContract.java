/*
 * Defines the Google Pay card screen's contract. The presenter receives card selection, display,
 * loading and Google Pay results. The view, which is also a lifecycle source, error view and
 * loading view, offers paired show and hide calls for the no-card, card, digital-card and Google
 * Pay panels, with verified and unverified variants that take a card level and last four digits.
 */
package com.norrarex.norrarex.ui.cards;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.body.BodyGooglePay;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.MvpPresenter;

public interface GooglePayContract {

    interface GooglePayPresenter extends MvpPresenter<GooglePayView> {
        void onCardSelected(PaymentCard card);

        void onCardDisplayed(PaymentCard card);

        void onCardsLoaded();

        void onAddCardClicked();

        void showFallback();

        void checkReadyToPay();

        void onAlternativeMethod();

        void onGooglePayResult(BodyGooglePay pay);
    }

    interface GooglePayView extends Lifecycle, ErrorView, LoadingView {
        void showCardDetails(PaymentCard card);

        void showAddCard();

        void showDigitalCardVerified(String cardLevel, String last4);

        void showNoCardOptions();

        void hideNoCardOptions();

        void showCardsLoaded();

        void hideCards();

        void showDigitalCardUnverified(String cardLevel, String last4);

        void hideDigitalCard();

        void showSingleDigitalCard();

        void showGooglePayCardVerified(String cardLevel, String last4);

        void showGooglePayCardUnverified(String cardLevel, String last4);

        void hideGooglePay();

        void showSingleGooglePayCard();

        void showAddCardPrompt();

        void showLinkFailed();

        void showAlternativeMethod(String source);

        /**
         * Static helper that lets Java callers reuse the ErrorView default error handling for a
         * GooglePayView, passing the view in explicitly.
         */
        final class ErrorHandling {

            public static void handleError(GooglePayView view, Throwable error) {
                ErrorView.ErrorDefaults.handleError(view, error);
            }
        }
    }
}

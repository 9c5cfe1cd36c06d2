/*
 * Defines the two sides of the card entry screen: the view's display operations (UK-only card
 * fields, security options, a 3-D Secure redirect, the country name and flag, errors and
 * confirmations) and the presenter's actions (submitting card details, loading the user, choosing
 * a country, checking config flags and analytics tracking).
 */
package com.norrarex.norrarex.addcard;

import com.hbb20.CCPCountry;
import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.norrarex.mvp.ConnectivityView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.MvpPresenter;

public interface CardEntryContract {
    public interface View extends Lifecycle, ConnectivityView, LoadingView {
        void hideUkCardFields();
        void setUpSecurityOptions();
        void openThreeDsRedirect(String url);
        void setCountryName(String str);
        void hideAmexIcon();
        void hideSecurityOptions();
        void showCard(PaymentCard paymentCard);
        void showCardAdded();
        void showCountryFlag(int i);
        void showDetailsNotConfirmed();
        void showDetailsRequired();
        void showError(String str);
        void showUkCardFields();
    }

    public interface Presenter extends  MvpPresenter<View> {
        void checkDigitalWallet();
        void checkFeatureEnabled();
        /**
         * In the implementation shown, this starts an asynchronous add and returns Unit.INSTANCE
         * at once. Success or failure reaches the view later through View callbacks, not through
         * this return value.
         */
        Object submitCardDetails(String paymentVault, String cardNumber, String expiryDate, String cvv, String billingPostCode, String billingCountryCode, String cardholderName);
        void loadUserDetails();
        void onCountrySelected(CCPCountry currentCountry);
        void trackEvent(String event);
        void trackFailure(String event);
        void trackInfo(String event);
        void trackScreen(String screenName);
    }
}

/*
 * Groups the three interfaces of the settings screen: the view's bind, enable and disable calls,
 * the presenter's four entry points, and the analytics calls.
 */
package com.norrarex.norrarex.settings.presenter;

/**
 * Settings screen: SettingsFragment2 is the view, SettingsPresenter the presenter and
 * SettingsTracker the analytics.
 */
public interface SettingsContract {

    /**
     * Most features come as enable and disable pairs, so the presenter can switch either way.
     * showAppVersion, the bind calls, enableNotification, enableTutorial, enablePrivacy and
     * enableAndroidPay have no opposite here.
     */
    interface SettingsView {
        void showAppVersion();

        void bindPromoCode();

        void enableStudentVerification();

        void disableStudentVerification();

        void enableAddLoyalty();

        void disableAddLoyalty();

        void bindAccount();

        void bindPasscode();

        void enablePayment();

        void disablePayment();

        void bindHelpCentre();

        void bindHelp();

        void enableFriendsYoyo();

        void disableFriendsYoyo();

        void bindContact();

        void enableNotification();

        void enableTutorial();

        void bindLogout();

        void enableYoyoLabs();

        void disableYoyoLabs();

        void enableGooglePay();

        void disableGooglePay();

        void enableRateUs();

        void disableRateUs();

        /**
         * The only view call that takes an argument, the jwt string.
         */
        void enableAndroidPay(String jwt);

        void enablePrivacy();

        void bindTerms();

    }

    interface Presenter {
        void configureSettings();

        void navigateBack();

        void onTokenRequested();

        void onMenuClicked();
    }

    interface SettingsAnalytics {
        void clearFlag();

        void trackAddLoyaltyCardClicked();

        void trackScreenViewed();

        void trackAppTutorialClicked();

        void trackRateUsClicked();
    }
}

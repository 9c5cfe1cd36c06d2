/*
 * Row operations a wallet card presenter drives; the tick methods receive the card id so the row
 * can report taps.
 */
package com.norrarex.norrarex.listing;

public interface WalletCardViewContract {

    interface WalletCardContractView {

        void setCardIcon(int iconRes);

        void setCardName(String title);

        void setCardDigits(String digits);

        void showExpired();

        void showTick(String id);

        void hideExpired();

        void hideTick(String id);
    }
}

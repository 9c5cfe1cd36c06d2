/*
 * Screen contract implemented by WalletYoyoFragment. It combines Lifecycle and ErrorView with
 * calls that set the card switcher, balance, barcode and notification board.
 */
package com.norrarex.wallet.walletYoyo;

import com.norrarex.lib.app.payment.CardType;
import com.norrarex.lib.io.model.yoyo.Balance;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.utils.totp.OtpConfig;

public interface WalletYoyoView extends Lifecycle, ErrorView {
    void clearCardDetails();

    void showCardType(CardType cardType);

    void showCardSwitcherText(String text, boolean alreadyFormatted);

    void showBalance(Balance balance);

    void showBarcode(OtpConfig payment);

    void showNoCards();

    void showNotificationBoard();

    void hideNotificationBoard();

    void showCardSwitcherDialog();

    public static final class ViewDefaults {
        /**
         * Gives implementers a shared showError body that forwards to ErrorView's default error
         * handling.
         */
        public static void showError(WalletYoyoView view, Throwable error) {
            ErrorView.ErrorDefaults.handleError(view, error);
        }
    }
}

/*
 * Data contract for the yoyo screen: observable streams of the balance, the card-switcher flag and
 * the payment cards. createPayment synchronously builds an OtpConfig for a session and card id,
 * and that OtpConfig is the type the view's showBarcode displays.
 */
package com.norrarex.wallet.walletYoyo;

import com.norrarex.lib.io.model.yoyo.Balance;
import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.Session;
import com.norrarex.norrarex.utils.totp.OtpConfig;

import java.util.List;

import io.reactivex.Observable;

public interface WalletYoyoRepository {
    Observable<Balance> observeBalance();

    Observable<Boolean> observeCardSwitcherEnabled();

    Observable<List<PaymentCard>> observePaymentCards();

    OtpConfig createPayment(Session session, String cardId);
}

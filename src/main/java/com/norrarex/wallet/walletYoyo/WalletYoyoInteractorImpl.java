/*
 * Implements WalletYoyoRepository on top of LocalDataCache's shared subjects. Balance is passed
 * through unchanged, cards are filtered by PaymentCardsMapper, and the card-switcher flag comes
 * from the user's phone-verification status. createPayment is synchronous and builds a barcode
 * OtpConfig from the session's token and Base64 seed.
 */
package com.norrarex.wallet.walletYoyo;

import android.util.Base64;

import com.norrarex.lib.io.model.yoyo.Balance;
import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.Session;
import com.norrarex.lib.io.repository.LocalDataCache;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.utils.totp.OtpConfig;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public final class WalletYoyoInteractorImpl implements WalletYoyoRepository {
	private final ExperimentService experimentService;

	@Override
	public Observable<Balance> observeBalance() {
		Observable<Balance> balance = LocalDataCache.INSTANCE.getTopBalanceSubject();
		return balance;
	}

	@Override
	public Observable<List<PaymentCard>> observePaymentCards() {
		Observable cards = LocalDataCache.INSTANCE.getCardsSubject().map((Function) PaymentCardsMapper.INSTANCE);
		return cards;
	}

	@Override
	public OtpConfig createPayment(Session session, String selectedCardId) {
		// Flag 0 is Base64.DEFAULT. A malformed seed makes decode throw IllegalArgumentException,
		// which reaches the caller.
		byte[] sessionSecret = Base64.decode(session.getBarcodeOtpSeedBase64(), 0);
		OtpConfig.Companion factory = OtpConfig.factory;
		long barcodeToken = session.getBarcodeToken();
		return factory.createPayment(barcodeToken, sessionSecret, selectedCardId);
	}

	@Override
	public Observable<Boolean> observeCardSwitcherEnabled() {
		// take(1) completes after the first user, so later user changes do not update the flag.
		// When the presenter zips this stream with balance, it also limits the output to one pair.
		Observable cardSwitcherEnabled = LocalDataCache.INSTANCE.getUserSubject().map((Function) PhoneVerificationChecker.INSTANCE).take(1L);
		return cardSwitcherEnabled;
	}

	public WalletYoyoInteractorImpl(ExperimentService experimentService) {
		this.experimentService = experimentService;
	}
}

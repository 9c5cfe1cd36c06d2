/*
 * Turns a PaymentSource into its cards after PaymentCardFilters.filterCards. The single stateless
 * INSTANCE is used by WalletYoyoInteractorImpl as the map step on the cached cards stream.
 */
package com.norrarex.wallet.walletYoyo;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.PaymentSource;
import com.norrarex.norrarex.utils.context.PaymentCardFilters;

import io.reactivex.functions.Function;

import java.util.List;

final class PaymentCardsMapper implements Function<PaymentSource, List<PaymentCard>> {
	public static final PaymentCardsMapper INSTANCE = new PaymentCardsMapper();

	@Override
	public List<PaymentCard> apply(PaymentSource paymentSource) {
		return toPaymentCards(paymentSource);
	}

	public final List<PaymentCard> toPaymentCards(PaymentSource it) {
		return PaymentCardFilters.filterCards(it.getCards());
	}
}

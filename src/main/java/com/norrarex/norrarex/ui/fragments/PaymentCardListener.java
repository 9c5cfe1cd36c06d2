package com.norrarex.norrarex.ui.fragments;

import com.norrarex.lib.io.model.yoyo.PaymentCard;

/**
 * Click callbacks of the payment card rows (card, "add card", "manage cards").
 */
public interface PaymentCardListener {

	void showPaymentCard(PaymentCard card);

	void showManageCards();

	void showAddCard();
}

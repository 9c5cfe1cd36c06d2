/*
 * View contract: show one payment card, and show or hide a loading indicator.
 */
package com.norrarex.norrarex.ui.fragments;

import com.norrarex.lib.io.model.yoyo.PaymentCard;

public interface PaymentCardView extends PaymentCardListener {

	void showPaymentCard(PaymentCard data);

	void showLoading();

	void hideLoading();

}

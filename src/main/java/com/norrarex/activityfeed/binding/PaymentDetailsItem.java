/*
 * Holds payment details together with an amount and a currency string. bind forwards all three
 * unchanged to PaymentDetailsPresenter.bindPaymentDetails, and because the fields are final the
 * same item can be bound again and again.
 */
package com.norrarex.activityfeed.binding;

import com.norrarex.activityfeed.presenter.PaymentDetailsPresenter;
import com.norrarex.lib.io.model.yoyo.TransactionPaymentDetails;

public final class PaymentDetailsItem {
  private final TransactionPaymentDetails paymentDetails;
  private final double amount;
  private final String currency;

  public PaymentDetailsItem(
      TransactionPaymentDetails paymentDetails, double amount, String currency) {
    this.paymentDetails = paymentDetails;
    this.amount = amount;
    this.currency = currency;
  }

  public final void bind(PaymentDetailsPresenter binder) {
    binder.bindPaymentDetails(paymentDetails, amount, currency);
  }
}

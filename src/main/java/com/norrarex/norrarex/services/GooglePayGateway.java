/*
 * Google Pay operations the app calls: wallet app detection, readiness checking with payment
 * launch, and parsing payment data into a body.
 */
package com.norrarex.norrarex.services;

import com.google.android.gms.wallet.PaymentData;
import com.norrarex.lib.io.model.yoyo.body.BodyGooglePay;

public interface GooglePayGateway {
    boolean isGooglePayInstalled();

    boolean isSamsungPayInstalled();

    BodyGooglePay parsePaymentData(PaymentData paymentData);

    void checkReadyToPay();
}

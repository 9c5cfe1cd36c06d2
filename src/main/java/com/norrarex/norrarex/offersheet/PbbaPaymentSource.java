/*
 * Data contract for the payment flow. It streams the user with their cards and card limit, starts
 * a payment for a reference and return URI, and fetches a payment's status.
 */
package com.norrarex.norrarex.offersheet;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.data.DataPbbaPayment;
import com.norrarex.lib.io.model.yoyo.data.DataPbbaPaymentStatus;

import io.reactivex.Observable;

import java.util.List;

import kotlin.Triple;

public interface PbbaPaymentSource {

    /**
     * The Triple holds the user, then the cards, then the maximum card count.
     */
    Observable<Triple<User, List<PaymentCard>, Integer>> loadUserAndCards();

    Observable<DataPbbaPayment> startPayment(long paymentId, String returnUri);

    Observable<DataPbbaPaymentStatus> getPaymentStatus(long paymentRef);
}

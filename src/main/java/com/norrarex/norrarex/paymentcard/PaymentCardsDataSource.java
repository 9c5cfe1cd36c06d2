/*
 * Declares the payment card operations as RxJava observables: card lists fetched in full or by id,
 * the payment source, the user, nickname updates and cards read from a cached subject.
 */
package com.norrarex.norrarex.paymentcard;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.PaymentSource;
import com.norrarex.lib.io.model.yoyo.User;

import io.reactivex.Observable;

import java.util.List;

public interface PaymentCardsDataSource {

    Observable<List<PaymentCard>> getPaymentCards();

    Observable<List<PaymentCard>> getPaymentCardsById(String paymentCardId);

    Observable<PaymentSource> getPaymentSource();

    Observable<User> getUser();

    Observable<List<PaymentCard>> updateNickname(String cardId, String newNickname);

    Observable<List<PaymentCard>> getCardsFromSubject();
}

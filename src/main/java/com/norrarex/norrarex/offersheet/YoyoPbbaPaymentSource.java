/*
 * Payment data source. It reads the user and card streams from LocalDataCache and passes payment
 * start and status requests on to InAppPurchaseApi unchanged.
 */
package com.norrarex.norrarex.offersheet;

import com.norrarex.lib.io.repository.LocalDataCache;
import com.norrarex.lib.io.api.InAppPurchaseApi;
import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.data.DataPbbaPayment;
import com.norrarex.lib.io.model.yoyo.data.DataPbbaPaymentStatus;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;

import java.util.List;

import javax.inject.Inject;

import kotlin.Triple;

public final class YoyoPbbaPaymentSource implements PbbaPaymentSource {
    private final InAppPurchaseApi requester;

    @Inject
    public YoyoPbbaPaymentSource(InAppPurchaseApi yoyoIAPRequester) {
        requester = yoyoIAPRequester;
    }

    @Override
    public Observable<Triple<User, List<PaymentCard>, Integer>> loadUserAndCards() {
        // combineLatest emits nothing until both subjects have emitted. After that it emits a new
        // Triple whenever either one changes, always paired with the other's latest value.
        Observable combineLatest = Observable.combineLatest((ObservableSource) LocalDataCache.INSTANCE.getUserSubject(), (ObservableSource) LocalDataCache.INSTANCE.getCardsSubject(), (BiFunction) UserPaymentCombiner.INSTANCE);

        return combineLatest;
    }

    @Override
    public Observable<DataPbbaPayment> startPayment(long paymentRef, String returnUri) {
        // Passes the reference and return URI straight to the API; no retry, scheduling or error
        // mapping is added here.
        return requester.getPbbaPayment(paymentRef, returnUri);
    }

    @Override
    public Observable<DataPbbaPaymentStatus> getPaymentStatus(long paymentRef) {
        // Each call makes a fresh status request, so callers that poll must call this again
        // themselves.
        return requester.getPbbaPaymentStatus(paymentRef);
    }
}

/*
 * One RxJava call fetches a DetailedTransaction by its posTransactionId string.
 */
package com.norrarex.lib.io.api;

import com.norrarex.lib.io.model.yoyo.DetailedTransaction;

import io.reactivex.Observable;

public interface TransactionApi {

    Observable<DetailedTransaction> getTransactionDetail(String posTransactionId);
}

package com.norrarex.lib.io.api;

import com.norrarex.lib.io.model.yoyo.DetailedTransaction;

import io.reactivex.l;

public interface TransactionApi {

    /**
     * The transaction id is passed as a String, not a number.
     */
    l<DetailedTransaction> getTransactionDetail(String posTransactionId);
}

/*
 * Forwards every list of transactions it receives to the transactions subject of LocalDataCache,
 * where that subject's subscribers get it; accept casts its argument to List.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.Transaction;

import java.util.List;

import io.reactivex.functions.Consumer;

final class TransactionForwarder<T> implements Consumer {
   public static final TransactionForwarder INSTANCE = new TransactionForwarder();

   @Override
   public void accept(Object o) {
      emit((List) o);
   }

   public final void emit(List<Transaction> list) {
      LocalDataCache.INSTANCE.getTransactionsSubject().onNext(list);
   }
}

/*
 * Swallows transaction-stream errors: each Throwable handed to accept is cast and passed to
 * ignoreError, which does nothing.
 */
package com.norrarex.lib.io.repository;

import io.reactivex.functions.Consumer;

final class TransactionErrorHandler<T> implements Consumer {
   public static final TransactionErrorHandler INSTANCE;

   @Override
   public void accept(Object o) {
      ignoreError((Throwable) o);
   }

   public final void ignoreError(Throwable error) {
   }

   static {
      TransactionErrorHandler handler = new TransactionErrorHandler();
      INSTANCE = handler;
   }
}

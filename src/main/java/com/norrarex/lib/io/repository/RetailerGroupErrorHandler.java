/*
 * Ignores errors: accept casts the object to Throwable and passes it to an empty ignoreError, so
 * the error goes nowhere.
 */
package com.norrarex.lib.io.repository;

import io.reactivex.functions.Consumer;

final class RetailerGroupErrorHandler<T> implements Consumer {
   public static final RetailerGroupErrorHandler INSTANCE;

   @Override
   public void accept(Object o) {
      ignoreError((Throwable) o);
   }

   public final void ignoreError(Throwable error) {
   }

   static {
      RetailerGroupErrorHandler handler = new RetailerGroupErrorHandler();
      INSTANCE = handler;
   }
}

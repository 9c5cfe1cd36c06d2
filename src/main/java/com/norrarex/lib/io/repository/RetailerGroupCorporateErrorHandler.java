/*
 * Drops errors from the corporate retailer-group stream: the incoming object is cast to Throwable
 * and ignoreError does nothing with it.
 */
package com.norrarex.lib.io.repository;

import io.reactivex.functions.Consumer;

final class RetailerGroupCorporateErrorHandler<T> implements Consumer {
   public static final RetailerGroupCorporateErrorHandler INSTANCE;

   @Override
   public void accept(Object o) {
      ignoreError((Throwable) o);
   }

   public final void ignoreError(Throwable error) {
   }

   static {
      RetailerGroupCorporateErrorHandler handler = new RetailerGroupCorporateErrorHandler();
      INSTANCE = handler;
   }
}

/*
 * Discards retailer-space errors: accept casts its argument to Throwable and hands it to
 * ignoreError, whose body is empty.
 */
package com.norrarex.lib.io.repository;

import io.reactivex.functions.Consumer;

final class RetailerSpaceErrorHandler<T> implements Consumer {
   public static final RetailerSpaceErrorHandler INSTANCE;

   @Override
   public void accept(Object o) {
      ignoreError((Throwable) o);
   }

   public final void ignoreError(Throwable error) {
   }

   static {
      RetailerSpaceErrorHandler handler = new RetailerSpaceErrorHandler();
      INSTANCE = handler;
   }
}

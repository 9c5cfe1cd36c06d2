/*
 * Error sink for the retailer-space subject: each Throwable passed to accept is cast and then
 * dropped by the empty ignoreError.
 */
package com.norrarex.lib.io.repository;

import io.reactivex.functions.Consumer;

final class RetailerSpaceSubjectErrorHandler<T> implements Consumer {
   public static final RetailerSpaceSubjectErrorHandler INSTANCE;

   @Override
   public void accept(Object o) {
      ignoreError((Throwable) o);
   }

   public final void ignoreError(Throwable error) {
   }

   static {
      RetailerSpaceSubjectErrorHandler handler = new RetailerSpaceSubjectErrorHandler();
      INSTANCE = handler;
   }
}

/*
 * Swallows errors: accept casts its argument to Throwable and passes it to ignoreError, whose
 * empty body drops it without logging or rethrowing.
 */
package com.norrarex.lib.io.repository;

import io.reactivex.functions.Consumer;

final class PointsErrorHandler<T> implements Consumer {
   public static final PointsErrorHandler INSTANCE;

   @Override
   public void accept(Object o) {
      ignoreError((Throwable) o);
   }

   public final void ignoreError(Throwable error) {
   }

   static {
      PointsErrorHandler handler = new PointsErrorHandler();
      INSTANCE = handler;
   }
}

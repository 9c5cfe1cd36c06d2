package com.norrarex.lib.io.repository;

import io.reactivex.functions.Consumer;

final class VoucherErrorHandler<T> implements Consumer {
   public static final VoucherErrorHandler INSTANCE;

   @Override
   public void accept(Object o) {
      ignoreError((Throwable) o);
   }

   /**
    * Empty body: errors passed here are dropped, neither logged nor rethrown.
    */
   public final void ignoreError(Throwable error) {
   }

   static {
      VoucherErrorHandler handler = new VoucherErrorHandler();
      INSTANCE = handler;
   }
}

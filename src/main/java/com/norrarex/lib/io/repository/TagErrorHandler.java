package com.norrarex.lib.io.repository;

import io.reactivex.functions.Consumer;

final class TagErrorHandler<T> implements Consumer {
   public static final TagErrorHandler INSTANCE;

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
      TagErrorHandler handler = new TagErrorHandler();
      INSTANCE = handler;
   }
}

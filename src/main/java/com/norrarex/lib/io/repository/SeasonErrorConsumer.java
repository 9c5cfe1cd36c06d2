/*
 * Swallows season-stream errors: accept casts the object to Throwable and ignoreError drops it
 * without any action.
 */
package com.norrarex.lib.io.repository;

import io.reactivex.functions.Consumer;

final class SeasonErrorConsumer<T> implements Consumer {
   public static final SeasonErrorConsumer INSTANCE;

   @Override
   public void accept(Object o) {
      ignoreError((Throwable) o);
   }

   public final void ignoreError(Throwable error) {
   }

   static {
      SeasonErrorConsumer handler = new SeasonErrorConsumer();
      INSTANCE = handler;
   }
}

/*
 * An RxJava error consumer that casts each value it receives to Throwable and then does nothing
 * with it; one shared INSTANCE is used.
 */
package com.norrarex.signuplogin.signup.presenter;

import io.reactivex.functions.Consumer;

final class NoOpErrorConsumer<T> implements Consumer<T> {
   public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer();

   @Override
   public void accept(Object value) {
      this.onError((Throwable)value);
   }

   public final void onError(Throwable it) {
   }
}

/*
 * Do-nothing error handler shared by the badge count subscription: accept casts the error to
 * Throwable and drops it, so the stream ends without anything reaching the view.
 */
package com.norrarex.wallet;

import io.reactivex.functions.Consumer;

final class EmptyErrorConsumer<T> implements Consumer {
  public static final EmptyErrorConsumer INSTANCE = new EmptyErrorConsumer();

  @Override
  public void accept(Object throwable) {
    this.ignoreError((Throwable) throwable);
  }

  // Errors are ignored.
  public final void ignoreError(Throwable throwable) {}
}

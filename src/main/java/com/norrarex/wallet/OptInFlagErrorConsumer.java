/*
 * Do-nothing error handler for the setOptInFlag subscription: a failed content flag fetch is
 * dropped, so the ptc_opt_in_flag value simply stays unwritten.
 */
package com.norrarex.wallet;

import io.reactivex.functions.Consumer;

final class OptInFlagErrorConsumer<T> implements Consumer {
  public static final OptInFlagErrorConsumer INSTANCE = new OptInFlagErrorConsumer();

  @Override
  public void accept(Object throwable) {
    this.ignoreError((Throwable) throwable);
  }

  // Errors are ignored.
  public final void ignoreError(Throwable throwable) {
  }
}

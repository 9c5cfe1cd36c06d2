/*
 * One shared, stateless instance serves as the error consumer of the voucher load; accept casts
 * the error to Throwable and discards it.
 */
package com.norrarex.wallet.loyaltyvoucher;

import io.reactivex.functions.Consumer;

// Ignores errors from loading the vouchers.
final class VouchersLoadErrorHandler<T> implements Consumer {
  public static final VouchersLoadErrorHandler INSTANCE;

  @Override
  public void accept(Object o) {
    onError((Throwable) o);
  }

  public final void onError(Throwable it) {
  }

  static {
    INSTANCE = new VouchersLoadErrorHandler();
  }
}

/*
 * Returns a new BehaviorSubject of a single PaymentSource, not a list, each time it is invoked.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.PaymentSource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PaymentSourceFallback
  extends Lambda
  implements Function0
{
  public static final PaymentSourceFallback INSTANCE;
  
  static
  {
    INSTANCE = new PaymentSourceFallback();
  }
  
  PaymentSourceFallback()
  {
    super(0);
  }
  
  @Override
  public Object invoke()
  {
    return emptyObservable();
  }
  
  public final io.reactivex.subjects.BehaviorSubject<PaymentSource> emptyObservable()
  {
    // It holds no value until onNext, so subscribers see nothing at first.
    return io.reactivex.subjects.BehaviorSubject.create();
  }
}

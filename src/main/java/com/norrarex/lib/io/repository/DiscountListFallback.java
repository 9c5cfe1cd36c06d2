/*
 * Returns a brand-new BehaviorSubject for Discount lists every time invoke or emptyObservable is
 * called.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.Discount;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DiscountListFallback
  extends Lambda
  implements Function0
{
  public static final DiscountListFallback INSTANCE;
  
  static
  {
    // Created once at class load, and the class has no other fields, so every caller shares the
    // same stateless object.
    INSTANCE = new DiscountListFallback();
  }
  
  DiscountListFallback()
  {
    super(0);
  }
  
  @Override
  public Object invoke()
  {
    return emptyObservable();
  }
  
  public final io.reactivex.subjects.BehaviorSubject<List<Discount>> emptyObservable()
  {
    return io.reactivex.subjects.BehaviorSubject.create();
  }
}

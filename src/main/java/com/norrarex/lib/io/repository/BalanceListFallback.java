/*
 * Gives a Kotlin no-argument function that yields a new BehaviorSubject for lists of Balance, one
 * per call.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.Balance;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BalanceListFallback
  extends Lambda
  implements Function0
{
  public static final BalanceListFallback INSTANCE;
  
  static
  {
    // Built once when the class loads, and it has no other fields, so all callers share this one
    // object.
    INSTANCE = new BalanceListFallback();
  }
  
  BalanceListFallback()
  {
    super(0);
  }
  
  @Override
  public Object invoke()
  {
    return emptyObservable();
  }
  
  public final io.reactivex.subjects.BehaviorSubject<List<Balance>> emptyObservable()
  {
    return io.reactivex.subjects.BehaviorSubject.create();
  }
}

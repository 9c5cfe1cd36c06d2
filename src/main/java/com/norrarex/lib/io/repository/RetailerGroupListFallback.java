/*
 * Supplies a new BehaviorSubject for lists of RetailerGroup on each call, exposed as a Kotlin
 * no-argument function.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.RetailerGroup;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RetailerGroupListFallback
  extends Lambda
  implements Function0
{
  public static final RetailerGroupListFallback INSTANCE;
  
  static
  {
    INSTANCE = new RetailerGroupListFallback();
  }
  
  RetailerGroupListFallback()
  {
    super(0);
  }
  
  @Override
  public Object invoke()
  {
    return emptyObservable();
  }
  
  public final io.reactivex.subjects.BehaviorSubject<List<RetailerGroup>> emptyObservable()
  {
    // The subject is unseeded, so subscribers get nothing until a value is pushed with onNext.
    return io.reactivex.subjects.BehaviorSubject.create();
  }
}

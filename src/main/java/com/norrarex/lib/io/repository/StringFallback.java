package com.norrarex.lib.io.repository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Unlike the other fallbacks, the result type is PublishSubject, not BehaviorSubject.
 */
final class StringFallback
  extends Lambda
  implements Function0
{
  public static final StringFallback INSTANCE;
  
  static
  {
    INSTANCE = new StringFallback();
  }
  
  StringFallback()
  {
    super(0);
  }
  
  @Override
  public Object invoke()
  {
    return emptyObservable();
  }
  
  /**
   * Code expecting a BehaviorSubject from these fallbacks will not type-check with this value.
   */
  public final io.reactivex.subjects.PublishSubject<String> emptyObservable()
  {
    return io.reactivex.subjects.PublishSubject.create();
  }
}

/*
 * Creates a new BehaviorSubject of Long, holding no value yet, each time it is invoked.
 */
package com.norrarex.lib.io.repository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LongFallback
  extends Lambda
  implements Function0
{
  public static final LongFallback INSTANCE;
  
  static
  {
    INSTANCE = new LongFallback();
  }
  
  LongFallback()
  {
    super(0);
  }
  
  @Override
  public Object invoke()
  {
    // The return type is Object since Function0 is raw, so cast the result to the subject.
    return emptyObservable();
  }
  
  public final io.reactivex.subjects.BehaviorSubject<Long> emptyObservable()
  {
    return io.reactivex.subjects.BehaviorSubject.create();
  }
}

/*
 * Supplies a new BehaviorSubject of Boolean on every invoke, with no starting value.
 */
package com.norrarex.lib.io.repository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BooleanFallback
  extends Lambda
  implements Function0
{
  public static final BooleanFallback INSTANCE;
  
  static
  {
    INSTANCE = new BooleanFallback();
  }
  
  BooleanFallback()
  {
    // Passes arity 0 to Lambda, matching Function0, which takes no arguments.
    super(0);
  }
  
  @Override
  public Object invoke()
  {
    return emptyObservable();
  }
  
  public final io.reactivex.subjects.BehaviorSubject<Boolean> emptyObservable()
  {
    return io.reactivex.subjects.BehaviorSubject.create();
  }
}

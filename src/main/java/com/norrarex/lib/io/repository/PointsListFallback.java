/*
 * Gives a fresh, unseeded BehaviorSubject for lists of Points per call, reachable through a Kotlin
 * no-argument function.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.Points;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PointsListFallback
  extends Lambda
  implements Function0
{
  public static final PointsListFallback INSTANCE;
  
  static
  {
    INSTANCE = new PointsListFallback();
  }
  
  PointsListFallback()
  {
    // Passes arity 0 to Lambda, matching Function0, whose invoke takes no arguments.
    super(0);
  }
  
  @Override
  public Object invoke()
  {
    return emptyObservable();
  }
  
  public final io.reactivex.subjects.BehaviorSubject<List<Points>> emptyObservable()
  {
    return io.reactivex.subjects.BehaviorSubject.create();
  }
}

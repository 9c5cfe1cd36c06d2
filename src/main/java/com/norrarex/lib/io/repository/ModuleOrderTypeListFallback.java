/*
 * Produces an empty BehaviorSubject for lists of ModuleOrderType on each invoke, as a Kotlin
 * no-argument function backed by one shared INSTANCE.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.ModuleOrderType;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ModuleOrderTypeListFallback
  extends Lambda
  implements Function0
{
  public static final ModuleOrderTypeListFallback INSTANCE;
  
  static
  {
    INSTANCE = new ModuleOrderTypeListFallback();
  }
  
  ModuleOrderTypeListFallback()
  {
    super(0);
  }
  
  @Override
  public Object invoke()
  {
    // Typed Object because Function0 is used raw, so callers cast the result.
    return emptyObservable();
  }
  
  public final io.reactivex.subjects.BehaviorSubject<List<ModuleOrderType>> emptyObservable()
  {
    return io.reactivex.subjects.BehaviorSubject.create();
  }
}

/*
 * Makes an empty BehaviorSubject of RetailerSpace lists on each invoke and offers that as a Kotlin
 * no-argument function.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RetailerSpaceListFallback
  extends Lambda
  implements Function0
{
  public static final RetailerSpaceListFallback INSTANCE;
  
  static
  {
    // Built once at class load, and every caller gets this same object.
    INSTANCE = new RetailerSpaceListFallback();
  }
  
  RetailerSpaceListFallback()
  {
    super(0);
  }
  
  @Override
  public Object invoke()
  {
    return emptyObservable();
  }
  
  public final io.reactivex.subjects.BehaviorSubject<List<RetailerSpace>> emptyObservable()
  {
    return io.reactivex.subjects.BehaviorSubject.create();
  }
}

/*
 * Supplies a fresh BehaviorSubject of RetailerGroup lists per invoke, with the same element type
 * and behaviour as RetailerGroupListFallback but through its own INSTANCE.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.RetailerGroup;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RetailerGroupListFallbackCopy
  extends Lambda
  implements Function0
{
  public static final RetailerGroupListFallbackCopy INSTANCE;
  
  static
  {
    INSTANCE = new RetailerGroupListFallbackCopy();
  }
  
  RetailerGroupListFallbackCopy()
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
    // Each call returns a distinct subject with no initial value.
    return io.reactivex.subjects.BehaviorSubject.create();
  }
}

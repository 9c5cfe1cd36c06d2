/*
 * Yields a new BehaviorSubject of ContentFlag lists on each invoke, so no two calls share a
 * subject.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.ContentFlag;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ContentFlagListFallback
  extends Lambda
  implements Function0
{
  public static final ContentFlagListFallback INSTANCE;
  
  static
  {
    INSTANCE = new ContentFlagListFallback();
  }
  
  ContentFlagListFallback()
  {
    super(0);
  }
  
  @Override
  public Object invoke()
  {
    return emptyObservable();
  }
  
  public final io.reactivex.subjects.BehaviorSubject<List<ContentFlag>> emptyObservable()
  {
    // It is empty at the start, and subscribers receive nothing until onNext supplies a value.
    return io.reactivex.subjects.BehaviorSubject.create();
  }
}

/*
 * Supplies a fresh BehaviorSubject of String lists per invoke, through the shared INSTANCE, as a
 * Kotlin no-argument function.
 */
package com.norrarex.lib.io.repository;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns a BehaviorSubject of List<String>, unlike StringFallback's PublishSubject.
 */
final class StringListFallback
  extends Lambda
  implements Function0
{
  public static final StringListFallback INSTANCE;
  
  static
  {
    INSTANCE = new StringListFallback();
  }
  
  StringListFallback()
  {
    super(0);
  }
  
  @Override
  public Object invoke()
  {
    return emptyObservable();
  }
  
  public final io.reactivex.subjects.BehaviorSubject<List<String>> emptyObservable()
  {
    // The subject starts with no value, so subscribers receive nothing until onNext, and each call
    // makes a new subject.
    return io.reactivex.subjects.BehaviorSubject.create();
  }
}

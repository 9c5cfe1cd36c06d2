/*
 * Produces a fresh BehaviorSubject for lists of CompetitionEntry on each call and exposes it as a
 * Kotlin no-argument function through INSTANCE.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.CompetitionEntry;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CompetitionEntryListFallback
  extends Lambda
  implements Function0
{
  public static final CompetitionEntryListFallback INSTANCE;
  
  static
  {
    INSTANCE = new CompetitionEntryListFallback();
  }
  
  CompetitionEntryListFallback()
  {
    super(0);
  }
  
  @Override
  public Object invoke()
  {
    // The result is typed Object because Function0 is raw, so the caller must cast it to the
    // subject.
    return emptyObservable();
  }
  
  public final io.reactivex.subjects.BehaviorSubject<List<CompetitionEntry>> emptyObservable()
  {
    return io.reactivex.subjects.BehaviorSubject.create();
  }
}

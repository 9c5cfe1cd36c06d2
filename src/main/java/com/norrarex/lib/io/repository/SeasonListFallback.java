/*
 * Produces a new, unseeded BehaviorSubject for lists of Season each time invoke runs, so each
 * caller receives its own subject.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.Season;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SeasonListFallback
  extends Lambda
  implements Function0
{
  public static final SeasonListFallback INSTANCE;
  
  static
  {
    INSTANCE = new SeasonListFallback();
  }
  
  SeasonListFallback()
  {
    // Arity 0 matches Function0, and invoke takes no arguments and delegates to emptyObservable.
    super(0);
  }
  
  @Override
  public Object invoke()
  {
    return emptyObservable();
  }
  
  public final io.reactivex.subjects.BehaviorSubject<List<Season>> emptyObservable()
  {
    return io.reactivex.subjects.BehaviorSubject.create();
  }
}

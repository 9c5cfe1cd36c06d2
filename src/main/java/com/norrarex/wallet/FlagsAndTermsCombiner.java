/*
 * Pairs the content flags list with the terms list so that Observable.zip in
 * WalletPresenterImpl.promptOptIn can emit both as one value.
 */
package com.norrarex.wallet;

import com.norrarex.lib.io.model.yoyo.ContentFlag;
import com.norrarex.lib.io.model.yoyo.Term;

import io.reactivex.functions.BiFunction;

import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;

final class FlagsAndTermsCombiner<T1, T2, R> implements BiFunction {
  public static final FlagsAndTermsCombiner INSTANCE = new FlagsAndTermsCombiner();

  @Override
  public Object apply(Object flags, Object terms) {
    return combineFlagsAndTerms((List) flags, (List) terms);
  }

  /**
   * Returns Pair(flags, terms) as given; first is the flags list and second the terms list, which
   * is the order onFlagsAndTerms reads them in.
   */
  public final Pair<List<ContentFlag>, List<Term>> combineFlagsAndTerms(List<ContentFlag> flags,
                                                                   List<Term> terms) {
    return TuplesKt.to(flags, terms);
  }
}

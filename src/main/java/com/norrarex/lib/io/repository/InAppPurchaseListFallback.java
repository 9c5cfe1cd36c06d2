/*
 * Offers a Kotlin no-argument function that creates a new, unseeded BehaviorSubject of
 * InAppPurchase lists each time it runs.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class InAppPurchaseListFallback
  extends Lambda
  implements Function0
{
  public static final InAppPurchaseListFallback INSTANCE;
  
  static
  {
    INSTANCE = new InAppPurchaseListFallback();
  }
  
  InAppPurchaseListFallback()
  {
    // Arity 0 tells Lambda this function takes no arguments, as Function0 requires.
    super(0);
  }
  
  @Override
  public Object invoke()
  {
    return emptyObservable();
  }
  
  public final io.reactivex.subjects.BehaviorSubject<List<InAppPurchase>> emptyObservable()
  {
    return io.reactivex.subjects.BehaviorSubject.create();
  }
}

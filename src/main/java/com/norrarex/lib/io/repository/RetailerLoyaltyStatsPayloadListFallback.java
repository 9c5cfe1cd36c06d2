/*
 * Yields a new BehaviorSubject for lists of RetailerLoyaltyStatsPayload every time it is invoked,
 * through a shared INSTANCE that holds no state.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStatsPayload;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RetailerLoyaltyStatsPayloadListFallback
  extends Lambda
  implements Function0
{
  public static final RetailerLoyaltyStatsPayloadListFallback INSTANCE;
  
  static
  {
    INSTANCE = new RetailerLoyaltyStatsPayloadListFallback();
  }
  
  RetailerLoyaltyStatsPayloadListFallback()
  {
    super(0);
  }
  
  @Override
  public Object invoke()
  {
    // Returns Object because Function0 is raw, so callers must cast the value to the subject type.
    return emptyObservable();
  }
  
  public final io.reactivex.subjects.BehaviorSubject<List<RetailerLoyaltyStatsPayload>> emptyObservable()
  {
    return io.reactivex.subjects.BehaviorSubject.create();
  }
}

/*
 * Creates a new BehaviorSubject of ReferredCampaign lists whenever invoke or emptyObservable runs,
 * and the class holds no state beyond INSTANCE.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.ReferredCampaign;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ReferredCampaignListFallback
  extends Lambda
  implements Function0
{
  public static final ReferredCampaignListFallback INSTANCE;
  
  static
  {
    INSTANCE = new ReferredCampaignListFallback();
  }
  
  ReferredCampaignListFallback()
  {
    super(0);
  }
  
  @Override
  public Object invoke()
  {
    // The result is Object because Function0 is raw here, so cast it back to the subject.
    return emptyObservable();
  }
  
  public final io.reactivex.subjects.BehaviorSubject<List<ReferredCampaign>> emptyObservable()
  {
    return io.reactivex.subjects.BehaviorSubject.create();
  }
}

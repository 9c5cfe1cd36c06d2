/*
 * Supplies a fresh BehaviorSubject for lists of Membership on every call, exposed through the
 * shared, stateless INSTANCE as a no-argument function.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.Membership;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MembershipListFallback
  extends Lambda
  implements Function0
{
  public static final MembershipListFallback INSTANCE;
  
  static
  {
    INSTANCE = new MembershipListFallback();
  }
  
  MembershipListFallback()
  {
    super(0);
  }
  
  @Override
  public Object invoke()
  {
    return emptyObservable();
  }
  
  public final io.reactivex.subjects.BehaviorSubject<List<Membership>> emptyObservable()
  {
    // The subject has no initial item, so subscribers wait for onNext.
    return io.reactivex.subjects.BehaviorSubject.create();
  }
}

/*
 * Builds a new BehaviorSubject for lists of Announcement on each call, exposed as a Kotlin
 * no-argument function through invoke.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.Announcement;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AnnouncementListFallback
  extends Lambda
  implements Function0
{
  public static final AnnouncementListFallback INSTANCE;
  
  static
  {
    INSTANCE = new AnnouncementListFallback();
  }
  
  AnnouncementListFallback()
  {
    super(0);
  }
  
  @Override
  public Object invoke()
  {
    return emptyObservable();
  }
  
  public final io.reactivex.subjects.BehaviorSubject<List<Announcement>> emptyObservable()
  {
    // Created without a seed value, so subscribers get nothing until onNext is called.
    return io.reactivex.subjects.BehaviorSubject.create();
  }
}

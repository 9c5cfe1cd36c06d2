/*
 * Makes a new BehaviorSubject of Menu lists per invoke and keeps no reference to it, and the
 * subject starts with no value.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.Menu;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MenuListFallback
  extends Lambda
  implements Function0
{
  public static final MenuListFallback INSTANCE;
  
  static
  {
    // One instance is built at class load and shared by all callers.
    INSTANCE = new MenuListFallback();
  }
  
  MenuListFallback()
  {
    super(0);
  }
  
  @Override
  public Object invoke()
  {
    return emptyObservable();
  }
  
  public final io.reactivex.subjects.BehaviorSubject<List<Menu>> emptyObservable()
  {
    return io.reactivex.subjects.BehaviorSubject.create();
  }
}

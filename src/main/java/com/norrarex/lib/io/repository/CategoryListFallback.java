/*
 * Makes a new, empty BehaviorSubject of Category lists each time invoke runs, and the shared
 * INSTANCE carries no state between calls.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.Category;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CategoryListFallback
  extends Lambda
  implements Function0
{
  public static final CategoryListFallback INSTANCE;
  
  static
  {
    INSTANCE = new CategoryListFallback();
  }
  
  CategoryListFallback()
  {
    super(0);
  }
  
  @Override
  public Object invoke()
  {
    return emptyObservable();
  }
  
  public final io.reactivex.subjects.BehaviorSubject<List<Category>> emptyObservable()
  {
    // There is no seed, so a subscriber sees nothing until onNext.
    return io.reactivex.subjects.BehaviorSubject.create();
  }
}

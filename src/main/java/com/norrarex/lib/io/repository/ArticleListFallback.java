/*
 * Hands out a fresh, empty BehaviorSubject of Article lists each time it is invoked, through one
 * shared stateless INSTANCE.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.response.Article;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ArticleListFallback
  extends Lambda
  implements Function0
{
  public static final ArticleListFallback INSTANCE;
  
  static
  {
    INSTANCE = new ArticleListFallback();
  }
  
  ArticleListFallback()
  {
    super(0);
  }
  
  @Override
  public Object invoke()
  {
    // Returns Object because Function0 is used raw here, so callers cast the result back.
    return emptyObservable();
  }
  
  public final io.reactivex.subjects.BehaviorSubject<List<Article>> emptyObservable()
  {
    return io.reactivex.subjects.BehaviorSubject.create();
  }
}

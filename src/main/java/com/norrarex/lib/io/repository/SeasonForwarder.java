/*
 * Publishes each list of seasons it receives to the seasons subject of LocalDataCache; accept
 * casts its argument to List first.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.Season;

import java.util.List;

import io.reactivex.functions.Consumer;

final class SeasonForwarder<T> implements Consumer {
   public static final SeasonForwarder INSTANCE = new SeasonForwarder();

   @Override
   public void accept(Object o) {
      emit((List) o);
   }

   public final void emit(List<Season> list) {
      LocalDataCache.INSTANCE.getSeasonsSubject().onNext(list);
   }
}

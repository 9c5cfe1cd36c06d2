/*
 * Pushes each list of Points it receives into the points subject held by LocalDataCache; accept
 * casts its argument to List, so any other type fails with ClassCastException.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.Points;

import java.util.List;

import io.reactivex.functions.Consumer;

final class PointsForwarder<T> implements Consumer {
   public static final PointsForwarder INSTANCE = new PointsForwarder();

   @Override
   public void accept(Object o) {
      emit((List) o);
   }

   public final void emit(List<Points> list) {
      LocalDataCache.INSTANCE.getPointsSubject().onNext(list);
   }
}

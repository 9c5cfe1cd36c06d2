/*
 * Forwards each list of stamp cards to the stamps subject of LocalDataCache through onNext; accept
 * casts its argument to List before forwarding.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.StampCard;

import java.util.List;

import io.reactivex.functions.Consumer;

final class StampCardForwarder<T> implements Consumer {
   public static final StampCardForwarder INSTANCE = new StampCardForwarder();

   @Override
   public void accept(Object o) {
      emit((List) o);
   }

   public final void emit(List<StampCard> list) {
      LocalDataCache.INSTANCE.getStampsSubject().onNext(list);
   }
}

/*
 * Sends each received list of retailer spaces to the retailer-space subject of LocalDataCache by
 * onNext; accept requires a List, since it casts before calling emit.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import java.util.List;

import io.reactivex.functions.Consumer;

final class RetailerSpaceForwarder<T> implements Consumer {
   public static final RetailerSpaceForwarder INSTANCE = new RetailerSpaceForwarder();

   @Override
   public void accept(Object o) {
      emit((List) o);
   }

   public final void emit(List<RetailerSpace> list) {
      LocalDataCache.INSTANCE.getRetailerSpaceSubject().onNext(list);
   }
}

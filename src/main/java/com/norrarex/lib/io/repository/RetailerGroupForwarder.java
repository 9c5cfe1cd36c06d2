/*
 * Publishes retailer-group lists to the university retailer-group subject of LocalDataCache, not
 * the corporate one; accept casts the incoming object to List and emit passes it on unchanged.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.RetailerGroup;

import java.util.List;

import io.reactivex.functions.Consumer;

final class RetailerGroupForwarder<T> implements Consumer {
   public static final RetailerGroupForwarder INSTANCE = new RetailerGroupForwarder();

   @Override
   public void accept(Object o) {
      emit((List) o);
   }

   public final void emit(List<RetailerGroup> list) {
      LocalDataCache.INSTANCE.getUserRetailerGroupsUniversitySubject().onNext(list);
   }
}

/*
 * Emits the "corporate" retailer groups from LocalDataCache's loader as one list, then completes.
 * Unlike the university variant there is no catch or empty-list fallback, so a loader exception
 * leaves subscribe and the loader's result is emitted as returned.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.RetailerGroup;

import java.util.List;

final class RetailerGroupCorporateQuery<T> implements io.reactivex.ObservableOnSubscribe<List<RetailerGroup>> {
   public static final RetailerGroupCorporateQuery INSTANCE = new RetailerGroupCorporateQuery();

   @Override
   public final void subscribe(io.reactivex.ObservableEmitter<List<RetailerGroup>> emitter) {
      LocalDataCache cache = LocalDataCache.INSTANCE;
      List groups = LocalDataCache.access$loadRetailerGroups(cache, "corporate");

      emitter.onNext(groups);
      emitter.onComplete();
   }
}

/*
 * Feeds retailer-group lists into the corporate retailer-group subject of LocalDataCache. accept
 * casts its argument to List and emit calls onNext, so each list reaches that subject's
 * subscribers unchanged.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.RetailerGroup;

import java.util.List;

import io.reactivex.functions.Consumer;

final class RetailerGroupCorporateForwarder<T> implements Consumer {
   public static final RetailerGroupCorporateForwarder INSTANCE = new RetailerGroupCorporateForwarder();

   @Override
   public void accept(Object o) {
      emit((List) o);
   }

   public final void emit(List<RetailerGroup> list) {
      LocalDataCache.INSTANCE.getUserRetailerGroupsCorporateSubject().onNext(list);
   }
}

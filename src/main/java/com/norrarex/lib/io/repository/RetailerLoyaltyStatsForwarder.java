/*
 * Passes each list of retailer loyalty stats payloads to the retailer loyalty list payload subject
 * held by LocalDataCache; the object given to accept must be a List, or the cast throws.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStatsPayload;

import java.util.List;

import io.reactivex.functions.Consumer;

final class RetailerLoyaltyStatsForwarder<T> implements Consumer {
   public static final RetailerLoyaltyStatsForwarder INSTANCE = new RetailerLoyaltyStatsForwarder();

   @Override
   public void accept(Object o) {
      emit((List) o);
   }

   public final void emit(List<RetailerLoyaltyStatsPayload> list) {
      LocalDataCache.INSTANCE.getRetailerLoyaltyListPayloadSubject().onNext(list);
   }
}

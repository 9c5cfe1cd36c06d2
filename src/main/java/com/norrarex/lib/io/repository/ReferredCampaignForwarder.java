/*
 * Forwards a list of referred campaigns to the referred-campaigns subject in LocalDataCache, which
 * hands it to that subject's subscribers; accept casts its argument to List before the call.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.ReferredCampaign;

import java.util.List;

import io.reactivex.functions.Consumer;

final class ReferredCampaignForwarder<T> implements Consumer {
   public static final ReferredCampaignForwarder INSTANCE = new ReferredCampaignForwarder();

   @Override
   public void accept(Object o) {
      emit((List) o);
   }

   public final void emit(List<ReferredCampaign> list) {
      LocalDataCache.INSTANCE.getReferredCampaignsSubject().onNext(list);
   }
}

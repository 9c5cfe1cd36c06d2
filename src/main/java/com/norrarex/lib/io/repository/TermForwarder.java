/*
 * Sends each list of terms to the terms subject of LocalDataCache through onNext; a non-List
 * argument fails at the cast in accept.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.Term;

import java.util.List;

import io.reactivex.functions.Consumer;

final class TermForwarder<T> implements Consumer {
   public static final TermForwarder INSTANCE = new TermForwarder();

   @Override
   public void accept(Object o) {
      emit((List) o);
   }

   public final void emit(List<Term> list) {
      LocalDataCache.INSTANCE.getTermsSubject().onNext(list);
   }
}

/*
 * Pushes each list of strings it receives into the phone hash subject of LocalDataCache; accept
 * casts its argument to List.
 */
package com.norrarex.lib.io.repository;

import java.util.List;

import io.reactivex.functions.Consumer;

final class StringListForwarder<T> implements Consumer {
   public static final StringListForwarder INSTANCE = new StringListForwarder();

   @Override
   public void accept(Object o) {
      emit((List) o);
   }

   public final void emit(List<String> list) {
      LocalDataCache.INSTANCE.getPhoneHashSubject().onNext(list);
   }
}

/*
 * Publishes each received list of tags to the tag list subject of LocalDataCache; accept casts its
 * argument to List first.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.response.Tag;

import java.util.List;

import io.reactivex.functions.Consumer;

final class TagForwarder<T> implements Consumer {
   public static final TagForwarder INSTANCE = new TagForwarder();

   @Override
   public void accept(Object o) {
      emit((List) o);
   }

   public final void emit(List<Tag> list) {
      LocalDataCache.INSTANCE.getTagListSubject().onNext(list);
   }
}

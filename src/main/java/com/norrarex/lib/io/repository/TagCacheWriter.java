/*
 * Pushes each support-tag list from the repository pipeline into the tag subject of LocalDataCache
 * for its subscribers.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.response.Tag;

import io.reactivex.functions.Consumer;

import java.util.List;

final class TagCacheWriter<T> implements Consumer {
    public static final TagCacheWriter instance = new TagCacheWriter();

    @Override
    public void accept(Object o) {
        // Only a List is expected; any other value fails this cast.
        cacheTags((List) o);
    }

    public final void cacheTags(List<Tag> it) {
        LocalDataCache.INSTANCE.getTagListSubject().onNext(it);
    }

    TagCacheWriter() {
    }
}

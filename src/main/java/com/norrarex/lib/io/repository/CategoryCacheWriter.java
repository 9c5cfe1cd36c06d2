/*
 * Pushes each category list from the repository pipeline into the category subject of
 * LocalDataCache, where that subject's subscribers receive it.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.Category;

import io.reactivex.functions.Consumer;

import java.util.List;

final class CategoryCacheWriter<T> implements Consumer {
    public static final CategoryCacheWriter instance = new CategoryCacheWriter();

    @Override
    public void accept(Object o) {
        // Only a List is expected; any other value fails this cast.
        cacheCategories((List) o);
    }

    public final void cacheCategories(List<Category> it) {
        LocalDataCache.INSTANCE.getCategoryListSubject().onNext(it);
    }

    CategoryCacheWriter() {
    }
}

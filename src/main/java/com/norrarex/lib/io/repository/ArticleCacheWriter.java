/*
 * Pushes each popular-article list from the repository pipeline into the popular-article subject
 * of LocalDataCache, where that subject's subscribers receive it.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.response.Article;

import io.reactivex.functions.Consumer;

import java.util.List;

final class ArticleCacheWriter<T> implements Consumer {
    public static final ArticleCacheWriter instance = new ArticleCacheWriter();

    @Override
    public void accept(Object o) {
        // Only a List is expected; any other value fails this cast.
        cacheArticles((List) o);
    }

    public final void cacheArticles(List<Article> it) {
        LocalDataCache.INSTANCE.getPopularArticleListSubject().onNext(it);
    }

    ArticleCacheWriter() {
    }
}

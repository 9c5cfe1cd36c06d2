/*
 * Shared RxJava consumer that sends each article list it receives to LocalDataCache's
 * popular-article list subject. accept only delegates to publishArticles, which can also be called
 * directly.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.response.Article;

import java.util.List;

import io.reactivex.functions.Consumer;

final class ArticlePublisher<T> implements Consumer<List<Article>> {
    public static final ArticlePublisher INSTANCE = new ArticlePublisher();

    ArticlePublisher() {
    }

    @Override
    public void accept(List<Article> list) {
        publishArticles(list);
    }

    public final void publishArticles(List<Article> list) {
        LocalDataCache.INSTANCE.getPopularArticleListSubject().onNext(list);
    }
}

/*
 * Returns the given article list unchanged. flatMapIterable in loadPopularArticles uses the shared
 * INSTANCE to turn each response list into a stream of its articles.
 */
package com.norrarex.zendeskportal.articles;

import com.norrarex.lib.io.model.yoyo.response.Article;

import io.reactivex.functions.Function;

import java.util.List;

final class ArticlesIdentityMapper<T extends List<Article>, R> implements Function<List<Article>, List<Article>> {

    public static final ArticlesIdentityMapper<List<Article>, List<Article>> INSTANCE = new ArticlesIdentityMapper<>();

    @Override
    public List<Article> apply(List<Article> it) {
        return it;
    }
}

/*
 * Turns a popular-articles Response into its article list and serves as the map step of the
 * article pipeline in ContentRepository.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.data.DataPopularArticles;
import com.norrarex.lib.io.model.yoyo.response.Article;
import com.norrarex.lib.io.model.yoyo.response.Response;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class ArticleListMapper<T, R> implements Function<T, R> {
    public static final ArticleListMapper instance = new ArticleListMapper();

    @Override
    public Object apply(Object o) {
        return extractArticles((Response) o);
    }

    public final List<Article> extractArticles(Response<? extends DataPopularArticles> it) {
        // A null response fails here before getData is reached.
        Intrinsics.checkParameterIsNotNull(it, "it");
        // If getData returns null, this line throws NullPointerException, which the surrounding
        // map step delivers downstream as an error.
        return it.getData().getArticles();
    }

    ArticleListMapper() {
    }
}

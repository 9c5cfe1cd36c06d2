/*
 * Passes only non-empty article lists; in loadPopularArticles an empty response never reaches
 * showPopularLoading or any single-article fetch.
 */
package com.norrarex.zendeskportal.articles;

import com.norrarex.lib.io.model.yoyo.response.Article;

import io.reactivex.functions.Predicate;

import java.util.List;

final class NonEmptyArticlesFilter<T extends List<Article>> implements Predicate<List<Article>> {

    public static final NonEmptyArticlesFilter<List<Article>> INSTANCE = new NonEmptyArticlesFilter<>();

    @Override
    public boolean test(List<Article> it) {
        return !it.isEmpty();
    }
}

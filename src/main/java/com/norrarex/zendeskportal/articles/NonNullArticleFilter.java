/*
 * Predicate whose test returns true for every article, so where loadPopularArticles applies it,
 * every fetched article passes.
 */
package com.norrarex.zendeskportal.articles;

import io.reactivex.functions.Predicate;

import zendesk.support.Article;

final class NonNullArticleFilter<T extends Article> implements Predicate<Article> {

    public static final NonNullArticleFilter<Article> INSTANCE = new NonNullArticleFilter<>();

    @Override
    public boolean test(Article it) {
        return true;
    }
}

/*
 * Wraps a list of Article items from the response package as a Data payload. A null list is
 * rejected and the given list is stored without copying.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.response.Article;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DataPopularArticles implements Data {

    public final List<Article> getArticles() {
        return articles;
    }

    public DataPopularArticles(@NotNull List<Article> articles) {
        Intrinsics.checkParameterIsNotNull(articles, "articles");
        this.articles = articles;
    }

    @Expose
    private final List<Article> articles;
}

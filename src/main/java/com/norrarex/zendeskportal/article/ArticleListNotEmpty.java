/*
 * RxJava filter that lets a list of articles through only when it holds at least one element; one
 * shared instance is used, since it keeps no state.
 */
package com.norrarex.zendeskportal.article;

import io.reactivex.functions.Predicate;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import zendesk.support.Article;

final class ArticleListNotEmpty<T> implements Predicate {

    public static final ArticleListNotEmpty INSTANCE = new ArticleListNotEmpty();


    @Override
    public boolean test(Object o) {
        return isNotEmpty((List) o);
    }

    public final boolean isNotEmpty(@NotNull List it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return !((Collection<Article>) it).isEmpty();
    }

}

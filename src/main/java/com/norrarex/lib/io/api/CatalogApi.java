/*
 * Three argument-free RxJava calls that each emit a list: categories, articles and tags; none
 * takes a cache flag or has a defaults helper.
 */
package com.norrarex.lib.io.api;

import com.norrarex.lib.io.model.yoyo.Category;
import com.norrarex.lib.io.model.yoyo.response.Article;
import com.norrarex.lib.io.model.yoyo.response.Tag;

import io.reactivex.Observable;

import java.util.List;

public interface CatalogApi {

    Observable<List<Category>> getCategories();

    Observable<List<Article>> getArticles();

    Observable<List<Tag>> getTags();
}

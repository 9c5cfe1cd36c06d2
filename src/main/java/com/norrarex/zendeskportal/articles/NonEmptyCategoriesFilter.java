/*
 * Passes only non-empty category lists, so loadCategories skips showCategories for an empty result
 * and only its completion handler hides loading.
 */
package com.norrarex.zendeskportal.articles;

import com.norrarex.lib.io.model.yoyo.Category;

import io.reactivex.functions.Predicate;

import java.util.List;

final class NonEmptyCategoriesFilter<T extends List<Category>> implements Predicate<List<Category>> {

    public static final NonEmptyCategoriesFilter<List<Category>> INSTANCE = new NonEmptyCategoriesFilter<>();

    @Override
    public boolean test(List<Category> it) {
        return !it.isEmpty();
    }
}

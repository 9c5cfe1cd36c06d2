/*
 * Turns a category Response into its category list and serves as the map step of the category
 * pipeline in ContentRepository.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.Category;
import com.norrarex.lib.io.model.yoyo.data.DataCategory;
import com.norrarex.lib.io.model.yoyo.response.Response;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class CategoryListMapper<T, R> implements Function<T, R> {
    public static final CategoryListMapper instance = new CategoryListMapper();

    @Override
    public Object apply(Object o) {
        return extractCategories((Response) o);
    }

    public final List<Category> extractCategories(Response<? extends DataCategory> it) {
        // A null response fails here before getData is reached.
        Intrinsics.checkParameterIsNotNull(it, "it");
        // If getData returns null, this line throws NullPointerException, which the surrounding
        // map step delivers downstream as an error.
        return ((DataCategory) it.getData()).getCategories();
    }

    CategoryListMapper() {
    }
}

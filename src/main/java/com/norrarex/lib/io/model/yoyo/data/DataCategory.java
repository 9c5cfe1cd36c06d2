/*
 * Wraps a list of Category items as a Data payload. A null list is rejected, and the given list is
 * kept without copying, so an empty list is accepted.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.Category;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DataCategory implements Data {

    public final List<Category> getCategories() {
        return categories;
    }

    public DataCategory(@NotNull List<Category> categories) {
        Intrinsics.checkParameterIsNotNull(categories, "categories");
        this.categories = categories;
    }

    @Expose
    private final List<Category> categories;
}

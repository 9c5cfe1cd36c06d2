package com.norrarex.lib.io.database.roomDatabase;

import com.norrarex.lib.io.model.yoyo.Category;

import io.reactivex.Single;

import java.util.List;

/**
 * Categories table access: the help-centre categories last fetched. Inserts replace a row with the
 * same sourceId.
 */
public interface CategoryDao {
    void insertCategories(List<Category> categories);

    void deleteAll();

    Single<List<Category>> getCategories();
}

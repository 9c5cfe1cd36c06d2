/*
 * Shared RxJava consumer that pushes each category list it receives into LocalDataCache's category
 * list subject. accept only delegates, so calling publishCategories directly has the same effect.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.Category;

import java.util.List;

import io.reactivex.functions.Consumer;

final class CategoryPublisher<T> implements Consumer<List<Category>> {
    public static final CategoryPublisher INSTANCE = new CategoryPublisher();

    CategoryPublisher() {
    }

    @Override
    public void accept(List<Category> list) {
        publishCategories(list);
    }

    public final void publishCategories(List<Category> list) {
        LocalDataCache.INSTANCE.getCategoryListSubject().onNext(list);
    }
}

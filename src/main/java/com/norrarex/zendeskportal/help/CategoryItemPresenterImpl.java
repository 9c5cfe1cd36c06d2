/*
 * Forwards each category unchanged to the view given at construction; reset delegates to the no-op
 * default helper.
 */
package com.norrarex.zendeskportal.help;

import com.norrarex.lib.io.model.yoyo.Category;

public final class CategoryItemPresenterImpl implements CategoryItemPresenter {
    private final CategoryItemContract.CategoryBindable view;

    public CategoryItemPresenterImpl(CategoryItemContract.CategoryBindable view) {
        this.view = view;
    }

    @Override
    public void reset() {
        CategoryItemPresenterDefaults.initDefaults(this);
    }

    @Override
    public void bindCategory(Category category) {
        // The view does the drawing and starts the logo load.
        this.view.bindCategory(category);
    }
}

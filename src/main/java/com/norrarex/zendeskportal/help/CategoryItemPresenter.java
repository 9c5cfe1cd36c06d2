/*
 * Presenter contract for a category row: bindCategory passes a category to the row, and a static
 * helper supplies the no-op reset.
 */
package com.norrarex.zendeskportal.help;

import com.norrarex.lib.io.model.yoyo.Category;
import com.norrarex.norrarex.viewholder.Bindable;

public interface CategoryItemPresenter extends Bindable {
    void bindCategory(Category category);

    final class CategoryItemPresenterDefaults {
        // Default implementation of reset(): nothing to do.
        public static void initDefaults(CategoryItemPresenter presenter) {
        }
    }
}

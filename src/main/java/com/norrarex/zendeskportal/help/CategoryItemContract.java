/*
 * Callback a category row implements to receive a category from its presenter.
 */
package com.norrarex.zendeskportal.help;

import com.norrarex.lib.io.model.yoyo.Category;

public interface CategoryItemContract {
    interface CategoryBindable {
        void bindCategory(Category p0);
    }
}

/*
 * Presenter contract for a category row. bind receives the category, its row position, the
 * minimum-age flag and the item callback, and the default unbind does nothing.
 */
package com.norrarex.ordering.adapter;

import com.norrarex.lib.io.model.yoyo.MenuCategory;
import com.norrarex.ordering.ui.MenuItemCallback;
import com.norrarex.norrarex.viewholder.Bindable;

public interface MenuCategoryContract extends Bindable {
    void bind(MenuCategory menuCategory, int position, boolean showMinimumAge, MenuItemCallback menuFragmentInterface);

    final class DefaultImpls {
        public static void unbind(MenuCategoryContract contract) {}
    }
}

/*
 * Operations a category row exposes to its presenter: set the header, toggle the top spacer, the
 * allergen info and the minimum-age rows, and wire the allergen click.
 */
package com.norrarex.ordering.adapter;

import com.norrarex.lib.io.model.yoyo.MenuCategory;
import com.norrarex.ordering.ui.MenuItemCallback;

public interface MenuCategoryViewContract {

    interface MenuCategoryView {
        void setCategoryHeader(MenuCategory menuCategory);
        void showTopSpacer();
        void hideTopSpacer();
        void showAllergenInfo();
        void hideAllergenInfo();
        void setAllergenInfoClick(MenuItemCallback menuFragment);
        void showMinimumAge();
        void hideMinimumAge();
    }
}

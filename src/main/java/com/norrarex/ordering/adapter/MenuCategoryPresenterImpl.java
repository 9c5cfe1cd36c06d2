/*
 * Drives a category row. Every bind sets the header, while the top spacer, the allergen info and
 * the minimum-age row appear only at position 0 and are hidden at every other position.
 */
package com.norrarex.ordering.adapter;

import com.norrarex.lib.io.model.yoyo.MenuCategory;
import com.norrarex.ordering.ui.MenuItemCallback;

import kotlin.jvm.internal.Intrinsics;

public final class MenuCategoryPresenterImpl implements MenuCategoryContract {

    private final MenuCategoryViewContract.MenuCategoryView view;

    public MenuCategoryPresenterImpl(MenuCategoryViewContract.MenuCategoryView view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
    }

    @Override
    public void reset() {
        // Delegates to the contract's default unbind, whose body is empty, so reset changes
        // nothing on the view.
        MenuCategoryContract.DefaultImpls.unbind(this);
    }

    @Override
    public void bind(MenuCategory menuCategory, int position, boolean showMinimumAge, MenuItemCallback menuFragmentInterface) {
        Intrinsics.checkParameterIsNotNull(menuCategory, "menuCategory");
        Intrinsics.checkParameterIsNotNull(menuFragmentInterface, "menuFragmentInterface");

        // Both branches are needed because holders are recycled: a holder that showed position 0
        // and is rebound at position 3 must hide those extras again. At positions other than 0 the
        // minimum-age row is hidden whatever showMinimumAge says.
        if (position != 0) {
            hideFirstCategory();
        } else {
            showFirstCategory(menuFragmentInterface, showMinimumAge);
        }
        view.setCategoryHeader(menuCategory);
    }

    private void showFirstCategory(MenuItemCallback menuFragmentInterface, boolean showMinimumAge) {
        view.showTopSpacer();
        view.showAllergenInfo();
        view.setAllergenInfoClick(menuFragmentInterface);
        if (showMinimumAge) {
            view.showMinimumAge();
        } else {
            view.hideMinimumAge();
        }
    }

    private void hideFirstCategory() {
        view.hideTopSpacer();
        view.hideAllergenInfo();
        view.hideMinimumAge();
    }
}

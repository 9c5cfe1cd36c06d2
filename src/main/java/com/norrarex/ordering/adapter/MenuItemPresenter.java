/*
 * Declares the presenter that binds one menu item row. It receives the item, the currency, the
 * callback for additions and the order service used for pricing. bindDefault has an empty body.
 */
package com.norrarex.ordering.adapter;

import com.norrarex.lib.io.model.yoyo.MenuItem;
import com.norrarex.lib.io.model.yoyo.OrderService;
import com.norrarex.ordering.ui.MenuItemCallback;
import com.norrarex.norrarex.viewholder.Bindable;

public interface MenuItemPresenter extends Bindable {

    void showMenuItem(MenuItem menuItem, String currency, MenuItemCallback menuFragment, OrderService optionService);

    final class MenuItemPresenterDefaults {
        public static void bindDefault(MenuItemPresenter menuItemPresenter) {
        }
    }
}

/*
 * Defines a row view whose one operation shows a menu item option group.
 */
package com.norrarex.ordering.adapter;

import com.norrarex.lib.io.model.yoyo.MenuItemOptionGroup;

public interface OptionGroupContract {

    public interface OptionGroupView {

        public void showOptionGroup(MenuItemOptionGroup menuItemOption);
    }
}

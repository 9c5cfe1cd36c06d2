/*
 * Declares the callback through which a view receives a list of menus to show.
 */
package com.norrarex.norrarex.retailer.viewholders;

import com.norrarex.lib.io.model.yoyo.Menu;

import java.util.List;

public interface MenuListContract {

    public interface MenuListListener {
        void showMenu(List<Menu> menuList);
    }

}

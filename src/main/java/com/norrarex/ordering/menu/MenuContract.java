/*
 * Declares the view and presenter pair for a menu screen. The presenter loads menus, either all of
 * them or one outlet's menu of a given MenuType, refreshes them, tracks outlets, pushes basket
 * changes and splits menus into categories. The view renders the results as menu lists, category
 * maps, basket totals, titles, messages and error or empty states. Through Lifecycle and
 * LoadingView the view also exposes lifecycle events and a loading state. MvpPresenter ties the
 * presenter to this view type.
 */
package com.norrarex.ordering.menu;

import com.norrarex.lib.io.model.yoyo.Basket;
import com.norrarex.lib.io.model.yoyo.MenuCategory;
import com.norrarex.lib.io.model.yoyo.MenuItem;
import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.OrderingMenu;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.SelectedMenuItem;
import com.norrarex.norrarex.database.tables.BasketRecord;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public interface MenuContract {

    interface MenuView extends Lifecycle, LoadingView {

        void showMenuList(ArrayList<OrderingMenu> menu, int selectedPosition);

        /**
         * LinkedHashMap keeps the categories in the order they were inserted, so the view can show
         * them in that sequence.
         */
        void showCategories(LinkedHashMap<MenuCategory, List<MenuItem>> map);

        /**
         * A plain HashMap gives no iteration order, so any ordering of these categories has to
         * come from the view.
         */
        void showMenuCategories(OrderingMenu selectedMenu, HashMap<MenuCategory, List<MenuItem>> sortedMenu);

        void showMenuWithSelection(ArrayList<OrderingMenu> menuToShow, Integer selectedCategoryIndex);

        void showMenu(OrderingMenu menu);

        /**
         * Receives both the selected items and a price, so the total is built from these arguments
         * on the view side.
         */
        void showBasketTotal(List<SelectedMenuItem> selectedMenuItems, double unitPrice);

        void showBasket(BasketRecord basket);

        void showMessage(String message);

        void showTitle(String title);

        void showSubtitle(String subtitle);

        void showItemsUnavailable();

        void showEmptyMenu();

        void showGenericError();

        void showConnectivityError();

        /**
         * Takes the category's name, its position and a count, so the view can update one category
         * entry by itself.
         */
        void showCategoryCount(String categoryName, int pos, int count);

        void setLoading(boolean loading);
    }

    interface MenuPresenter extends MvpPresenter<MenuView> {

        void loadMenus();

        void loadMenuForOutlet(long outletId, MenuType menuType);

        void refreshMenu();

        void loadOutlet(Outlet outlet, MenuType menuType);

        void trackOutlet(Outlet outlet, MenuType menuType);

        void stop();

        void updateBasket(Basket basket);

        /**
         * The category index is a boxed Integer, unlike the int position in showMenuList.
         */
        void displayItemsPerCategory(ArrayList<OrderingMenu> menuToShow,
                                     Outlet selectedOutlet,
                                     MenuType menuOrderType,
                                     Integer selectedCategoryIndex);
    }
}
